/*
 * Claims each touch gesture for the picker by asking its parent not to intercept, then handles the
 * event as TimePicker does.
 */
package com.tordeno.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TimePicker;

/**
 * A TimePicker that keeps its own drags when it sits in a scrolling list, so its spinners turn
 * instead of the list scrolling.
 */
public class CustomTimePicker extends TimePicker {

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The parent's disallow flag lasts only for one gesture, so it is set again at every
        // ACTION_DOWN.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }
}
