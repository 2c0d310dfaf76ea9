/*
 * Shows 26 entries, each a picture in iView, a matching letter drawable in iView2 and a sound, all
 * chosen by the shared count index. forward and backward step through the entries with wrap-around
 * and play the sound 100 ms later, and speakImage and speakText replay the current sound. onCreate
 * reads a stored preference, creates a text-to-speech engine, stops the PlayMusic service, shows
 * entry 0, loads banner and interstitial ads, schedules the first sound and sends a screen view.
 * The interstitial is offered whenever navigation lands on index 0, and numeric opens the tracing
 * screen.
 */
package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class ImageShow extends Activity {
    ImageView iView,iView2;
    MediaPlayer mp;
    InterstitialAd mInterstitialAd;

    TextToSpeech textToSpeech;
    public static GoogleAnalytics analytics;
    /**
     * Static: each new instance overwrites these with its own tracker setup.
     */
    public static Tracker tracker;

   /**
    * Letter drawables, one per index. They must stay aligned with imgArr and soundsrc, since count
    * indexes all three but the bounds checks use only imgArr's length.
    */
   int txtArr[]={R.drawable.img_letter_001,R.drawable.img_letter_002,R.drawable.img_letter_003,R.drawable.img_letter_004,R.drawable.img_letter_005,R.drawable.img_letter_006,R.drawable.img_letter_007,R.drawable.img_letter_008,R.drawable.img_letter_009,R.drawable.img_letter_010,R.drawable.img_letter_011,R.drawable.img_letter_012,R.drawable.img_letter_013,R.drawable.img_letter_014,R.drawable.img_letter_015,R.drawable.img_letter_016,R.drawable.img_letter_017,R.drawable.img_letter_018,R.drawable.img_letter_019,R.drawable.img_letter_020,R.drawable.img_letter_021,R.drawable.img_letter_022,R.drawable.img_letter_023,R.drawable.img_letter_024,R.drawable.img_letter_025,R.drawable.img_letter_026    };
   int imgArr[]={R.drawable.img_pic_01,R.drawable.img_pic_02,R.drawable.img_pic_03,R.drawable.img_pic_04,R.drawable.img_pic_05,R.drawable.img_pic_06,R.drawable.img_pic_07,R.drawable.img_pic_08,R.drawable.img_pic_09,R.drawable.img_pic_10,R.drawable.img_pic_11,R.drawable.img_pic_12,R.drawable.img_pic_13,R.drawable.img_pic_14,R.drawable.img_pic_15,R.drawable.img_pic_16,R.drawable.img_pic_17,R.drawable.img_pic_18,R.drawable.img_pic_19,R.drawable.img_pic_20,R.drawable.img_pic_21,R.drawable.img_pic_22,R.drawable.img_pic_23,R.drawable.img_pic_24,R.drawable.img_pic_25,R.drawable.img_pic_26};
   int soundsrc[] = {R.raw.snd_eng_01, R.raw.snd_eng_02, R.raw.snd_eng_03, R.raw.snd_eng_04, R.raw.snd_eng_05, R.raw.snd_eng_06, R.raw.snd_eng_07, R.raw.snd_eng_08, R.raw.snd_eng_09,R.raw.snd_eng_10,R.raw.snd_eng_11,R.raw.snd_eng_12,R.raw.snd_eng_13,R.raw.snd_eng_14,R.raw.snd_eng_15,R.raw.snd_eng_16,R.raw.snd_eng_17,R.raw.snd_eng_18,R.raw.snd_eng_19,R.raw.snd_eng_20,R.raw.snd_eng_21,R.raw.snd_eng_22,R.raw.snd_eng_23,R.raw.snd_eng_24,R.raw.snd_eng_25,R.raw.snd_eng_26};

    /**
     * Private, so only this class moves it; forward and backward keep it in 0..25.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_image);


        // Opens the app's private MyPref store; getBoolean returns true when ABCFlag is absent.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        pref.edit();
        pref.getBoolean("ABCFlag",true);

        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
        Intent intent = new Intent(this, PlayMusic.class);
        // Stops the background music service so that only the entry sounds play here.
        stopService(intent);

         iView = findViewById(R.id.imageView3);
        iView2 = findViewById(R.id.imageView4);
         // Sets entry 0 by resource name, matching count's start value.
         iView.setImageResource(R.drawable.img_pic_01);
         iView2.setImageResource(R.drawable.img_letter_001);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();

        // A loaded interstitial is single-use, so closing it triggers a fresh load for the next
        // time the cycle restarts.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        Handler h1=new Handler();
        // Plays entry 0's sound 100 ms after setup.
        h1.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

            }
        },100);

        analytics = GoogleAnalytics.getInstance(this);
        // Held hits are sent every 1800 seconds.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(R.string.ga_trackingId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("ImageShow");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }
    public void playSound(){
        // The index is read when the delayed task runs, so the sound follows whatever entry is
        // showing by then.
        mp = MediaPlayer.create(this, soundsrc[count]);
        // Each player releases itself when its sound finishes; mp holds only the latest one.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


        /**
         * Moves to the next entry, updates both images and schedules its sound. Example: at 25,
         * count becomes 26, is reset to 0, the first picture and letter appear and a loaded
         * interstitial is shown.
         */
        public void forward(View view){
        buttonSounds(R.raw.multimedia_button_click);
        // count is private and kept in 0..25, so this check passes on every call.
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

            // count%imgArr.length is 0 only at index 0, so the ad is offered when the cycle
            // restarts, and only if loaded.
            if (count%imgArr.length==0){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }


    //back button
   public void backward(View view){
       buttonSounds(R.raw.multimedia_button_click);

        if(count>=0 && count<imgArr.length) {

            // Example: from 0, count goes to -1 and wraps to 25 with no ad; from 1 it reaches 0
            // and the ad check below fires.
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
     * Replays the current sound after 100 ms; count stays the same and no click is played.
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
    * Same replay as speakImage, for the letter view.
    */
   public void speakText(View view){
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
       // Finishing returns to the screen below in the back stack.
       finish();

    }
    public void buttonSounds(int src){
        // The click plays on a separate player that is released on completion.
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
    /**
     * Opens the tracing screen with type "alphabet". This screen is not finished, so back returns
     * here at the same count.
     */
    public void numeric(View view) {
        buttonSounds(R.raw.multimedia_button_click);
        Intent i = new Intent(this,writing_numbers_for_preschool.class);
        i.putExtra("type", ResPool.DRAWING_ALPHABET);
        this.startActivity(i);
    }
}
