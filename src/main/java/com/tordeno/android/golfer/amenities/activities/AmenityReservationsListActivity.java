/*
 * Lists amenity reservations loaded through the view model in a vertical RecyclerView, with
 * pull-to-refresh and an empty-state message. Tapping a row either shows an already-checked-in
 * alert or opens a bottom sheet, and the sheet's check-in and cancel callbacks come back to this
 * activity. Each request is observed as a resource that moves through LOADING, SUCCESS and ERROR,
 * and a successful check-in or cancellation starts a fresh load of the list. The reservations
 * field holds the latest loaded list, and click positions from the adapter are looked up in it.
 */
package com.tordeno.android.golfer.amenities.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.adapters.AmenityReservationsListAdapter;
import com.tordeno.android.golfer.amenities.fragments.AmenityReservationsListBottomSheetFragment;
import com.tordeno.android.golfer.amenities.models.AmenityReservation;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityReservationsListViewModel;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

public class AmenityReservationsListActivity extends ProgressDialogActivity implements AmenityReservationsListAdapter.ReservationItemClickListener, ToolbarView.ToolbarViewListener, AmenityReservationsListBottomSheetFragment.AmenityReservationsListBottomSheetListener {

    /**
     * Intent extra key for an optional toolbar title; when it is absent or fails
     * Common.isStringValid, the default title is used.
     */
    public static final String TITLE_KEY = "reservations_title";

    private String title;
    /**
     * Replaced by each successful load, and click handlers index into it, so it must match what
     * the adapter last displayed.
     */
    private ArrayList<AmenityReservation> reservations;
    private RecyclerView recyclerView;
    private AmenityReservationsListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CustomTextView emptyMessageTextView;
    private AmenityReservationsListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amenity_reservations_list);

        title = this.getIntent().getStringExtra(TITLE_KEY);

        viewModel = new ViewModelProvider(this).get(AmenityReservationsListViewModel.class);

        // Starts empty so the adapter has a list to hold before the first load completes.
        reservations = new ArrayList<>();
        adapter = new AmenityReservationsListAdapter(this, reservations, this);

        setupUI();
    }

    private void setupUI() {

        ToolbarView toolbarView = findViewById(R.id.amenity_reservation_list_toolbar_view);
        toolbarView.setToolbarViewListener(this);

        if (Common.isStringValid(title)) {
            toolbarView.setToolbarTitle(title);
        } else {
            toolbarView.setToolbarTitle("My Amenity Reservations");
        }

        recyclerView = findViewById(R.id.amenity_reservation_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(20, 20, 20, 20));
        recyclerView.setAdapter(adapter);

        emptyMessageTextView = findViewById(R.id.amenity_reservation_list_empty_text_view);
        emptyMessageTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20);

        swipeRefreshLayout = findViewById(R.id.amenity_reservation_list_swipe_refresh_layout);
        // A pull gesture reloads through the same path as the initial load below.
        swipeRefreshLayout.setOnRefreshListener(() -> getReservations());
        getReservations();
    }

    private void getReservations() {

        // Each call observes the result returned by the view model, with this activity as the
        // lifecycle owner.
        viewModel.getAmenityReservations().observe(this, resource -> {

            switch (resource.status) {
                case LOADING:
                    // The blocking progress dialog is skipped during a pull refresh because the
                    // layout already shows its own spinner; updateUI later clears whichever of the
                    // two was started.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        startProgress("Getting reservations...");
                    }
                    break;
                case SUCCESS:
                    // The new list replaces the field before updateUI runs, so the size check and
                    // later click lookups use fresh data.
                    reservations = resource.data.reservations;
                    updateUI(true);

                    break;
                case ERROR:
                    updateUI(false);
                    break;
            }
        });

    }

    private void checkInToReservation(int reservationId) {

        viewModel.checkInToReservation(reservationId).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    startProgress("Checking In...");
                    break;

                case SUCCESS:
                    endProgress();
                    // The callback given with the dialog reloads the list, so the row reflects the
                    // check-in.
                    Common.showAlertDialog(this, "Check In Success",
                            "You have successfully checked in for your reservation",
                            "OK", () -> getReservations(), null);
                    break;

                case ERROR:
                    endProgress();
                    Common.showAlertDialog(this, "Check In Error",
                            "Sorry cannot check in for your reservation at this time.", "OK", null, null);
                    break;
            }
        });

    }

    private void cancelReservation(int reservationId) {

        viewModel.cancelReservation(reservationId).observe(this, resource -> {

            switch (resource.status) {
                case LOADING:
                    startProgress("Canceling...");
                    break;
                case SUCCESS:
                    endProgress();
                    // Success shows no dialog; the reload alone brings the list up to date.
                    getReservations();

                    break;
                case ERROR:
                    endProgress();
                    Common.showAlertDialog(this, "Cancellation Error",
                            "Sorry cannot cancel your reservation at this time.", "OK", null, null);
                    break;
            }
        });

    }


    /**
     * This overload only asks for confirmation and names the reservation's componentName; the
     * callback handed to the dialog calls the int overload, which sends the request.
     */
    private void cancelReservation(AmenityReservation reservation) {

        Common.showAlertDialog(this, "Please Confirm",
                "Cancel your reservation for " + reservation.componentName + "?", "Yes",
                "No", () -> cancelReservation(reservation.id), null, null);
    }

    /**
     * Called for both outcomes of a load. On success it chooses between the list and the empty
     * message; on failure it shows an error dialog whose callback finishes the activity.
     */
    private void updateUI(boolean success) {

        // Ends only the indicator that getReservations started: the refresh spinner for a pull,
        // and the progress dialog otherwise.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            endProgress();
        }

        if (success) {
            // With zero reservations the adapter is not refreshed; the list is hidden behind the
            // empty message instead.
            if (reservations.size() > 0) {
                emptyMessageTextView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.refresh(reservations);
            } else {
                emptyMessageTextView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            Common.showAlertDialog(this, "Error", "Sorry cannot retrieve your amenity reservations at this time.", "OK", () -> finish(), null);
        }
    }

    private void showOptionsForReservation(AmenityReservation reservation) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        AmenityReservationsListBottomSheetFragment fragment = AmenityReservationsListBottomSheetFragment.newInstance(reservation);
        fragment.setBottomSheetListener(this);
        fragment.show(fragmentTransaction, "arl_bottom_sheet");
    }


    @Override
    public void onReservationItemClicked(View caller, int position) {

        AmenityReservation reservation = reservations.get(position);
        // A reservation that can no longer be checked in and whose start time has passed is
        // treated as already checked in and gets only an alert. Every other case opens the options
        // sheet, including a future reservation that cannot be checked in yet.
        if (!reservation.canCheckIn() && reservation.isStartTimePassed()) {
            Common.showAlertDialog(this, "Reservation Alert", "You are checked in for this reservation.",
                    "OK", null, null);
        } else {
            showOptionsForReservation(reservation);
        }
    }

    @Override
    public void onDeleteButtonClicked(View caller, int position) {
        // The delete button skips the bottom sheet but still goes through the confirmation
        // overload.
        cancelReservation(reservations.get(position));
    }

    @Override
    public void leftOptionClicked() {
        onBackPressed();
    }

    @Override
    public void rightOptionClicked() {

    }

    @Override
    public void onCheckInClicked(AmenityReservationsListBottomSheetFragment fragment, AmenityReservation reservation) {
        checkInToReservation(reservation.id);
    }

    @Override
    public void onCancelClicked(AmenityReservationsListBottomSheetFragment fragment, AmenityReservation reservation) {
        cancelReservation(reservation);
    }
}
