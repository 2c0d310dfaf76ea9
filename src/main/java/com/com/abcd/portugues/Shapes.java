/*
 * Fruit flashcard screen. iView shows a picture from imgArr, iView2 shows a second image from
 * txtArr, and soundsrc holds the sound for each card. The three arrays are parallel with 18
 * entries, and count indexes all of them together. forwardd and backwardd move count with
 * wraparound, update both images and schedule playSound 100 ms later. Landing on card 0 shows an
 * interstitial if one has loaded, and closing it requests the next one. onCreate stops the
 * background music, loads ads, shows card 0 and sets up analytics. home returns to a new
 * MainActivity.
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

public class Shapes extends Activity {

    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    InterstitialAd mInterstitialAd;
    MediaPlayer mp;
    ImageView iView,iView2;


    TextToSpeech textToSpeech;


    /**
     * Shown in iView2. It must match imgArr in length and order, because forwardd and backwardd
     * index both arrays with count.
     */
    int[] txtArr = {
            R.drawable.fruit_01,
            R.drawable.fruit_02,
            R.drawable.fruit_03,
            R.drawable.fruit_04,
            R.drawable.fruit_05,
            R.drawable.fruit_06,
            R.drawable.fruit_07,
            R.drawable.fruit_08,
            R.drawable.fruit_09,
            R.drawable.fruit_10,
            R.drawable.fruit_11,
            R.drawable.fruit_12,
            R.drawable.fruit_13,
            R.drawable.fruit_14,
            R.drawable.fruit_15,
            R.drawable.fruit_16,
            R.drawable.fruit_17,
            R.drawable.fruit_18



    };


    int[] imgArr = {

            R.drawable.fruitn_01,
            R.drawable.fruitn_02,
            R.drawable.fruitn_03,
            R.drawable.fruitn_04,
            R.drawable.fruitn_05,
            R.drawable.fruitn_06,
            R.drawable.fruitn_07,
            R.drawable.fruitn_08,
            R.drawable.fruitn_09,
            R.drawable.fruitn_10,
            R.drawable.fruitn_11,
            R.drawable.fruitn_12,
            R.drawable.fruitn_13,
            R.drawable.fruitn_14,
            R.drawable.fruitn_15,
            R.drawable.fruitn_16,
            R.drawable.fruitn_17,
            R.drawable.fruitn_18


    };


    /**
     * Sound i belongs to card i. playSound indexes this array with count, so it needs at least
     * imgArr.length entries.
     */
    int soundsrc[] = {

            R.raw.fruits_s_01,
            R.raw.fruits_s_02,
            R.raw.fruits_s_03,
            R.raw.fruits_s_04,
            R.raw.fruits_s_05,
            R.raw.fruits_s_06,
            R.raw.fruits_s_07,
            R.raw.fruits_s_08,
            R.raw.fruits_s_09,
            R.raw.fruits_s_10,
            R.raw.fruits_s_11,
            R.raw.fruits_s_12,
            R.raw.fruits_s_13,
            R.raw.fruits_s_14,
            R.raw.fruits_s_15,
            R.raw.fruits_s_16,
            R.raw.fruits_s_17,
            R.raw.fruits_s_18


    };


    /**
     * Current card, kept within 0 to 17 for the 18 cards.
     */
    int count = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The activity_colors_show layout supplies the adView, imageView3 and imageView4 views
        // looked up below.
        setContentView(R.layout.activity_colors_show);

        // Stops the home screen's background music so it does not play over the fruit sounds.
        stopService(new Intent(Shapes.this, PlayMusic.class));


        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        requestNewInterstitial();

        // Each close starts loading a replacement, so the next arrival at card 0 can show an ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


        iView = findViewById(R.id.imageView3);
        iView2 = findViewById(R.id.imageView4);


        // Both views start on card 0, matching the initial count.
        iView.setImageResource(R.drawable.fruitn_01);
        iView2.setImageResource(R.drawable.fruit_01);

        iView2.setImageResource(txtArr[count]);

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

            }
        });

        final Handler handler = new Handler();
        // Plays card 0's sound 100 ms after setup.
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
        tracker.setScreenName("Shapes");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }


    public void playSound() {

        // Reads count when the delayed task runs. If the user taps several times within 100 ms,
        // each tap plays the sound of the card shown last.
        mp = MediaPlayer.create(Shapes.this, soundsrc[count]);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void forwardd(View v) {

        buttonSounds(R.raw.multimedia_button_click);

        // Always true while count stays in range. It stops a step from an out-of-range index.
        if (count < imgArr.length && count >= 0) {
            count++;
            // Wraps past the end: count 17 becomes 18, which equals imgArr.length, and is reset to
            // 0.
            if (count == imgArr.length) {

                count = 0;

            }

            iView.setImageResource(imgArr[count]);
            // Updated together with iView so the picture and its paired image always show the same
            // card.
            iView2.setImageResource(txtArr[count]);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();

                }
            }, 100);

            // With count in 0 to 17, this matches only card 0, for example right after wrapping
            // forward from 17.
            if (count % imgArr.length == 0) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }

        }


    }


    public void backwardd(View v) {

        buttonSounds(R.raw.multimedia_button_click);

        if (count >= 0 && count < imgArr.length) {
            count--;
            // Wraps before the start: count 0 becomes -1 and is set to 17.
            if (count == -1) {
                count = imgArr.length - 1;
            }

            iView.setImageResource(imgArr[count]);
            iView2.setImageResource(txtArr[count]);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playSound();

                }
            }, 100);

            // True only when stepping back from card 1 to card 0. A backward wrap lands on 17 and
            // shows no ad.
            if (count % imgArr.length == 0) {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        }

    }

    /**
     * Same behavior as onImageClick: replays the current card's sound after 100 ms and leaves
     * count unchanged.
     */
    public void speakImage(View v) {

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

            }
        }, 100);
    }

    public void onImageClick(View v) {

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playSound();

            }
        }, 100);

    }

    public void home(View v) {

        buttonSounds(R.raw.multimedia_button_click);

        // Starts a new MainActivity, whose onStart starts the background music again, and then
        // finishes this screen.
        Intent i = new Intent(Shapes.this, MainActivity.class);

        startActivity(i);
        finish();

    }


    public void buttonSounds(int src) {

        // Each call creates a new self-releasing player for the click sound and overwrites mp,
        // which playSound also assigns.
        mp = MediaPlayer.create(Shapes.this, R.raw.multimedia_button_click);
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
