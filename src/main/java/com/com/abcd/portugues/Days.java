/*
 * Pages through 19 images in one image view, pairing imgArr[i] with soundsrc[i], and plays that
 * sound 100 ms after each change. count is the shared index: forwardd and backwardd move it with
 * wrap-around, and onImageClick replays the current sound. onCreate hides the title and status
 * bar, stops the PlayMusic service, loads banner and interstitial ads, creates a text-to-speech
 * engine, schedules the first sound and sends a screen view. The interstitial is offered when
 * navigation reaches index 0.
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

public class Days extends Activity {
    ImageView iView;
    MediaPlayer mp;
    InterstitialAd mInterstitialAd;
    TextToSpeech textToSpeech;
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    /**
     * 19 entries; soundsrc must match this array in length and order because both are read with
     * the same count.
     */
    int imgArr[]={R.drawable.a79,R.drawable.a80,R.drawable.a81,R.drawable.a82,R.drawable.a83,R.drawable.a84,R.drawable.a85,R.drawable.a86,R.drawable.a87,R.drawable.a88,R.drawable.a89,R.drawable.a90,R.drawable.a91,R.drawable.a92,R.drawable.a93,R.drawable.a94,R.drawable.a95,R.drawable.a96,R.drawable.a97};
    int soundsrc[] = {R.raw.snd_monday,R.raw.snd_tuesday,R.raw.snd_wednesday,R.raw.snd_thusday,R.raw.snd_friday,R.raw.snd_satday,R.raw.snd_sunday,R.raw.snd_january,R.raw.snd_february,R.raw.snd_march,R.raw.snd_april,R.raw.snd_may,R.raw.snd_june,R.raw.snd_july,R.raw.snd_august,R.raw.snd_september,R.raw.snd_october,R.raw.snd_november,R.raw.snd_december};
    /**
     * Index into both arrays; forwardd and backwardd keep it in 0..18.
     */
    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since window features cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_days_show);
        Intent intent = new Intent(this, PlayMusic.class);
        stopService(intent);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();

        // Each loaded interstitial shows once, so a new one is requested after the user closes it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        iView = findViewById(R.id.imageView5);
        // Shows entry 0 directly, which matches the starting count.
        iView.setImageResource(R.drawable.a79);

        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }

        });
        Handler h1=new Handler();
        // Plays entry 0's sound 100 ms after setup, through the main thread's queue.
        h1.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

            }
        },100);

        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(R.string.ga_trackingId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("Days");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }
    public void playSound(){
        // Reads count when the delayed task runs, so the sound always matches the entry shown at
        // that moment.
        mp = MediaPlayer.create(this, soundsrc[count]);
        // The player releases itself when playback ends.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Advances one entry and schedules its sound. Example: from 18, count becomes 19, is reset to
     * 0, the first image is shown and a loaded interstitial is displayed.
     */
    public void forwardd(View view){
        buttonSounds(R.raw.multimedia_button_click);
        if(count<imgArr.length&& count>=0) {
            count++;
            if(count==imgArr.length)count=0;
            iView.setImageResource(imgArr[count]);
            Handler h1=new Handler();
            h1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();

                }
            },100);
            // count%imgArr.length is 0 only at index 0, so the ad is offered when the loop returns
            // to the start, and only if one is loaded.
            if (count%imgArr.length==0){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }


    //back button
    public void backwardd(View view){
        buttonSounds(R.raw.multimedia_button_click);

        if(count>=0 && count<imgArr.length) {
            // Example: from 0, count becomes -1 and wraps to 18 with no ad; from 1 it becomes 0,
            // which triggers the ad check.
            count--;
            if(count==-1)count=imgArr.length-1;
            iView.setImageResource(imgArr[count]);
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
      * Replays the current sound after 100 ms; count is not changed.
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
        // Only finishes, so the user goes back to the screen below in the back stack.
        finish();

    }
    public void buttonSounds(int src){
        // The click plays on a separate player that frees itself on completion.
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
