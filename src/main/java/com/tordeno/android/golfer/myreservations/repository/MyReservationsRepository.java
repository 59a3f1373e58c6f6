/*
 * Runs the reservation network calls through the Retrofit service and reports each one as LiveData
 * holding a Resource that moves from loading to success or error. The internal and external list
 * LiveData are created on first use and then reused, so every caller gets the same object and sees
 * the latest result. Each new list request replaces the stored Call, and the callbacks check it so
 * that only the newest answer is posted. performAction instead builds a fresh LiveData per call.
 * Values are set with setValue, so these methods and callbacks must run on the main thread.
 */
package com.tordeno.android.golfer.myreservations.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import com.tordeno.android.golfer.myreservations.models.MyReservationRequest;
import com.tordeno.android.golfer.myreservations.models.MyReservations;
import com.tordeno.android.golfer.myreservations.services.MyReservationsService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Resource;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReservationsRepository {

    private MyReservationsService service;

    /**
     * Created lazily by the list getters and kept, so observers of an earlier returned object also
     * receive the states of later requests.
     */
    private MutableLiveData<Resource<MyReservations>> myInternalReservationsResource;
    private MutableLiveData<Resource<MyReservations>> myExternalReservationsResource;
    // The list requests last sent; an answer to an earlier one, which a newer one replaced, is
    // dropped.
    private Call<MyReservations> myInternalReservationsCall;
    private Call<MyReservations> myExternalReservationsCall;

    public MyReservationsRepository() {
        this.service = Common.getRetrofit().create(MyReservationsService.class);
    }

    public LiveData<Resource<MyReservations>> getMyInternalReservations(MyReservationParams myReservationParams) {
        if (myInternalReservationsResource == null) {
            myInternalReservationsResource = new MutableLiveData<>();
        }

        // Observers see loading first, and no earlier data is kept in it.
        myInternalReservationsResource.setValue(Resource.loading(null));

        myInternalReservationsCall = service.getInternalReservations(
                myReservationParams.getInternalFeaturesString(),
                myReservationParams.getInternalFeaturesTagsMap(),
                myReservationParams.getPage()
        );
        myInternalReservationsCall.enqueue(new Callback<MyReservations>() {
            @Override
            public void onResponse(@NonNull Call<MyReservations> call, @NonNull Response<MyReservations> response) {
                // The replaced request is not cancelled. It still completes, and its result is
                // discarded here.
                if (call != myInternalReservationsCall) {
                    return;
                }
                // A successful status with a null body counts as an error, like any non-2xx
                // status.
                if (response.isSuccessful() && response.body() != null) {
                    myInternalReservationsResource.setValue(Resource.success(response.body()));
                    return;
                }

                // The internal list reports the message "Error", while the external list below
                // uses null.
                myInternalReservationsResource.setValue(Resource.error("Error", null));
            }

            @Override
            public void onFailure(@NonNull Call<MyReservations> call, @NonNull Throwable t) {
                if (call != myInternalReservationsCall) {
                    return;
                }
                myInternalReservationsResource.setValue(Resource.error("Error", null));
            }
        });

        return myInternalReservationsResource;
    }

    public LiveData<Resource<MyReservations>> getMyExternalReservations(MyReservationParams myReservationParams) {
        if (myExternalReservationsResource == null) {
            myExternalReservationsResource = new MutableLiveData<>();
        }

        myExternalReservationsResource.setValue(Resource.loading(null));
        // Only the single external feature string is sent; tags and page play no part in this
        // list.
        myExternalReservationsCall = service.getExternalReservations(myReservationParams.getExternalFeature());
        myExternalReservationsCall.enqueue(new Callback<MyReservations>() {
            @Override
            public void onResponse(@NonNull Call<MyReservations> call, @NonNull Response<MyReservations> response) {
                if (call != myExternalReservationsCall) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    myExternalReservationsResource.setValue(Resource.success(response.body()));
                }
                else {
                    myExternalReservationsResource.setValue(Resource.error(null, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<MyReservations> call, @NonNull Throwable t) {
                if (call != myExternalReservationsCall) {
                    return;
                }
                myExternalReservationsResource.setValue(Resource.error(null, null));
            }
        });

        return myExternalReservationsResource;
    }

    public LiveData<Resource<MyReservationRequest>> performAction(MyReservationRequest myReservationRequest) {
        // A new LiveData per call, so concurrent actions each report on their own object and none
        // is dropped as stale.
        MutableLiveData<Resource<MyReservationRequest>> performActionResource = new MutableLiveData<>();

        // Every state carries the request, so an observer can tell which reservation and action a
        // result belongs to.
        performActionResource.setValue(Resource.loading(myReservationRequest));
        service.performAction(myReservationRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Success needs a 2xx status and a non-null body; the body content itself is never
                // read.
                if (response.isSuccessful() && response.body() != null) {
                    performActionResource.setValue(Resource.success(myReservationRequest));
                }
                else {
                    performActionResource.setValue(Resource.error(null, myReservationRequest));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                performActionResource.setValue(Resource.error(null, myReservationRequest));
            }
        });

        return performActionResource;
    }
}
