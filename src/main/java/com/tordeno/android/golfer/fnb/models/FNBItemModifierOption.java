/*
 * One option of a modifier; isSelected is the flag that getSelectedModifierOptions filters on.
 */
package com.tordeno.android.golfer.fnb.models;

public class FNBItemModifierOption
{
    public String optionName;
    public double priceAdjustment;
    public boolean isSelected;
}
