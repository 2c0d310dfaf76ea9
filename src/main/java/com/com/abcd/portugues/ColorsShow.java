/*
 * Shows a looping deck of 30 entries, each a picture in iView and a second drawable in iView2, and
 * plays the matching raw sound shortly after every change. The single count field indexes all
 * three parallel arrays, so they must keep the same length and order. forwardd and backwardd move
 * count with wrap-around, while speakImage and onImageClick replay the current entry without
 * moving it. onCreate stops the PlayMusic service, loads a banner and an interstitial ad, creates
 * a text-to-speech engine, schedules the first sound and sends a screen view. The interstitial is
 * offered whenever navigation lands back on index 0.
 */
package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ColorsShow extends Activity {
    ImageView iView,iView2;
    MediaPlayer mp;
    InterstitialAd mInterstitialAd;
    TextToSpeech textToSpeech;
    public static GoogleAnalytics analytics;
    /**
     * Static, so each onCreate replaces the analytics objects held here, shared by every instance
     * of this class.
     */
    public static Tracker tracker;


    /**
     * Picture for each index; entry i goes with txtArr[i] and soundsrc[i].
     */
    int imgArr[]={R.drawable.animal_01a,R.drawable.animal_02a, R.drawable.animal_03a,R.drawable.animal_04a,R.drawable.animal_05a,R.drawable.animal_06a,R.drawable.animal_07a,R.drawable.animal_08a,R.drawable.animal_09a,R.drawable.animal_10a,R.drawable.animal_11a,R.drawable.animal_12a,R.drawable.animal_13a,R.drawable.animal_14a,R.drawable.animal_15a,R.drawable.animal_16a,R.drawable.animal_17a,R.drawable.animal_18a,R.drawable.animal_19a,R.drawable.animal_20a,R.drawable.animal_21a,R.drawable.animal_22a,R.drawable.animal_23a,R.drawable.animal_24a,R.drawable.animal_25a,R.drawable.animal_26a,R.drawable.animal_27a,R.drawable.animal_28a,R.drawable.animal_29a,R.drawable.animal_30a};
    int txtArr[]={R.drawable.animal_01,R.drawable.animal_02, R.drawable.animal_03,R.drawable.animal_04,R.drawable.animal_05,R.drawable.animal_06,R.drawable.animal_07,R.drawable.animal_08,R.drawable.animal_09,R.drawable.animal_10,R.drawable.animal_11,R.drawable.animal_12,R.drawable.animal_13,R.drawable.animal_14,R.drawable.animal_15,R.drawable.animal_16,R.drawable.animal_17,R.drawable.animal_18,R.drawable.animal_19,R.drawable.animal_20,R.drawable.animal_21,R.drawable.animal_22,R.drawable.animal_23,R.drawable.animal_24,R.drawable.animal_25,R.drawable.animal_26,R.drawable.animal_27,R.drawable.animal_28,R.drawable.animal_29,R.drawable.animal_30};
    int soundsrc[] = {R.raw.animal_s_01, R.raw.animal_s_02, R.raw.animal_s_03, R.raw.animal_s_04, R.raw.animal_s_05, R.raw.animal_s_06, R.raw.animal_s_07, R.raw.animal_s_08, R.raw.animal_s_09,R.raw.animal_s_10,R.raw.animal_s_11, R.raw.animal_s_12,R.raw.animal_s_13, R.raw.animal_s_14,R.raw.animal_s_15,R.raw.animal_s_16, R.raw.animal_s_17,R.raw.animal_s_18,R.raw.animal_s_19,R.raw.animal_s_20,R.raw.animal_s_21,R.raw.animal_s_22, R.raw.animal_s_23,R.raw.animal_s_24,R.raw.animal_s_25,R.raw.animal_s_26,R.raw.animal_s_27,R.raw.animal_s_28, R.raw.animal_s_29,R.raw.animal_s_30};
    /**
     * Current index into all three arrays; the wrap-around in forwardd and backwardd keeps it in
     * 0..29.
     */
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features can no longer be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_colors_show);
        Intent intent = new Intent(this, PlayMusic.class);
        // Stops the background music service so that only this screen's sounds play.
        stopService(intent);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();

        // An interstitial can be shown only once per load, so a fresh one is requested each time
        // the user closes it, ready for the next return to index 0.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        iView = findViewById(R.id.imageView3);
        iView2 = findViewById(R.id.imageView4);
        iView.setImageResource(R.drawable.animal_01a);
        iView2.setImageResource(R.drawable.animal_01);
        // count is 0 here, so this sets the same first label as the line above.
        iView2.setImageResource(txtArr[count]);
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }

        });
        Handler h1=new Handler();
        // Plays entry 0's sound 100 ms after onCreate, posted to the main thread's queue.
        h1.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

        }
        },100);

        analytics = GoogleAnalytics.getInstance(this);
        // Analytics hits are held and sent every 1800 seconds.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(R.string.ga_trackingId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("ColorsShow");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }
    public void playSound(){
        // A new player is built at call time from soundsrc[count], so a delayed call plays
        // whatever entry is current when it runs, not when it was posted.
        mp = MediaPlayer.create(this, soundsrc[count]);
        // Each player frees itself when playback ends; mp keeps only the most recent one.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Advances one entry, updates both views and schedules the sound. Example: count 29 becomes
     * 30, is reset to 0, entry 0 is shown and the interstitial is offered.
     */
    public void forwardd(View view){
        buttonSounds(R.raw.multimedia_button_click);
        // While both navigators keep count in range, this check passes on every click.
        if(count<imgArr.length&& count>=0) {
            count++;
            if(count==imgArr.length)count=0;
            iView.setImageResource(imgArr[count]);
            iView2.setImageResource(txtArr[count]);
            Handler h1=new Handler();
            h1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();

                }
            },100);
            // count%imgArr.length is 0 only at index 0, so the ad is offered just when the loop
            // returns to the start. It is skipped if none has loaded yet.
            if (count%imgArr.length==0){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }


    //back button
    public void backwardd(View view){
        // Steps back one entry with wrap-around. Example: from 1 it moves to 0 and the ad check
        // below fires; from 0 it becomes -1, is reset to 29, and no ad is offered.
        buttonSounds(R.raw.multimedia_button_click);
        if(count>=0 && count<imgArr.length) {
            count--;
            if(count==-1)count=imgArr.length-1;
            iView.setImageResource(imgArr[count]);
            iView2.setImageResource(txtArr[count]);
            Handler h1=new Handler();
            h1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();

                }
            },100);
            if (count%imgArr.length==0){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }
    /**
     * Replays the current entry's sound after 100 ms without changing count or playing the click
     * sound.
     */
    public void speakImage(View view){
        Handler h1=new Handler();
        h1.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

            }
        },100);

    }

    /**
     * Same delayed replay as speakImage.
     */
    public void onImageClick(View view){
        Handler h1=new Handler();
        h1.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();
            }
        },100);
    }

    public void home(View view){
        buttonSounds(R.raw.multimedia_button_click);
        // Starts the main screen explicitly and finishes this one, so it is removed from the back
        // stack.
        Intent go_back = new Intent(this, MainActivity.class);
        startActivity(go_back);
        finish();

    }
    public void buttonSounds(int src){
        // Plays the click on its own player, which releases itself when done.
        mp = MediaPlayer.create(this, R.raw.multimedia_button_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
    @Override
    protected void onDestroy() {
        // Releases the speech engine's service connection made in onCreate.
        textToSpeech.shutdown();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
