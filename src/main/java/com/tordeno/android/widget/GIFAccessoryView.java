/*
 * Decodes a GIF resource into a Movie and measures the view to the movie's size within the
 * parent's limits. On each draw it picks the frame from the time since the first draw, scales it
 * to fit, and asks for the next draw.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated GIF from a drawable resource, looping, scaled to fit the view. Movie draws only
 * on a software layer, which the callers set.
 */
public class GIFAccessoryView extends View {

    private Movie movie;
    /**
     * Zero means the movie has not started yet. onDraw sets the start time on the first frame, and
     * setGifImageResource resets it so a new GIF starts at its first frame.
     */
    private long movieStart;

    public GIFAccessoryView(Context context) {
        super(context);
    }

    public GIFAccessoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // resolveSize honours exact or at-most specs and otherwise asks for the movie's own
            // size in pixels.
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // Elapsed time wraps at the duration: with 1200 ms, 2500 ms after the start shows the
        // frame at 100 ms. A zero duration always shows the first frame.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        // The smaller ratio fits the whole movie: a 100x50 movie in a 300x300 view scales by
        // min(3, 6) = 3.
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Invalidating from onDraw schedules the next frame, which keeps the animation looping.
        invalidate();
    }
}
