/*
 * Gives screens that list reservations a view model that forwards the list, check-in and cancel
 * requests to an AmenityRepository and returns its LiveData of Resource results.
 */
package com.tordeno.android.golfer.amenities.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.tordeno.android.golfer.amenities.AmenityRepository;
import com.tordeno.android.golfer.amenities.models.AmenityReservations;
import com.tordeno.android.util.Resource;

import okhttp3.ResponseBody;

/**
 * Thin pass-through to the repository, which is created once per ViewModel. Each call returns a
 * new LiveData.
 */
public class AmenityReservationsListViewModel extends ViewModel {

    /**
     * Created in the constructor and kept for the view model's lifetime, so it outlives
     * configuration changes of the screen.
     */
    private AmenityRepository repository;

    public AmenityReservationsListViewModel() {
        this.repository = new AmenityRepository();
    }

    public LiveData<Resource<AmenityReservations>> getAmenityReservations() {
        return repository.getAmenityReservations();
    }

    /**
     * Passes the id straight through; the options sheet shows its Check In row only when
     * AmenityReservation.canCheckIn is true.
     */
    public LiveData<Resource<ResponseBody>> checkInToReservation(int reservationId) {
        return repository.checkInToReservation(reservationId);
    }

    public LiveData<Resource<ResponseBody>> cancelReservation(int reservationId) {
        return repository.cancelReservation(reservationId);
    }
}
