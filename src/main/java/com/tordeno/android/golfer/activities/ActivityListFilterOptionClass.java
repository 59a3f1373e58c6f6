/*
 * Gson model of one class filter choice: a numeric id and a display name.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

public class ActivityListFilterOptionClass {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
