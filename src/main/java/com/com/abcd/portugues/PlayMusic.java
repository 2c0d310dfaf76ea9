/*
 * Loops the background music for as long as the service runs. onCreate builds one looping player,
 * each start command resumes it, and onDestroy stops and releases it.
 */
package com.com.abcd.portugues;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Loops the background music while the service runs; stopping the service releases it.
 */
public class PlayMusic extends Service {
    MediaPlayer mp;

    @Override
    public void onCreate() {
        super.onCreate();
        mp = MediaPlayer.create(this, R.raw.background_music);
        // Looping keeps the track repeating until the service is stopped.
        mp.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mp.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stop comes before release, and after release the player must not be used again.
        mp.stop();
        mp.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
