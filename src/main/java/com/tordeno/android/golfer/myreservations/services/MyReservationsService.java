/*
 * Declares three reservation endpoints for Retrofit, with paths relative to the base URL of the
 * client that creates it: two GET lists and one POST for actions.
 */
package com.tordeno.android.golfer.myreservations.services;

import com.tordeno.android.golfer.myreservations.models.MyReservationRequest;
import com.tordeno.android.golfer.myreservations.models.MyReservations;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MyReservationsService {
    /**
     * The features value and the tag map are marked encoded, so values such as "x,y" go into the
     * URL as given rather than percent-encoded. Each map entry becomes its own query parameter.
     */
    @GET("golfer/internalreservations")
    Call<MyReservations> getInternalReservations(@Query(value = "features", encoded =  true) String features,
                                                 @QueryMap(encoded = true) Map<String, String> tags,
                                                 @Query("page") String page);

    @GET("golfer/externalreservations")
    Call<MyReservations> getExternalReservations(@Query("integrations") String integrations);

    @POST("golfer/reservations")
    Call<ResponseBody> performAction(@Body MyReservationRequest myReservationRequest);
}
