/*
 * Holds one activity session as Gson maps it from the server's JSON, with each SerializedName
 * giving the JSON key. Beyond the raw fields, it derives capacity state: the spots left, whether
 * the session counts as full, whether the user can still join its waitlist, and a display string
 * built from the local date and time texts.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

public class ActivitySession {
    @SerializedName("client_activity_session_id")
    public int activitySessionId;
    @SerializedName("client_activity_id")
    public int activityId;
    @SerializedName("activity_name")
    public String activityName;
    @SerializedName("activity_description")
    public String activityDescription;
    public String tags;
    @SerializedName("duration_minutes")
    public int durationMinutes;
    @SerializedName("resource_biography")
    public String resourceBiography;
    @SerializedName("resource_avatar_url")
    public String resourceAvatarUrl;
    @SerializedName("visual_style")
    public String visualStyle;

    @SerializedName("reservation_resource_code")
    public String reservationResourceCode;
    @SerializedName("resource_name")
    public String resourceName;

    /**
     * starts_at and signup_start_time arrive as numbers whose unit isn't set here. The local date
     * and time strings are the ones used for display.
     */
    @SerializedName("starts_at")
    public long startsAt;
    @SerializedName("start_time_local")
    public String startTimeLocal;
    @SerializedName("start_date_local")
    public String startDateLocal;
    @SerializedName("signup_start_time")
    public long signupStartsAt;
    @SerializedName("billable_minutes_per_session")
    public int billableMinutesPerSession;

    @SerializedName("max_party_size")
    public int maxPartySize;
    @SerializedName("max_signups")
    public int maxSignups;
    @SerializedName("signup_count")
    public int signupCount;
    @SerializedName("week_ordinal")
    public int weekOrdinal;
    @SerializedName("weekday_ordinal")
    public int weekdayOrdinal;
    @SerializedName("day_of_month")
    public int dayOfMonth;

    @SerializedName("waitlist_enabled")
    public boolean waitlistEnabled;
    @SerializedName("waitlist_capacity")
    public int waitlistCapacity;
    @SerializedName("waitlist_count")
    public int waitlistCount;

    @SerializedName("registration_client_form_code")
    public String registrationClientFormCode;
    @SerializedName("registration_client_form_name")
    public String registrationClientFormName;

    @SerializedName("is_currently_reservable")
    public boolean isCurrentlyReservable;

    @SerializedName("attendees_public")
    public boolean attendeesPublic;

    @SerializedName("in_my_activities")
    public boolean inMyActivities;
    @SerializedName("in_my_waitlist")
    public boolean inMyWaitlist;
    @SerializedName("my_cell_identifier")
    public String myCellIdentifier;

    public boolean getIsFull() {
        // With waitlisting enabled and anyone already waiting, the session counts as full even if
        // spots remain. For example, maxSignups 10, signupCount 7 and waitlistCount 1 give full,
        // although 3 spots are left.
        boolean isWaitlistFull = waitlistEnabled && waitlistCount > 0;
        return getSpotsLeft() <= 0 || isWaitlistFull;
    }

    public int getSpotsLeft() {
        // The result goes negative when signupCount exceeds maxSignups; for example, 10 and 12
        // give -2, which getIsFull still treats as full through its <= 0 check.
        return maxSignups - signupCount;
    }

    public boolean getIsWaitlistAvailable() {
        // Requires that the user isn't booked, the session is full, waitlisting is on and the
        // waitlist has room. For example, capacity 5 with count 5 is unavailable, while count 4 is
        // available. inMyWaitlist is not checked here.
        return !inMyActivities && getIsFull() && waitlistEnabled && waitlistCount < waitlistCapacity;
    }

    public String getStartDateTimeFormatted() {
        // Joins the date and then the time with one space; a null part is printed as the text
        // null.
        return String.format("%s %s", startDateLocal, startTimeLocal);
    }
}
