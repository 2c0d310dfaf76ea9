package com.com.abcd.portugues;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app under Robolectric, with media info for every sound it plays and with screen frames
 * that come only as the clock advances, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void setUpHost() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Presses a view of the screen and starts the screen that it opened, as Android would. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        Intent intent = press(from, viewId);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Presses a view of the screen and returns the activity that it started, if any. */
    static Intent press(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Lets the clock run on in 10 ms steps, so that each task posted on the way runs at its own
     * time (one long idle would run a chain's later steps only at its end).
     */
    static void idle(long millis) {
        for (long left = millis; left > 0; left -= 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, left)));
        }
    }

    static int shown(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static int sound(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    /** An interstitial that is always loaded and counts how often the screen shows it. */
    static class CountingAd extends InterstitialAd {
        int shown;

        CountingAd(Context context) {
            super(context);
            loadAd(null);
        }

        @Override
        public void show() {
            shown++;
        }
    }
}
