/*
 * Checks each card screen opened from the main menu through three shared helpers. showsAndReplays
 * checks the first entry's images, then its sound 100 ms later, and checks that each tap view
 * replaces the player with a new one for the same sound. wraps steps back and forth across index 0
 * with a CountingAd put in place of the screen's ad. step checks one such move: the click sound at
 * once, the entry's images and sound 100 ms later, and both players released 400 ms after that.
 * Each first, last or entry array lists the images in view order, followed by the sound.
 */
package com.com.abcd.portugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The card screens, each opened from the main menu. Each shows its first entry,
 * plays its sound, replays it on a tap and steps through its entries with wrap at both ends,
 * pictures and sound staying on one index, and offers the ad on coming to index 0.
 */
public class CardScreensTest extends AppTest {

    @Test
    public void lettersShowPictureLetterAndSoundAndOpenTracing() {
        ImageShow letters = open(menu(), R.id.alphabet, ImageShow.class);
        // Two tap views each replay the same sound. The trailing ints are the picture, the letter
        // image and then the sound.
        showsAndReplays(letters, () -> letters.mp, new int[] {R.id.imageView3, R.id.imageView4},
                new View[] {letters.iView, letters.iView2},
                R.drawable.img_pic_01, R.drawable.img_letter_001, R.raw.snd_eng_01);
        Intent tracing = press(letters, R.id.numeric);
        assertEquals(writing_numbers_for_preschool.class.getName(), tracing.getComponent().getClassName());
        // The letters screen asks the tracing screen for the alphabet table through the type
        // extra.
        assertEquals(ResPool.DRAWING_ALPHABET, tracing.getStringExtra("type"));
        closesOnHome(letters);
    }

    @Test
    public void lettersWrapAtBothEnds() {
        ImageShow letters = open(menu(), R.id.alphabet, ImageShow.class);
        CountingAd ad = new CountingAd(letters);
        // The counting ad replaces the screen's own ad so that shows can be counted, and it is
        // already loaded when set.
        letters.mInterstitialAd = ad;
        // first is index 0 and last is the final entry, the 26th for letters.
        wraps(letters, ad, () -> letters.mp, R.id.backward, R.id.forward,
                new View[] {letters.iView, letters.iView2},
                new int[] {R.drawable.img_pic_01, R.drawable.img_letter_001, R.raw.snd_eng_01},
                new int[] {R.drawable.img_pic_26, R.drawable.img_letter_026, R.raw.snd_eng_26});
    }

    @Test
    public void numbersShowCardAndSoundAndOpenTracing() {
        Numeric numbers = open(menu(), R.id.numeric, Numeric.class);
        showsAndReplays(numbers, () -> numbers.mp, new int[] {R.id.imageView5},
                new View[] {numbers.iView}, R.drawable.n1, R.raw.n1);
        Intent tracing = press(numbers, R.id.numeric);
        assertEquals(writing_numbers_for_preschool.class.getName(), tracing.getComponent().getClassName());
        // The numbers screen sends ResPool.NUMBER, which makes the tracing screen use the number
        // table.
        assertEquals(ResPool.NUMBER, tracing.getStringExtra("type"));
        closesOnHome(numbers);
    }

    @Test
    public void numbersWrapAtBothEnds() {
        Numeric numbers = open(menu(), R.id.numeric, Numeric.class);
        CountingAd ad = new CountingAd(numbers);
        numbers.mInterstitialAd = ad;
        // This screen steps with the backwardd and forwardd ids, while the letters screen uses
        // backward and forward.
        wraps(numbers, ad, () -> numbers.mp, R.id.backwardd, R.id.forwardd, new View[] {numbers.iView},
                new int[] {R.drawable.n1, R.raw.n1}, new int[] {R.drawable.n100, R.raw.n100});
    }

    @Test
    public void daysShowPictureAndSound() {
        Days days = open(menu(), R.id.weeks, Days.class);
        showsAndReplays(days, () -> days.mp, new int[] {R.id.imageView5},
                new View[] {days.iView}, R.drawable.a79, R.raw.snd_monday);
        closesOnHome(days);
    }

    @Test
    public void daysWrapAtBothEnds() {
        Days days = open(menu(), R.id.weeks, Days.class);
        CountingAd ad = new CountingAd(days);
        days.mInterstitialAd = ad;
        wraps(days, ad, () -> days.mp, R.id.backwardd, R.id.forwardd, new View[] {days.iView},
                new int[] {R.drawable.a79, R.raw.snd_monday}, new int[] {R.drawable.a97, R.raw.snd_december});
    }

    @Test
    public void fruitsShowBothImagesAndSoundAndGoHome() {
        Shapes fruits = open(menu(), R.id.shapes, Shapes.class);
        showsAndReplays(fruits, () -> fruits.mp, new int[] {R.id.imageView3, R.id.imageView4},
                new View[] {fruits.iView, fruits.iView2},
                R.drawable.fruitn_01, R.drawable.fruit_01, R.raw.fruits_s_01);
        // Home here starts the main menu as well as finishing, unlike the screens checked with
        // closesOnHome.
        opensMenuOnHome(fruits);
    }

