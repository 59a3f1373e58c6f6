/*
 * Gives static access to the brand's typeface and colours by passing each call to the running
 * application, so callers need no context. Every method needs ApplicationPS.onCreate to have run
 * already.
 */
package com.tordeno.android.util;

import android.graphics.Typeface;

import com.tordeno.android.location.ApplicationPS;

/**
 * The brand's font and colours, static so that layout expressions can use them.
 */
public class BrandAttribute {

    /**
     * A new Typeface lookup each time; MEDIUM and BOLD pick the weight, anything else the regular
     * one.
     */
    public static Typeface brandTypeface(FontType fontType) {
        return ApplicationPS.sharedInstance.getCustomFont(fontType);
    }

    /**
     * Background of buttons and section bars.
     */
    public static int brandSectionColor() {
        return ApplicationPS.sharedInstance.getMenuSectionColor();
    }

    /**
     * Text and icons on the section colour.
     */
    public static int brandFontColor() {
        return ApplicationPS.sharedInstance.getMenuSectionFontColor();
    }
}
