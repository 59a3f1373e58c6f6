/*
 * Names the three weights that CustomTextView asks the application for.
 */
package com.tordeno.android.util;

/**
 * The weights of the brand font.
 */
public enum FontType {
    REGULAR,
    MEDIUM,
    BOLD
}
