/*
 * Gson body sent when signing up, and the same JSON is echoed back to the list screen. Its ids
 * also fill the request path, so the body and the path carry the same ids.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

/**
 * The body of signupSession. cellIdentifier is the spot picked in SpotPickerActivity, null for a
 * session without a reservation resource.
 */
public class SessionSignup {
    @SerializedName("client_activity_id")
    public int activityId;
    @SerializedName("client_activity_session_id")
    public int activitySessionId;
    @SerializedName("cell_identifier")
    public String cellIdentifier;
}
