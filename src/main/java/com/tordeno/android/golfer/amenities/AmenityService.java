/*
 * Declares the amenity REST endpoints for Retrofit, which turns each method into an HTTP call
 * whose path segments and query parameters come from the annotated arguments. The hold endpoints
 * share one URL: POST creates a hold, DELETE releases it by booking id, and PUT turns it into a
 * booking. Amenity details, filter settings, availability, neighbor slots, holds and reservation
 * lists are converted into model types. The booking list, hold release, booking, check-in and
 * cancellation return the raw body.
 */
package com.tordeno.android.golfer.amenities;

import com.tordeno.android.golfer.amenities.models.Amenity;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.models.AmenityFilterSettings;
import com.tordeno.android.golfer.amenities.models.AmenityReservationBookRequest;
import com.tordeno.android.golfer.amenities.models.AmenityReservationHoldResponse;
import com.tordeno.android.golfer.amenities.models.AmenityReservationRequest;
import com.tordeno.android.golfer.amenities.models.AmenityReservations;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AmenityService {
    @GET("amenities/{amenityId}/details")
    Call<Amenity> getAmenity(@Path("amenityId") String id);

    /**
     * encoded = true makes Retrofit treat the value as already URL-encoded and send the
     * comma-joined ids without escaping them.
     */
    @GET("amenities/{amenityId}/filterSettings")
    Call<AmenityFilterSettings> getFilterSettings(@Path("amenityId") String amenityId,
                                                  @Query(value = "optionIds", encoded = true) String optionIds);

    /**
     * interval, date and filtered become query parameters; a boolean is sent as "true" or "false".
     */
    @GET("amenities/{amenityId}/components/{componentId}/availability")
    Call<AmenityComponent> getComponent(@Path("amenityId") String amenityId,
                                        @Path("componentId") String componentId,
                                        @Query("interval") int interval,
                                        @Query("date") int date,
                                        @Query("filtered") boolean filtered);

    @GET("amenities/{amenityId}/components/{componentId}/nextAvailable")
    Call<AmenityComponent.NeighborSlots> getNeighboringSlots(@Path("amenityId") String amenityId,
                                                             @Path("componentId") String componentId,
                                                             @Query("interval") int interval,
                                                             @Query("startDateTime") int startDateTime,
                                                             @Query("endDateTime") int endDateTime);

    /**
     * bookingId is an Integer so it can be null, in which case Retrofit omits it from the query;
     * the request object is serialized as the POST body.
     */
    @POST("amenities/{amenityId}/components/{componentId}/holds")
    Call<AmenityReservationHoldResponse> createHold(
            @Path("amenityId") String amenityId,
            @Path("componentId") int componentId,
            @Query("bookingId") Integer bookingId,
            @Query(value = "optionIds", encoded = true) String optionIds,
            @Body AmenityReservationRequest request
    );

    /**
     * Releases the hold addressed by amenity, component and booking id; the raw body comes back
     * unparsed.
     */
    @DELETE("amenities/{amenityId}/components/{componentId}/holds/{bookingId}")
    Call<ResponseBody> cancelHold(@Path("amenityId") String amenityId,
                                  @Path("componentId") int componentId,
                                  @Path("bookingId") int bookingId
    );

    /**
     * Uses the same URL as the hold: a PUT carrying the book request confirms the held booking.
     */
    @PUT("amenities/{amenityId}/components/{componentId}/holds/{bookingId}")
    Call<ResponseBody> bookReservation(@Path("amenityId") String amenityId,
                                       @Path("componentId") int componentId,
                                       @Path("bookingId") int bookingId,
                                       @Body AmenityReservationBookRequest request);

    /**
     * Returns the bookings between the two time bounds as raw text for the caller to parse.
     */
    @GET("amenities/{amenityId}/bookings")
    Call<ResponseBody> getBookings(@Path("amenityId") String amenityId,
                                   @Query("startDateTime") int startDateTime,
                                   @Query("endDateTime") int endDateTime);

    @GET("amenities/bookings/my")
    Call<AmenityReservations> getAmenityReservations();

    /**
     * Reservation endpoints address a booking by its reservation id alone, with no amenity or
     * component in the path.
     */
    @PUT("amenities/bookings/{reservationId}/checkIn")
    Call<ResponseBody> checkInToReservation(@Path("reservationId") int id);

    @DELETE("amenities/bookings/{reservationId}/my")
    Call<ResponseBody> cancelReservation(@Path("reservationId") int id);

}
