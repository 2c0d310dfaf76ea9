/*
 * Home menu screen. Each button handler plays a click sound and starts one lesson screen, and
 * onStart and onStop start and stop the PlayMusic background service while this screen is visible.
 * onCreate sets up a full-screen layout, configures a Google Analytics tracker in the static
 * fields and sends one app-view hit. Going back finishes this screen and then opens the rating
 * page. sharingApp hands a plain-text message to the system share chooser.
 */
package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import birdsfiring.Duck;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends Activity {


    /**
     * Static, so whichever MainActivity instance was created last sets the analytics instance and
     * tracker that getDefaultTracker and other code reading these fields see.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    MediaPlayer mp;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws. Together
        // with the fullscreen flag, it hides the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        analytics = GoogleAnalytics.getInstance(this);
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(R.string.ga_trackingId);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
        tracker.setScreenName("MainActivity");
        analytics.reportActivityStart(this);
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // This runs after the 1800-second setting above, so the dispatch period in effect is 15
        // seconds.
        GoogleAnalytics.getInstance(this).setLocalDispatchPeriod(15);
        getDefaultTracker();

    }

    /**
     * Creates a tracker from the global_tracker XML only while the static field is still null.
     * Because the method is synchronized on this activity, two calls on the same instance cannot
     * both create one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return tracker;
    }


    /**
     * Click handler that receives the tapped View. alphabet, numeric, ducks, weeks, shapes,
     * colors, animals and abcSong differ only in the activity class they start.
     */
    public void alphabet(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, ImageShow.class);

        startActivity(i);

    }

    public void numeric(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, Numeric.class);

        startActivity(i);

    }


    public void ducks(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, Duck.class);

        startActivity(i);

    }

    public void weeks(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, Days.class);

        startActivity(i);

    }


    public void shapes(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, Shapes.class);

        startActivity(i);

    }

    public void colors(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, ColorsShow.class);

        startActivity(i);

    }

    public void animals(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, Animals.class);

        startActivity(i);

    }

    public void abcSong(View v){

        buttonSounds(R.raw.multimedia_button_click);

        Intent i = new Intent(MainActivity.this, AbcNzam.class);

        startActivity(i);

    }

    /**
     * Plays R.raw.multimedia_button_click in a new player on each call. The player releases itself
     * when playback completes, and mp only keeps the most recent one.
     */
    public void buttonSounds(int src){
        mp=MediaPlayer.create(MainActivity.this,R.raw.multimedia_button_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    @Override
    protected void onStart(){
        super.onStart();
        // The background music plays while this screen is in front; onStop below stops it.
        startService(new Intent(MainActivity.this, PlayMusic.class));
    }

    @Override
    protected void onStop(){
        // Stops the background music whenever this screen leaves view, including when a lesson
        // screen started from here covers it.
        super.onStop();

        stopService(new Intent(MainActivity.this, PlayMusic.class));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first. The rating page is then started with
        // CLEAR_TOP, so an existing copy of it in the task is brought forward and the activities
        // above it are removed.
        Intent intent=new Intent(getApplicationContext(),RateusPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void sharingApp(View v) {
        String link="Checkout this app ---> URL https://play.google.com/store/apps/details?id=com.abcd.portugues";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\n\n");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
        // Wraps the send intent in a chooser so the user picks the target app. The chooser title
        // comes from the action_settings string.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.action_settings)));

    }
}
