/*
 * Gson model of one date range and its sessions. The dates stay as the server's strings, and
 * absent fields stay null.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActivityData {
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("sessions")
    public ArrayList<ActivitySession> sessions;
}
