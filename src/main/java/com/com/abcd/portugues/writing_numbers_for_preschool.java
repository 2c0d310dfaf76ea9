/*
 * Runs the tracing screen. onCreate picks a stroke table by the "type" extra and shows its first
 * guide image. The forward and back handlers move one shared index through that table, wrapping at
 * both ends. Each move redraws the guide and clears the finger trace held by the nested TraceView,
 * whose path grows from touch events and is drawn as a thick red rounded line. Every button plays
 * a click through a new player that releases itself when it completes.
 */
package com.com.abcd.portugues;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Tracing screen for letters and numbers. The "type" extra picks the stroke table from ResPool;
 * the child traces over the guide with a finger, and each step to another entry clears the trace.
 */
public class writing_numbers_for_preschool extends Activity {
    MediaPlayer mp;
    ImageView guide;
    TraceView trace;
    Integer[] strokes;

    /**
     * Kept in 0..strokes.length-1 by the wrap in forwardd and backwardd.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_writing);

        // Any type other than ResPool.NUMBER, including a missing extra, falls back to the
        // capital-letter table.
        strokes = ResPool.NUMBER.equals(getIntent().getStringExtra("type"))
                ? ResPool.numberStroke : ResPool.capitalStroke;
        guide = findViewById(R.id.guide);
        trace = findViewById(R.id.trace);
        showStroke();
    }

    /**
     * The guide and the trace change together, so a trace never carries over to another entry.
     */
    void showStroke() {
        guide.setImageResource(strokes[count]);
        trace.clear();
    }

    public void forwardd(View v) {
        buttonSounds(R.raw.multimedia_button_click);
        count++;
        // Example: with 26 entries, forward from index 25 gives 26, which wraps to 0.
        if (count == strokes.length) count = 0;
        showStroke();
    }

    public void backwardd(View v) {
        buttonSounds(R.raw.multimedia_button_click);
        count--;
        // Back from index 0 gives -1, which wraps to the last index.
        if (count == -1) count = strokes.length - 1;
        showStroke();
    }

    public void home(View v) {
        buttonSounds(R.raw.multimedia_button_click);
        finish();
    }

    public void buttonSounds(int src) {
        // A new player is made for each press and mp keeps only the latest one. Each player
        // releases itself once it has played.
        mp = MediaPlayer.create(this, R.raw.multimedia_button_click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    /**
     * Keeps the path that the finger draws over the guide.
     */
    public static class TraceView extends View {
        Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TraceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(24);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new subpath at the finger, so separate strokes are not joined. MOVE
            // extends the subpath with a straight segment, and other actions only redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the later MOVE events keep coming to this
            // view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        void clear() {
            // A new empty path drops every stroke, and invalidate then redraws the view empty.
            path = new Path();
            invalidate();
        }
    }
}
