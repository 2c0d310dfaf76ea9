/*
 * Runs each sound service through Robolectric's ServiceController without any activity. The tests
 * create the service, send start commands, destroy it, and read its player directly.
 */
package com.com.abcd.portugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The song and music services that the ABC song screen and the main menu start and stop. */
public class ServicesTest extends AppTest {

    @Test
    public void songPlaysFromItsStartOnEachStartAndIsReleasedOnStop() {
        ServiceController<PlayAbcSound> controller =
                Robolectric.buildService(PlayAbcSound.class).create().startCommand(0, 1);
        PlayAbcSound song = controller.get();
        assertEquals(R.raw.abc_song, sound(song.mp));
        assertTrue(song.mp.isPlaying());
        // Moving the shadow player to 300 ms lets the second start command be seen to seek back to
        // 0.
        shadowOf(song.mp).setCurrentPosition(300);
        controller.startCommand(0, 2);
        // The player is still the one made in onCreate, so a start command only rewinds it and
        // does not replace it.
        assertEquals(0, song.mp.getCurrentPosition());
        assertTrue(song.mp.isPlaying());
        controller.destroy();
        // END is the shadow player's state after release, which shows that onDestroy freed the
        // player.
        assertEquals(State.END, shadowOf(song.mp).getState());
    }

    @Test
    public void musicLoopsWhileRunningAndIsReleasedOnStop() {
        ServiceController<PlayMusic> controller =
                Robolectric.buildService(PlayMusic.class).create().startCommand(0, 1);
        PlayMusic music = controller.get();
        assertEquals(R.raw.background_music, sound(music.mp));
        assertTrue(music.mp.isPlaying());
        // Looping is checked only for the music; the song test does not assert it.
        assertTrue(music.mp.isLooping());
        controller.destroy();
        assertEquals(State.END, shadowOf(music.mp).getState());
    }
}
