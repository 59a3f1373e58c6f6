package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

/**
 * One of the member's sessions from listMySessions: a signup, or a place on the waitlist.
 */
public class BookedSession {
    @SerializedName("client_activity_session_id")
    public int activitySessionId;
    @SerializedName("client_activity_id")
    public int activityId;
    @SerializedName("activity_name")
    public String activityName;
    @SerializedName("activity_description")
    public String activityDescription;
    @SerializedName("resource_name")
    public String resourceName;
    @SerializedName("start_date_local")
    public String startDateLocal;
    @SerializedName("start_time_local")
    public String startTimeLocal;
    @SerializedName("my_cell_identifier")
    public String myCellIdentifier;
    @SerializedName("in_my_waitlist")
    public boolean inMyWaitlist;
}
