package com.com.abcd.portugues;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the ABC song for AbcNzam. Each start plays it from its beginning; stopping the service
 * stops and releases it.
 */
public class PlayAbcSound extends Service {
    MediaPlayer mp;

    @Override
    public void onCreate() {
        super.onCreate();
        mp = MediaPlayer.create(this, R.raw.abc_song);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mp.seekTo(0);
        mp.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mp.stop();
        mp.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
