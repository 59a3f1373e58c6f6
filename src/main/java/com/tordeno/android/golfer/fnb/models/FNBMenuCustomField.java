/*
 * A plain holder; id is an Integer, so unlike a primitive int it can be null.
 */
package com.tordeno.android.golfer.fnb.models;

/**
 * A field the menu asks the member to fill in, and whether the entry is remembered for next time.
 */
public class FNBMenuCustomField
{
    public Integer id;
    public String value;
    public boolean savesEntry;
}
