/*
 * Gson fills the fields from the JSON keys named beside them. The object is passed whole between
 * screens in an intent extra.
 */
package com.tordeno.android.golfer.newsfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The details of one event or announcement. Serializable, as it travels in the
 * "newsfeed_details" extra.
 */
public class NewsfeedData implements Serializable {
    @SerializedName("id")
    public int newsfeedId;
    @SerializedName("client_activity_id")
    public int clientActivityId;
    @SerializedName("is_announcement")
    public boolean isAnnouncement;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    /**
     * In seconds. The screens multiply it by 1000 before building a Date.
     */
    @SerializedName("starts_at")
    public long startsAt;
    @SerializedName("signup_count")
    public int signupCount;
    /**
     * A value of 0 hides the spots line on the detail screen.
     */
    @SerializedName("max_signups")
    public int maxSignups;
}
