/*
 * Shows one of eleven pictures at a time with its matching sound, moving through them with forward
 * and back controls that wrap around at either end. count indexes both imgArr and soundsrc, so the
 * picture drawn and the sound picked by playSound match by position. Each move plays the click
 * sound, updates the picture and posts playSound after 100 ms, and landing on index 0 shows the
 * interstitial if it has loaded. onCreate also stops PlayMusic, loads a banner and sends an
 * analytics screen view.
 */
package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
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

public class Animals extends Activity {
    ImageView iView;
    /**
     * Parallel to soundsrc: both hold 11 entries and the same index selects a picture and its
     * sound, so the two must keep the same length and order.
     */
    int[] imgArr= new int []{R.drawable.v49,R.drawable.v50,R.drawable.v51,R.drawable.v52,R.drawable.v53,R.drawable.v54,R.drawable.v55,R.drawable.v56,R.drawable.v57,R.drawable.v58,R.drawable.v59};
    int[] soundsrc=new int []{R.raw.v49,R.raw.v50,R.raw.v51,R.raw.v52,R.raw.v53,R.raw.v54,R.raw.v55,R.raw.v56,R.raw.v57,R.raw.v58,R.raw.v59};
    MediaPlayer mp;
    /**
     * Current position in both arrays, kept in 0 to 10 by the wrap-around in forwardd and
     * backwardd.
     */
    int count = 0;
    TextToSpeech textToSpeech;
    InterstitialAd mInterstitialAd;
    public static Tracker tracker;
    public static GoogleAnalytics analytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_days_show);
        // Stops the PlayMusic service before this screen plays its own sounds.
        Intent in = new Intent(this, PlayMusic.class);
        stopService(in);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        iView=findViewById(R.id.imageView5);
        // Draws v49 directly, which is imgArr[0] and matches count starting at 0.
        iView.setImageResource(R.drawable.v49);

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {


            @Override
            public void onInit(int status) {

            }
        });
        Handler h=new Handler();
        // First sound plays 100 ms after onCreate, for the picture at count 0.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();
            }
        },100);
        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);
        // The tracking ID is read from a string resource.
        tracker = analytics.newTracker(R.string.ga_trackingId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("Animals");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }
    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();

        }


        super.onDestroy();


    }
    @Override
    public void onPause()
    {
        // Stops and shuts down the speech engine on every pause, as onDestroy does too.
        if (textToSpeech != null) {

            textToSpeech.stop();
            textToSpeech.shutdown();

        }
        super.onPause();


    }
    /**
     * Plays soundsrc[count] on a new MediaPlayer that releases itself when done; count must be in
     * 0 to 10 when this runs.
     */
    public void playSound()
    {
        mp=MediaPlayer.create(this, soundsrc[count] );
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Moves one picture back and wraps from the first to the last. Example: at count 0 it becomes
     * -1, then 10, so v59 is shown and its sound plays after 100 ms.
     */
    public void backwardd(View v) {
        buttonSounds(R.raw.multimedia_button_click);
        if (count >= 0 && count < imgArr.length) {
            count--;
            if (count == -1 ) {
                count = imgArr.length - 1;
            }
            iView.setImageResource(imgArr[count]);
            Handler h=new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();
                }
            },100);
            // With count in 0 to 10, count % imgArr.length is 0 only for count 0, that is when
            // stepping back from 1.
            if (count % imgArr.length == 0) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }

    /**
     * Replays the current picture's sound 100 ms after the tap without changing count.
     */
    public void onImageClick(View v)
    {
        Handler h=new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();
            }
        },100);

    }
    public void home(View v){
        buttonSounds(R.raw.multimedia_button_click);
        finish();
    }

    public void buttonSounds(int src){
        mp=MediaPlayer.create(this, R.raw.multimedia_button_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Moves one picture on and wraps past the end: from count 10 it becomes 11, equals
     * imgArr.length and resets to 0, showing v49. That wrap is the only forward step where the
     * interstitial is shown if loaded.
     */
    public void forwardd(View v) {
        buttonSounds(R.raw.multimedia_button_click);
        if (count < imgArr.length && count >= 0) {
            count++;
            if (count == imgArr.length) {
                count = 0;
            }
            iView.setImageResource(imgArr[count]);

            // Stops any speech still running before the new sound is posted.
            if (textToSpeech.isSpeaking()) {
                Log.i("Tag", "Stop speaking");
                textToSpeech.stop();
            }
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();
                }
            }, 100);
            if (count % imgArr.length == 0) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else {
                    Log.i("Tag1","Not Working");
                }

            }
        }
    }
}
