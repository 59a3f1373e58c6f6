/*
 * Gson model of the two filter lists, classes and instructors; each is null when its JSON field is
 * absent.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActivityListFilterOptions {
    @SerializedName("classes")
    public ArrayList<ActivityListFilterOptionClass> classes;
    @SerializedName("instructors")
    public ArrayList<ActivityListFilterOptionInstructor> instructors;
}
