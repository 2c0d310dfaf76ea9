/*
 * Opens the tracing screen the way a user would, from the letters or numbers screen. It checks the
 * guide image, the trace path and the wrap of the index. touch feeds MotionEvents straight to the
 * TraceView, so the path can be read back after each gesture.
 */
package com.com.abcd.portugues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;

/** Tracing letters and numbers over the stroke guide that the type extra picks. */
public class TracingTest extends AppTest {

    private static writing_numbers_for_preschool fromLetters() {
        // Going through ImageShow means the type extra is the one that screen sets, not one built
        // in the test.
        return open(open(menu(), R.id.alphabet, ImageShow.class), R.id.numeric,
                writing_numbers_for_preschool.class);
    }

    private static void touch(writing_numbers_for_preschool tracing, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same moment, and the last argument is a meta
        // state of 0, meaning no modifier keys.
        tracing.trace.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void childTracesTheLetterAndTheNextStepClearsIt() {
        writing_numbers_for_preschool tracing = fromLetters();
        assertEquals(R.drawable.capital_letters_stroke_01, shown(tracing.guide));
        touch(tracing, MotionEvent.ACTION_DOWN, 10, 10);
        touch(tracing, MotionEvent.ACTION_MOVE, 60, 80);
        // A down followed by a move leaves one line segment in the path.
        assertFalse(tracing.trace.path.isEmpty());

        tracing.findViewById(R.id.forwardd).performClick();
        assertEquals(R.drawable.capital_letters_stroke_02, shown(tracing.guide));
        // The forward step replaced the path with an empty one.
        assertTrue(tracing.trace.path.isEmpty());
        assertEquals(R.raw.multimedia_button_click, sound(tracing.mp));

        tracing.findViewById(R.id.home).performClick();
        assertTrue(tracing.isFinishing());
    }

    @Test
    public void lettersWrapAtBothEnds() {
        writing_numbers_for_preschool tracing = fromLetters();
        tracing.findViewById(R.id.backwardd).performClick();
        // The capital table has 26 guides, so back from the first shows the 26th.
        assertEquals(R.drawable.capital_letters_stroke_26, shown(tracing.guide));
        tracing.findViewById(R.id.forwardd).performClick();
        assertEquals(R.drawable.capital_letters_stroke_01, shown(tracing.guide));
    }

    @Test
    public void numbersTraceTheNumberTable() {
        writing_numbers_for_preschool tracing = open(open(menu(), R.id.numeric, Numeric.class),
                R.id.numeric, writing_numbers_for_preschool.class);
        assertEquals(R.drawable.math_eng_stroke_00, shown(tracing.guide));
        tracing.findViewById(R.id.backwardd).performClick();
        // Back from the first number guide wraps to stroke_10, the last entry of the number table.
        assertEquals(R.drawable.math_eng_stroke_10, shown(tracing.guide));
        tracing.findViewById(R.id.forwardd).performClick();
        assertEquals(R.drawable.math_eng_stroke_00, shown(tracing.guide));
    }
}
