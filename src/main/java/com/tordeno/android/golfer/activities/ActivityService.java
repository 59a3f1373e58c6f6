/*
 * Declares the Retrofit endpoints for golfer activity sessions, each addressed by the member code
 * and, for per-session actions, by activity and session ids in the path. The list calls return
 * sessions, filter options or spot picker data. The signup and waitlist calls POST a body and
 * return a SignupResponse, while the two cancel calls use PUT and return no body. These are only
 * declarations: a Retrofit instance builds the implementation, and the caller runs or enqueues
 * each returned Call.
 */
package com.tordeno.android.golfer.activities;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActivityService {

    /**
     * Because tags uses encoded = true, Retrofit inserts the string as given without URL-encoding
     * it, so callers must pass a value that is already encoded. orgId is a boxed Integer, so null
     * leaves it out of the query, while classId, hideIfFull and weeks are primitives and are
     * always sent.
     */
    @GET("golfers/{memberCode}/activities/sessions")
    Call<ActivityData> listSessions(
        @Path("memberCode") String memberCode,
        @Query(value = "tags", encoded = true) String tags,
        @Query("resource") String resource,
        @Query("hide_if_full") boolean hideIfFull,
        @Query("weeks") int numberOfWeeks,
        @Query("orgId") Integer orgId,
        @Query("class_id") int classId
    );

    /**
     * isNewsFeed is sent as a string rather than a boolean, and a null value drops the parameter.
     */
    @GET("golfers/{memberCode}/activities/sessions/my")
    Call<ArrayList<BookedSession>> listMySessions(
            @Path("memberCode") String memberCode,
            @Query("is_newsfeed") String isNewsFeed,
            @Query(value = "tags", encoded = true) String tags
    );

    @GET("golfers/{memberCode}/activities/sessions/my/all")
    Call<ArrayList<BookedSession>> listAllMySessions(
        @Path("memberCode") String memberCode,
        @Query(value = "tags", encoded = true) String tags
    );

    /**
     * The response supplies the class and instructor options that the filter dialog shows; the
     * same tags and orgId rules as listSessions apply.
     */
    @GET("golfers/{memberCode}/activities/sessions/filter_options")
    Call<ActivityListFilterOptions> listFilterOptions(
        @Path("memberCode") String memberCode,
        @Query(value = "tags", encoded = true) String tags,
        @Query("orgId") Integer orgId
    );

    @GET("golfers/{memberCode}/activities/{activityId}/sessions/{activitySessionId}/reservationresourcedetails")
    Call<SpotPickerData> fetchSpotPickerData(
            @Path("memberCode") String memberCode,
            @Path("activityId") int activityId,
            @Path("activitySessionId") int activitySessionId
    );

    @POST("golfers/{memberCode}/activities/{activityId}/sessions/{activitySessionId}")
    Call<SignupResponse> signupSession(
            @Path("memberCode") String memberCode,
            @Path("activityId") int activityId,
            @Path("activitySessionId") int activitySessionId,
            @Body SessionSignup signup
    );

    /**
     * Unlike signupSession, the body here is a plain string map, which Retrofit's converter
     * serializes as a key-value object.
     */
    @POST("golfers/{memberCode}/activities/{activityId}/sessions/{activitySessionId}/waitlist")
    Call<SignupResponse> signupWaitlist(
            @Path("memberCode") String memberCode,
            @Path("activityId") int activityId,
            @Path("activitySessionId") int activitySessionId,
            @Body HashMap<String, String> registrationResults
    );

    /**
     * With Call<Void>, success can only be read from the HTTP status, since there is no response
     * body.
     */
    @PUT("golfers/{memberCode}/activities/{activityId}/sessions/{activitySessionId}/waitlist/cancel")
    Call<Void> cancelWaitlist(
            @Path("memberCode") String memberCode,
            @Path("activityId") int activityId,
            @Path("activitySessionId") int activitySessionId
    );

    @PUT("golfers/{memberCode}/activities/{activityId}/sessions/{activitySessionId}/cancel")
    Call<Void> cancelSessionSignup(
            @Path("memberCode") String memberCode,
            @Path("activityId") int activityId,
            @Path("activitySessionId") int activitySessionId
    );
}
