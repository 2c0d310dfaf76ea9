/*
 * Covers the main menu and SecondActivity through their buttons and lifecycle. Each menu button is
 * pressed in turn on one menu, and the test checks the screen it starts and that the click sound
 * played. The lifecycle test follows the PlayMusic service through pause, stop, restart and
 * resume. Sharing is checked down to the chooser's inner send intent, and leaving the menu is
 * followed into RateusPage and on to the store link.
 */
package com.com.abcd.portugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import birdsfiring.Duck;

/** The main menu, sharing, leaving to the rate-us page, and the second menu. */
public class MenuTest extends AppTest {

    @Test
    public void eachMenuButtonPlaysTheClickAndOpensItsScreen() {
        MainActivity menu = menu();
        // Each row pairs a button id with the activity class that the button should start.
        Object[][] buttons = {
                {R.id.alphabet, ImageShow.class}, {R.id.numeric, Numeric.class},
                {R.id.weeks, Days.class}, {R.id.shapes, Shapes.class},
                {R.id.colors, ColorsShow.class}, {R.id.animals, Animals.class},
                {R.id.abcSong, AbcNzam.class}, {R.id.ducks, Duck.class}};
        for (Object[] button : buttons) {
            // Each press takes the next recorded start off the shadow's queue, so every pass reads
            // only its own button's intent.
            Intent opened = press(menu, (Integer) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), opened.getComponent().getClassName());
            // menu.mp is read after each press, so it holds the player that the latest click made.
            assertEquals(R.raw.multimedia_button_click, sound(menu.mp));
        }
    }

    @Test
    public void musicPlaysOnlyWhileTheMenuIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(PlayMusic.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Stopping the menu must stop the music service, and bringing it back to the front must
        // start the service again.
        menu.pause().stop();
        assertEquals(PlayMusic.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        menu.restart().resume();
        assertEquals(PlayMusic.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        Intent chooser = press(menu(), R.id.sharingApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The title extra is a CharSequence, so it is turned into a String before the comparison.
        assertEquals("Share this app", chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end of the text is checked, so the message may carry any words before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(RateusPage.STORE_URL));
    }

    @Test
    public void backLeavesTheMenuForTheRatePageWhichOpensTheStore() {
        MainActivity menu = menu();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(RateusPage.class.getName(), rate.getComponent().getClassName());
        // The bitwise test requires FLAG_ACTIVITY_CLEAR_TOP and allows other flags alongside it.
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The rate page is built from the very intent that the menu started.
        RateusPage page = Robolectric.buildActivity(RateusPage.class, rate).setup().get();
        Intent store = press(page, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(RateusPage.STORE_URL, store.getDataString());
    }

    @Test
    public void secondMenuOpensItsScreensAndCloses() {
        Activity second = Robolectric.buildActivity(SecondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class))
                .setup().get();
        assertEquals(Shapes.class.getName(), press(second, R.id.shapes).getComponent().getClassName());
        assertEquals(AbcNzam.class.getName(), press(second, R.id.abcSong).getComponent().getClassName());
        assertEquals(Animals.class.getName(), press(second, R.id.animals).getComponent().getClassName());
        assertEquals(ColorsShow.class.getName(), press(second, R.id.colors).getComponent().getClassName());
        // The callAnother button starts no activity and only finishes the second menu.
        assertNull(press(second, R.id.callAnother));
        assertTrue(second.isFinishing());
    }
}
