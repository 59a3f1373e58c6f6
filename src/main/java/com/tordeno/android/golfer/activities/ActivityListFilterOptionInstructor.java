/*
 * Gson model of one instructor filter choice, keyed by a string code rather than a number.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

public class ActivityListFilterOptionInstructor {
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
}
