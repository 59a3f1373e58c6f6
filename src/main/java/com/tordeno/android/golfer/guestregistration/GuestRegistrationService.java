/*
 * Retrofit interface for a golfer's guest list under a client: two GET overloads fetch the list
 * with filters, one POST saves a guest and one DELETE removes one. Each method returns a Retrofit
 * Call that the caller must execute or enqueue. GET responses parse into GuestRegistration, while
 * save and remove return the raw response body.
 */
package com.tordeno.android.golfer.guestregistration;

import com.tordeno.android.golfer.guestregistration.models.GuestRegistration;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GuestRegistrationService {

    @Headers("API-VERSION: 2")
    @GET("/clients/{clientId}/golfers/{golferId}/guests")
    Call<GuestRegistration> getGuestRegistrationsWithFilters(@Path("clientId") String clientId, @Path("golferId") String golferId, @Query("filterName") String name, @Query("isPermanent") String permanent, @Query("isActive") String active, @Query("isFuture") String future);

    @Headers("API-VERSION: 2")
    @GET("/clients/{clientId}/golfers/{golferId}/guests")
    Call<GuestRegistration> getGuestRegistrationsWithFilters(@Path("clientId") String clientId, @Path("golferId") String golferId, @Query("filterName") String name, @Query("isPermanent") String permanent, @Query("isActive") String active, @Query("isFuture") String future, @Query("guestId") int guestId);

    /**
     * The guest is sent as the request body, serialized by the configured Retrofit converter,
     * while guestId goes into the path.
     */
    @Headers("API-VERSION: 2")
    @POST("/clients/{clientId}/golfers/{golferId}/guests/{guestId}")
    Call<ResponseBody> saveGuest(@Path("clientId") String clientId, @Path("golferId") String golferId, @Path("guestId") int guestId, @Body GuestRegistrationGuest guest);

    @DELETE("/clients/{clientId}/golfers/{golferId}/guests/{guestId}")
    Call<ResponseBody> removeGuest(@Path("clientId") String clientId, @Path("golferId") String golferId, @Path("guestId") int guestId);
}
