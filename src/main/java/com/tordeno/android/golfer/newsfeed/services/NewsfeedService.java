/*
 * Declares Retrofit endpoints for a client's newsfeed list, one newsfeed entry and a golfer's
 * roster for one activity session. Each method returns an unexecuted Call, which the caller must
 * execute or enqueue.
 */
package com.tordeno.android.golfer.newsfeed.services;

import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListItem;
import com.tordeno.android.golfer.newsfeed.data.RosterData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewsfeedService {
    /**
     * The options map is sent with encoded set to true, so its keys and values go into the query
     * as given and must already be URL-encoded. A null organization id leaves orgId out of the
     * URL.
     */
    @GET("/clients/{clientId}/newsfeed")
    Call<List<NewsfeedListItem>> getNewsfeed(

            @Path("clientId") String clientId,
            @QueryMap(encoded = true) Map<String, String> options,
            @Query("orgId") Integer organizationId
    );

    /**
     * A null isAnnouncement leaves is_announcement out of the URL.
     */
    @GET("/clients/{clientId}/newsfeed/{newsfeedId}")
    Call<NewsfeedData> getNewsfeedById(

            @Path("clientId") String clientId,
            @Path("newsfeedId") int newsfeedId,
            @Query("is_announcement") Boolean isAnnouncement
    );

    @GET("/golfers/{memberId}/activities/{activityId}/sessions/{sessionId}")
    Call<ArrayList<RosterData>> getRoster(@Path("memberId") String memberId,
                                          @Path("activityId") int activityId,
                                          @Path("sessionId") int sessionId);
}
