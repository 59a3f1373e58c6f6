/*
 * Serializable, so the whole object fits in an Intent extra; fields left unset stay null, false or
 * zero.
 */
package com.tordeno.android.golfer.activities;

import java.io.Serializable;

/**
 * What the menu entry that opens ActivityListActivity asks for, sent as the "params" extra.
 * filterTags must already be URL-encoded.
 */
public class ActivityListParams implements Serializable {
    public String instructorCode;
    public String filterTags;
    public boolean hideIfFull;
    public int weeksToLoad;
}
