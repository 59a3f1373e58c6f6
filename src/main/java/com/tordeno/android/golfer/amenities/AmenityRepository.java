/*
 * Wraps the amenity REST calls in LiveData so screens can observe each request as loading, then
 * success or error. Each method sets loading synchronously, queues the Retrofit call and sets the
 * outcome from its callback, so callers must be on the main thread, where setValue is allowed.
 * One-off fetches return a fresh LiveData per call. Component availability, neighbor slots, hold
 * cancellation and booking reuse one lazily created LiveData each, so repeated calls report
 * through the same object. A reservation goes through holdReservation, then bookReservation or the
 * three-argument cancelReservation on the resulting hold.
 */
package com.tordeno.android.golfer.amenities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordeno.android.golfer.amenities.models.Amenity;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.models.AmenityFilterSettings;
import com.tordeno.android.golfer.amenities.models.AmenityReservationBookRequest;
import com.tordeno.android.golfer.amenities.models.AmenityReservationHoldResponse;
import com.tordeno.android.golfer.amenities.models.AmenityReservationRequest;
import com.tordeno.android.golfer.amenities.models.AmenityReservations;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmenityRepository {
    /**
     * Built from the app's shared Retrofit instance; the relative paths in AmenityService resolve
     * against its base URL.
     */
    private AmenityService service = Common.getRetrofit().create(AmenityService.class);
    /**
     * These four are created on first use and then reused, so an observer of one call also sees
     * the loading state and results of later calls to the same method. An earlier call that is
     * still running writes its result into the same object when it finishes.
     */
    private MutableLiveData<Resource<AmenityComponent>> componentResource;
    private MutableLiveData<Resource<ResponseBody>> cancelHoldResource;
    private MutableLiveData<Resource<ResponseBody>> bookingResource;
    private MutableLiveData<Resource<AmenityComponent.NeighborSlots>> neighborResource;

    /**
     * Each call gets a new LiveData. A successful status with a null body counts as an error, and
     * every failure carries the message "Error".
     */
    public MutableLiveData<Resource<Amenity>> fetchAmenity(String id) {
        MutableLiveData<Resource<Amenity>> amenityResource = new MutableLiveData<>();
        amenityResource.setValue(Resource.loading(null));

        service.getAmenity(id).enqueue(new Callback<Amenity>() {
            @Override
            public void onResponse(Call<Amenity> call, Response<Amenity> response) {
                if (response.isSuccessful() && response.body() != null) {
                    amenityResource.setValue(Resource.success(response.body()));
                } else {
                    amenityResource.setValue(Resource.error("Error", null));
                }
            }

            @Override
            public void onFailure(Call<Amenity> call, Throwable t) {
                amenityResource.setValue(Resource.error("Error", null));
            }
        });

        return amenityResource;
    }

    public MutableLiveData<Resource<AmenityFilterSettings>> fetchFilterSettings(String id, ArrayList<Integer> option) {
        MutableLiveData<Resource<AmenityFilterSettings>> filterSettingsResource = new MutableLiveData<>();
        filterSettingsResource.setValue(Resource.loading(null));
        // Joins option ids with commas, so [3, 7] becomes "3,7". An empty list gives an empty
        // string, and a null list gives null, which Retrofit leaves out of the query.
        service.getFilterSettings(id, StringUtils.join(option, ",")).enqueue(new Callback<AmenityFilterSettings>() {
            @Override
            public void onResponse(Call<AmenityFilterSettings> call, Response<AmenityFilterSettings> response) {
                if (response.isSuccessful() && response.body() != null) {
                    filterSettingsResource.setValue(Resource.success(response.body()));
                } else {
                    filterSettingsResource.setValue(Resource.error("Error", null));
                }
            }

            @Override
            public void onFailure(Call<AmenityFilterSettings> call, Throwable t) {
                filterSettingsResource.setValue(Resource.error("Error", null));
            }
        });
        return filterSettingsResource;
    }

    public MutableLiveData<Resource<AmenityComponent>> fetchComponent(String amenityId, String componentId,
                                                                      int interval, int date, boolean filtered) {
        // Created only on the first call; later calls reset the same object to loading before
        // queuing the new request, so observers drop the previous result first.
        if (componentResource == null) {
            componentResource = new MutableLiveData<>();
        }

        componentResource.setValue(Resource.loading(null));

        service.getComponent(amenityId, componentId, interval, date, filtered).enqueue(new Callback<AmenityComponent>() {
            @Override
            public void onResponse(Call<AmenityComponent> call, Response<AmenityComponent> response) {
                if (response.isSuccessful() && response.body() != null) {
                    componentResource.setValue(Resource.success(response.body()));
                } else {
                    componentResource.setValue(Resource.error("Error", null));
                }
            }

            @Override
            public void onFailure(Call<AmenityComponent> call, Throwable t) {
                componentResource.setValue(Resource.error("Error", null));
            }
        });

        return componentResource;
    }

    /**
     * Follows the same shared-LiveData pattern as fetchComponent; startTime and endTime are sent
     * as the startDateTime and endDateTime query parameters.
     */
    public MutableLiveData<Resource<AmenityComponent.NeighborSlots>> getNeighboringSlots(String amenityId, String componentId, int interval, int startTime, int endTime) {
        if(neighborResource == null) {
            neighborResource = new MutableLiveData<>();
        }
        neighborResource.setValue(Resource.loading(null));

        service.getNeighboringSlots(amenityId, componentId, interval, startTime, endTime).enqueue(new Callback<AmenityComponent.NeighborSlots>() {
            @Override
            public void onResponse(Call<AmenityComponent.NeighborSlots> call, Response<AmenityComponent.NeighborSlots> response) {
                if (response.isSuccessful() && response.body() != null) {
                    neighborResource.setValue(Resource.success(response.body()));
                } else {
                    neighborResource.setValue(Resource.error("Error", null));
                }
            }

            @Override
            public void onFailure(Call<AmenityComponent.NeighborSlots> call, Throwable t) {
                neighborResource.setValue(Resource.error("Error", null));
            }
        });
        return neighborResource;
    }

    public MutableLiveData<Resource<AmenityReservationRequest>> holdReservation(AmenityReservationRequest request, ArrayList<Integer> ids) {
        MutableLiveData<Resource<AmenityReservationRequest>> reservationRequestResource = new MutableLiveData<>();
        reservationRequestResource.setValue(Resource.loading(null));

        // If the request already carries a hold, its booking id is sent as bookingId. Otherwise
        // the id stays null and Retrofit drops that query parameter.
        Integer id = null;
        if (request.bookingHold != null) {
            id = request.bookingHold.bookingId;
        }

        service.createHold(String.valueOf(request.amenityId), request.componentId, id,
                StringUtils.join(ids, ","), request).enqueue(new Callback<AmenityReservationHoldResponse>() {
            @Override
            public void onResponse(Call<AmenityReservationHoldResponse> call, Response<AmenityReservationHoldResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Mutates the caller's request: the server's hold response replaces
                    // bookingHold and the same request object is emitted, so a later
                    // holdReservation with it sends this hold's booking id.
                    request.bookingHold = response.body();
                    reservationRequestResource.setValue(Resource.success(request));
                } else {
                    // Unlike the other failures here, a rejected hold carries the server's own
                    // message when getErrorMessage can read one.
                    reservationRequestResource.setValue(Resource.error(getErrorMessage(response), null));
                }
            }

            @Override
            public void onFailure(Call<AmenityReservationHoldResponse> call, Throwable t) {
                reservationRequestResource.setValue(Resource.error("Error", null));
            }
        });

        return reservationRequestResource;
    }

    /**
     * Releases a hold with a DELETE on the hold URL; the one-argument overload below cancels a
     * reservation instead. Success needs only a 2xx status, so an empty body still counts as
     * success and the emitted value may hold null.
     */
    public MutableLiveData<Resource<ResponseBody>> cancelReservation(int amenityId, int componentId, int bookingId) {
        if (cancelHoldResource == null) {
            cancelHoldResource = new MutableLiveData<>();
        }

        cancelHoldResource.setValue(Resource.loading(null));

        service.cancelHold(String.valueOf(amenityId), componentId, bookingId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    cancelHoldResource.setValue(Resource.success(response.body()));
                } else {
                    cancelHoldResource.setValue(Resource.error("Error", null));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cancelHoldResource.setValue(Resource.error("Error", null));
            }
        });

        return cancelHoldResource;
    }

    /**
     * Confirms the held booking with a PUT to the same hold URL, using the same reuse pattern and
     * 2xx-only success rule as the hold cancellation.
     */
    public MutableLiveData<Resource<ResponseBody>> bookReservation(int amenityId, int componentId, int bookingId, AmenityReservationBookRequest bookRequest) {
        if (bookingResource == null) {
            bookingResource = new MutableLiveData<>();
        }

        bookingResource.setValue(Resource.loading(null));

        service.bookReservation(String.valueOf(amenityId), componentId, bookingId, bookRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    bookingResource.setValue(Resource.success(response.body()));
                } else {
                    bookingResource.setValue(Resource.error("Error", null));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                bookingResource.setValue(Resource.error("Error", null));
            }
        });

        return bookingResource;
    }

    /**
     * Returns the raw response text instead of a parsed model. The status is not checked: on a
     * non-2xx status Retrofit's body() is null, so calling string() throws and the catch reports
     * an error, as it does when reading the body fails.
     */
    public LiveData<Resource<String>> getBookings(String amenityId, int startDateTime, int endDateTime) {
        MutableLiveData<Resource<String>> bookings = new MutableLiveData<>();
        bookings.setValue(Resource.loading(null));
        service.getBookings(amenityId, startDateTime, endDateTime).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // string() reads the whole body into memory and closes it.
                    bookings.setValue(Resource.success(response.body().string()));
                } catch (Exception e) {
                    e.printStackTrace();
                    bookings.setValue(Resource.error("Error", null));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                bookings.setValue(Resource.error("Error", null));
            }
        });
        return bookings;
    }

    /**
     * This method and the two after it report errors with a null message rather than "Error", and
     * each success needs a non-null body.
     */
    public LiveData<Resource<AmenityReservations>> getAmenityReservations() {
        MutableLiveData<Resource<AmenityReservations>> reservationsResource = new MutableLiveData<>();
        reservationsResource.setValue(Resource.loading(null));

        service.getAmenityReservations().enqueue(new Callback<AmenityReservations>() {
            @Override
            public void onResponse(Call<AmenityReservations> call, Response<AmenityReservations> response) {
                if (response.isSuccessful() && response.body() != null) {
                    reservationsResource.setValue(Resource.success(response.body()));
                } else {
                    reservationsResource.setValue(Resource.error(null, null));
                }
            }

            @Override
            public void onFailure(Call<AmenityReservations> call, Throwable t) {
                reservationsResource.setValue(Resource.error(null, null));
            }
        });

        return reservationsResource;
    }

    public LiveData<Resource<ResponseBody>> checkInToReservation(int id) {
        MutableLiveData<Resource<ResponseBody>> checkInResource = new MutableLiveData<>();
        checkInResource.setValue(Resource.loading(null));

        service.checkInToReservation(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    checkInResource.setValue(Resource.success(response.body()));
                } else {
                    checkInResource.setValue(Resource.error(null, null));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                checkInResource.setValue(Resource.error(null, null));
            }
        });

        return checkInResource;
    }

    /**
     * Cancels a reservation by its id alone; the three-argument overload above releases a hold
     * instead.
     */
    public LiveData<Resource<ResponseBody>> cancelReservation(int id) {
        MutableLiveData<Resource<ResponseBody>> cancelResource = new MutableLiveData<>();
        cancelResource.setValue(Resource.loading(null));

        service.cancelReservation(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    cancelResource.setValue(Resource.success(response.body()));
                } else {
                    cancelResource.setValue(Resource.error(null, null));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cancelResource.setValue(Resource.error(null, null));
            }
        });
        return cancelResource;
    }


    // ---------
    // Private
    // ---------
    private String getErrorMessage(Response response) {
        // Reads the error body as JSON and returns its "error" field, so {"error":"Slot
        // unavailable"} yields "Slot unavailable". Non-JSON text or a missing field throws
        // JSONException, and a failed read throws IOException; both fall back to "Error". Reading
        // consumes the error body.
        try {
            JSONObject errorObject = new JSONObject(response.errorBody().string());
            return errorObject.getString("error");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return "Error";
    }
}