    @Test
    public void fruitsWrapAtBothEnds() {
        Shapes fruits = open(menu(), R.id.shapes, Shapes.class);
        CountingAd ad = new CountingAd(fruits);
        fruits.mInterstitialAd = ad;
        wraps(fruits, ad, () -> fruits.mp, R.id.backwardd, R.id.forwardd,
                new View[] {fruits.iView, fruits.iView2},
                new int[] {R.drawable.fruitn_01, R.drawable.fruit_01, R.raw.fruits_s_01},
                new int[] {R.drawable.fruitn_18, R.drawable.fruit_18, R.raw.fruits_s_18});
    }

    @Test
    public void animalsShowBothImagesAndSoundAndGoHome() {
        ColorsShow animals = open(menu(), R.id.colors, ColorsShow.class);
        showsAndReplays(animals, () -> animals.mp, new int[] {R.id.imageView3, R.id.imageView4},
                new View[] {animals.iView, animals.iView2},
                R.drawable.animal_01a, R.drawable.animal_01, R.raw.animal_s_01);
        opensMenuOnHome(animals);
    }

    @Test
    public void animalsWrapAtBothEnds() {
        ColorsShow animals = open(menu(), R.id.colors, ColorsShow.class);
        CountingAd ad = new CountingAd(animals);
        animals.mInterstitialAd = ad;
        wraps(animals, ad, () -> animals.mp, R.id.backwardd, R.id.forwardd,
                new View[] {animals.iView, animals.iView2},
                new int[] {R.drawable.animal_01a, R.drawable.animal_01, R.raw.animal_s_01},
                new int[] {R.drawable.animal_30a, R.drawable.animal_30, R.raw.animal_s_30});
    }

    @Test
    public void animalSoundsShowPictureAndSound() {
        Animals sounds = open(menu(), R.id.animals, Animals.class);
        showsAndReplays(sounds, () -> sounds.mp, new int[] {R.id.imageView5},
                new View[] {sounds.iView}, R.drawable.v49, R.raw.v49);
        closesOnHome(sounds);
    }

    @Test
    public void animalSoundsWrapAtBothEnds() {
        Animals sounds = open(menu(), R.id.animals, Animals.class);
        CountingAd ad = new CountingAd(sounds);
        sounds.mInterstitialAd = ad;
        wraps(sounds, ad, () -> sounds.mp, R.id.backwardd, R.id.forwardd, new View[] {sounds.iView},
                new int[] {R.drawable.v49, R.raw.v49}, new int[] {R.drawable.v59, R.raw.v59});
    }

    /** The first entry's images, then its sound 100 ms on; each tap view plays it again. */
    private static void showsAndReplays(Activity screen, Supplier<MediaPlayer> player, int[] taps,
            View[] views, int... first) {
        // The images are checked at once, before any clock time passes.
        for (int i = 0; i < views.length; i++) {
            assertEquals(first[i], shown(views[i]));
        }
        // The sound is expected only after 100 ms of clock time.
        idle(100);
        // With two views, first is {image, image, sound}, so the sound is at index 2; with one
        // view it is at index 1.
        int sound = first[views.length];
        assertEquals(sound, sound(player.get()));
        for (int tap : taps) {
            // The old player is kept so the test can show that the tap made a new player rather
            // than reusing the old one.
            MediaPlayer before = player.get();
            screen.findViewById(tap).performClick();
            idle(100);
            assertNotSame(before, player.get());
            assertEquals(sound, sound(player.get()));
        }
    }

    /**
     * Back from the first entry shows the last, forward from there the first again and offers the
     * ad; forward then back comes to index 0 once more and offers it again.
     */
    private static void wraps(Activity screen, CountingAd ad, Supplier<MediaPlayer> player,
            int back, int forward, View[] views, int[] first, int[] last) {
        // Back from index 0 wraps to the last entry, and no ad is offered because index 0 was not
        // reached.
        step(screen, back, player, views, last);
        assertEquals(0, ad.shown);
        // Forward from the last entry wraps to 0, which offers the ad once.
        step(screen, forward, player, views, first);
        assertEquals(1, ad.shown);
        // This forward goes to index 1 unchecked, so the next back lands on 0 again and offers the
        // ad a second time.
        screen.findViewById(forward).performClick();
        step(screen, back, player, views, first);
        assertEquals(2, ad.shown);
    }

    /** One step; the click's and the entry's players are released once they have played. */
    private static void step(Activity screen, int button, Supplier<MediaPlayer> player,
            View[] views, int[] entry) {
        screen.findViewById(button).performClick();
        // Straight after the click, the screen's player is the click's player; the entry's sound
        // replaces it within 100 ms.
        MediaPlayer click = player.get();
        assertEquals(R.raw.multimedia_button_click, sound(click));
        idle(100);
        for (int i = 0; i < views.length; i++) {
            assertEquals(entry[i], shown(views[i]));
        }
        MediaPlayer clip = player.get();
        assertEquals(entry[views.length], sound(clip));
        // AppTest gives every sound a 400 ms length, so after 400 ms more both players have
        // completed and been released, which puts them in END.
        idle(400);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
    }

    private static void closesOnHome(Activity screen) {
        // Null means home started no activity, so the screen only finishes.
        assertNull(press(screen, R.id.home));
        assertTrue(screen.isFinishing());
    }

    private static void opensMenuOnHome(Activity screen) {
        // These screens start the main menu again as well as finishing.
        assertEquals(MainActivity.class.getName(), press(screen, R.id.home).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
