/*
 * Number flashcard screen that steps through 19 number pictures with forward and back buttons and
 * plays the matching recorded sound for each. count is the shared cursor: forwardd and backwardd
 * move it with wraparound, update the picture, and schedule playSound 100 ms later, which reads
 * soundsrc at the current count. When the cursor lands on the first card, an interstitial ad is
 * shown if one has loaded, and closing that ad requests the next one. onCreate stops the
 * background music, loads a banner ad, sets up analytics and plays the first card's sound.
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

public class Numeric extends Activity {


    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    /**
     * Reloaded after every close through the listener set in onCreate, so a fresh ad can be ready
     * for the next arrival at card 0.
     */
    InterstitialAd mInterstitialAd;
    MediaPlayer mp;
    ImageView iView;

    /**
     * Index of the card on screen. forwardd and backwardd keep it within 0 to imgArr.length - 1,
     * which is 0 to 18.
     */
    int count=0;

    /**
     * 19 cards. playSound reads soundsrc[count] with the same index, so soundsrc must have at
     * least as many entries as this array.
     */
    int[] imgArr={
            R.drawable.n1,
            R.drawable.n2,
            R.drawable.n3,
            R.drawable.n4,
            R.drawable.n5,
            R.drawable.n6,
            R.drawable.n7,
            R.drawable.n8,
            R.drawable.n9,
            R.drawable.n10,
            R.drawable.n20,
            R.drawable.n30,
            R.drawable.n40,
            R.drawable.n50,
            R.drawable.n60,
            R.drawable.n70,
            R.drawable.n80,
            R.drawable.n90,
            R.drawable.n100,


    };

    TextToSpeech textToSpeech;

    /**
     * Parallel to imgArr: entry i is the sound for picture i, in the same order.
     */
    int soundsrc[]={

            R.raw.n1,
            R.raw.n2,
            R.raw.n3,
            R.raw.n4,
            R.raw.n5,
            R.raw.n6,
            R.raw.n7,
            R.raw.n8,
            R.raw.n9,
            R.raw.n10,
            R.raw.n20,
            R.raw.n30,
            R.raw.n40,
            R.raw.n50,
            R.raw.n60,
            R.raw.n70,
            R.raw.n80,
            R.raw.n90,
            R.raw.n100,


    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_numeric_show);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref",
                MODE_PRIVATE);
        pref.edit();
        pref.getBoolean("NumericFlag", true);

        // Stops the background music started by the home screen so it does not play over the
        // number sounds.
        stopService(new Intent(Numeric.this, PlayMusic.class));


        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The load is requested before the listener is attached. The listener only matters once an
        // ad has been shown and closed.
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


        iView=findViewById(R.id.imageView5);


        // Shows the first card directly. This is imgArr[0], the card that count 0 points at.
        iView.setImageResource(R.drawable.n1);


        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

            }
        });

        final Handler handler = new Handler();
        // Plays the first sound 100 ms after setup rather than during onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

            }
        }, 100);



        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(R.string.ga_trackingId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("Numeric");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }


    /**
     * Creates a fresh player for soundsrc[count] on each call and releases it on completion.
     * Because it reads count when it runs, a sound posted 100 ms earlier plays whichever card is
     * shown by then, not the card shown at posting time.
     */
    public void playSound(){

        mp=MediaPlayer.create(Numeric.this,soundsrc[count]);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void forwardd(View v){

        buttonSounds(R.raw.multimedia_button_click);

        // While count keeps its range this guard always holds. It stops count being stepped from
        // an out-of-range value.
        if (count < imgArr.length && count >= 0)
        {
            count++;
            // Wraps past the last card: with 19 cards, count 18 becomes 19 here and is reset to 0.
            if (count == imgArr.length) {

                count = 0;

            }

            iView.setImageResource(imgArr[count]);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();

                }
            }, 100);

            // count is now between 0 and 18, so this is true only on the first card, for example
            // right after wrapping forward from 18.
            if(count%imgArr.length==0) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }

        }



    }



    public void backwardd(View v){

        buttonSounds(R.raw.multimedia_button_click);

        if (count >= 0 && count < imgArr.length)
        {
            count--;
            // Wraps before the first card: count 0 becomes -1 and is set to 18, the last index.
            if (count == -1) {
                count = imgArr.length - 1;
            }

            iView.setImageResource(imgArr[count]);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();

                }
            }, 100);

            // True only when stepping back from card 1 to card 0. A backward wrap lands on 18 and
            // shows no ad.
            if(count%imgArr.length==0) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        }

    }


    /**
     * Replays the current card's sound when the picture is tapped, with the same 100 ms delay as
     * the navigation buttons. count is left unchanged.
     */
    public void onImageClick(View v){

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

            }
        }, 100);

    }

    public void home(View v){

        buttonSounds(R.raw.multimedia_button_click);

        finish();

    }



    /**
     * Overwrites mp, which playSound also assigns. Each player releases itself on completion.
     */
    public void buttonSounds(int src){

        mp=MediaPlayer.create(Numeric.this,R.raw.multimedia_button_click);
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


    public void numeric(View v){

        buttonSounds(R.raw.multimedia_button_click);

        // Opens the number writing screen and passes ResPool.NUMBER under the type key for that
        // screen to read.
        Intent i = new Intent(Numeric.this, writing_numbers_for_preschool.class);
        i.putExtra("type", ResPool.NUMBER);
        startActivity(i);

    }

}
