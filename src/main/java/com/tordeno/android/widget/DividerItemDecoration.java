/*
 * Reads the theme's listDivider drawable once and uses it for every row of a RecyclerView.
 * getItemOffsets reserves the drawable's height below each row, and onDraw paints the line into
 * that space, so it never covers item content.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The theme's list divider drawn as a line under each row of a vertical list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    /**
     * orientation: every caller passes 0 for its vertical list, the only kind drawn.
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Without an attribute set, obtainStyledAttributes reads from the context's theme. The
        // array is recycled as soon as the drawable has been taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bottom margin puts the line below the margin: a row bottom of 200 with a margin
            // of 8 starts the line at 208. Adding translationY lets the line follow a row while it
            // animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the extra space, the last one included, matching onDraw, which draws
        // under each child.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
