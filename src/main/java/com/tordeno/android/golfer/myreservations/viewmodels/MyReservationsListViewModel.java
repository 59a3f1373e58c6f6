/*
 * Gives the reservations list screen access to the repository, with each method forwarding
 * straight to the one repository this ViewModel creates. Because a ViewModel outlives
 * configuration changes, the repository's reused list LiveData stays with it, so a recreated
 * screen can observe the same objects.
 */
package com.tordeno.android.golfer.myreservations.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import com.tordeno.android.golfer.myreservations.models.MyReservationRequest;
import com.tordeno.android.golfer.myreservations.models.MyReservations;
import com.tordeno.android.golfer.myreservations.repository.MyReservationsRepository;
import com.tordeno.android.util.Resource;

public class MyReservationsListViewModel extends ViewModel {

    private MyReservationsRepository repository;

    public MyReservationsListViewModel() {
        this.repository = new MyReservationsRepository();
    }

    /**
     * Each call starts a new request but returns the same LiveData each time.
     */
    public LiveData<Resource<MyReservations>> getMyInternalReservations(MyReservationParams myReservationParams) {
        return repository.getMyInternalReservations(myReservationParams);
    }

    public LiveData<Resource<MyReservations>> getMyExternalReservations(MyReservationParams myReservationParams) {
        return repository.getMyExternalReservations(myReservationParams);
    }

    public LiveData<Resource<MyReservationRequest>> performAction(MyReservationRequest myReservationRequest) {
        return repository.performAction(myReservationRequest);
    }
}
