/*
 * Drives the ABC song screen opened from the main menu. It checks that the song service starts and
 * stops with the screen, and it follows the word images over time with idle. openSong takes the
 * menu's own music start off the shared application record, so each later getNext call sees only
 * the song's service. The long test follows two passes of the images, then the song's stop, the
 * replay button becoming enabled, and a replay that starts the service again.
 */
package com.com.abcd.portugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The ABC song, its word images in two passes, and its replay control. */
public class AbcSongTest extends AppTest {

    private final ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());

    private void assertService(Intent intent) {
        assertEquals(PlayAbcSound.class.getName(), intent.getComponent().getClassName());
    }

    /** Opens the song from the menu, past the menu's own music. */
    private AbcNzam openSong() {
        MainActivity menu = menu();
        // The menu starts PlayMusic first, and reading that start here leaves the song's start as
        // the next recorded service.
        assertEquals(PlayMusic.class.getName(), app.getNextStartedService().getComponent().getClassName());
        AbcNzam song = open(menu, R.id.abcSong, AbcNzam.class);
        assertService(app.getNextStartedService());
        return song;
    }

    @Test
    public void songStartsFromTheMenuAndHomeStopsIt() {
        AbcNzam song = openSong();
        idle(4000);
        assertEquals(R.drawable.abubles, shown(song.image));
        song.findViewById(R.id.home).performClick();
        assertTrue(song.isFinishing());
        assertService(app.getNextStoppedService());
    }

    @Test
    public void backStopsTheSong() {
        AbcNzam song = openSong();
        song.onBackPressed();
        assertTrue(song.isFinishing());
        assertService(app.getNextStoppedService());
    }

    @Test
    public void twoPassesThenTheSongStopsAndReplayIsOffered() {
        AbcNzam song = openSong();
        // The replay control stays disabled while the song plays.
        assertFalse(song.img9.isEnabled());
        idle(19700);
        // Pass one has shown all 39 images on the first four views and reset the index.
        assertEquals(0, song.count);
        assertEquals(R.drawable.sing, shown(song.image));
        assertEquals(R.drawable.with, shown(song.img3));
        assertEquals(R.drawable.me, shown(song.img2));
        assertEquals(R.drawable.you, shown(song.img4));
        idle(400);
        assertEquals(R.drawable.abubles, shown(song.img5));

        idle(17299);
        assertEquals(R.drawable.ybubles, shown(song.img5));
        assertEquals(R.drawable.andd, shown(song.img6));
        assertEquals(R.drawable.zbubles, shown(song.img7));
        assertEquals(R.drawable.xbubles, shown(song.img8));
        assertFalse(song.img9.isEnabled());
        // At 19700 + 400 + 17299 = 37399 ms no stop has been recorded yet. One more millisecond
        // brings the stop and enables replay.
        assertEquals(null, app.getNextStoppedService());

        idle(1);
        assertService(app.getNextStoppedService());
        assertTrue(song.img9.isEnabled());
        assertEquals(R.drawable.abcbutton, shown(song.img9));

        song.img9.performClick();
        assertFalse(song.img9.isEnabled());
        // Replay records a stop and then a start of the song service, in that order.
        assertService(app.getNextStoppedService());
        assertService(app.getNextStartedService());
        idle(4000);
        // Four seconds into the replay the first image is back, and the index has moved from 0 to
        // 1.
        assertEquals(1, song.count);
        assertEquals(R.drawable.abubles, shown(song.image));
    }
}
