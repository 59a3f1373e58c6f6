/*
 * Adds helpers to AppCompatTextView that set the size in sp, optionally together with a typeface
 * chosen by weight. Another helper turns on uniform auto-sizing between half the current size and
 * the full size. Set the size before calling enableAutoSize, because that range is taken from it.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.FontType;

/**
 * A TextView sized in sp from a base size (the user's font scale is the multiplier) and set in the
 * brand font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSizeMultiplier(int baseSize) {
        // sp follows the user's font scale: a size of 16 at a font scale of 1.3 draws like 20.8 at
        // the default scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize);
    }

    public void setTextSizeMultiplierWithCustomFont(FontType fontType, int baseSize) {
        setTextSizeMultiplier(baseSize);
        setTypeface(ApplicationPS.sharedInstance.getCustomFont(fontType));
    }

    /**
     * Shrinks the text, down to half its current size, to fit the view.
     */
    public void enableAutoSize() {
        // getTextSize is in pixels. For example, 48px gives a range of 24 to 48px in 1px steps;
        // the cast drops any fraction.
        int size = (int) getTextSize();
        setAutoSizeTextTypeUniformWithConfiguration(size / 2, size, 1, TypedValue.COMPLEX_UNIT_PX);
    }
}
