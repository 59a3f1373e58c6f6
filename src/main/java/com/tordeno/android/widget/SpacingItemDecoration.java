/*
 * Gives every item of a RecyclerView the same fixed space on each side, in pixels, and draws
 * nothing.
 */
package com.tordeno.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space in pixels around each item of a list: left, top, right, bottom.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets of neighbouring items add up: a top of 8 and a bottom of 8 leave 16 pixels
        // between two rows and 8 at each end.
        outRect.set(left, top, right, bottom);
    }
}
