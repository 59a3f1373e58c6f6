/*
 * Gson fills the row's fields from the JSON keys named beside them. updateBasedOnNewsfeed copies
 * newer details back in without rebuilding the list.
 */
package com.tordeno.android.golfer.newsfeed.data;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the newsfeed list: an event or an announcement. An event and an announcement can
 * share an id.
 */
public class NewsfeedListItem {
    @SerializedName("id")
    public int id;
    @SerializedName("is_announcement")
    public boolean isAnnouncement;
    @SerializedName("is_reservable")
    public boolean isReservable;
    @SerializedName("title")
    public String title;
    /**
     * In seconds, multiplied by 1000 when the row is bound.
     */
    @SerializedName("starts_at")
    public long startsAt;
    @SerializedName("signup_count")
    public int signupCount;
    @SerializedName("max_signups")
    public int maxSignups;

    /**
     * Takes the fields the row shows from the item's details, fetched again after the detail screen.
     */
    public void updateBasedOnNewsfeed(NewsfeedData data) {
        // Copies only the fields that the list row shows. id, isAnnouncement and isReservable keep
        // their values.
        this.title = data.title;
        this.startsAt = data.startsAt;
        this.signupCount = data.signupCount;
        this.maxSignups = data.maxSignups;
    }
}
