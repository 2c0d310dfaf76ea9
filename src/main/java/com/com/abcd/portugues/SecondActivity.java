/*
 * Secondary menu offering shapes, ABC song, animals and colors lessons. Each handler plays a click
 * sound and then starts its activity. onCreate makes the window full screen, ends with the
 * activity_second layout showing and sends one analytics app-view hit through the static tracker.
 * callAnother and the back button both finish this screen, returning to whichever screen started
 * it.
 */
package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class SecondActivity extends Activity {



    /**
     * These fields are static per class, so they are separate from MainActivity's fields and are
     * replaced each time a SecondActivity is created.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    MediaPlayer mp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        setContentView(R.layout.activity_second);

        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(R.string.ga_trackingId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("SecondActivity");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }


    public void shapes(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(SecondActivity.this, Shapes.class);

        startActivity(i);

    }


    public void abcSong(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(SecondActivity.this, AbcNzam.class);

        startActivity(i);

    }

    /**
     * Closes this menu without a click sound and goes back to the previous screen in the task.
     */
    public void callAnother(View v){
        finish();
    }


    public void animals(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(SecondActivity.this, Animals.class);

        startActivity(i);

    }

    public void colors(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(SecondActivity.this, ColorsShow.class);

        startActivity(i);

    }


    /**
     * Each tap gets its own player, which releases itself when the click sound ends. mp holds only
     * the most recent player.
     */
    public void buttonSounds(int src){
        mp=MediaPlayer.create(SecondActivity.this,R.raw.multimedia_button_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }


    @Override
    protected void onStop(){
        super.onStop();

        // Stops the PlayMusic service whenever this screen leaves view, in the same way as the
        // home screen's onStop.
        stopService(new Intent(SecondActivity.this, PlayMusic.class));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
