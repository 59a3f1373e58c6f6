/*
 * Presents a held amenity reservation for final confirmation: it lists the participants, counts
 * down the booking hold in the toolbar, and lets the user add or remove participants, extend an
 * expired hold, book, or back out. The activity-scoped AmenityViewModel supplies the request in
 * onCreate and the participant list through its guests LiveData, whose observer pushes each list
 * into the adapter. Participant edits go to the view model, not to the adapter. The adapter calls
 * back into bookReservation, addParticipants and removeParticipant. Cancelling and completion
 * reach the host only through the listener passed to setListener, so without one those outcomes
 * are dropped.
 */
package com.tordeno.android.golfer.amenities.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.activities.AmenityActivity;
import com.tordeno.android.golfer.amenities.adapters.AmenityConfirmationAdapter;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.amenities.models.AmenityReservationRequest;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.databinding.FragmentAmenityConfirmationBinding;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.DividerItemDecoration;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

public class AmenityConfirmationFragment extends Fragment implements
        AmenityConfirmationAdapter.AmenityConfirmationAdapterListener,
        AmenityAddGuestFragment.AmenityAddGuestFragmentListener,
        ToolbarView.ToolbarViewListener {

    /**
     * Implemented by the host. The cancelHold flag is false when the user backs out from the
     * toolbar, and true when an expired hold or one that could not be extended sends them to start
     * over.
     */
    public interface AmenityConfirmationFragmentListener {
        void cancelHold(boolean startOver);
        void bookingComplete();
    }

    private FragmentAmenityConfirmationBinding binding;
    private AmenityViewModel viewModel;
    private AmenityReservationRequest request;
    private AmenityConfirmationFragmentListener listener;
    private AmenityConfirmationAdapter adapter;
    /**
     * Set when the countdown ends. onResume reads it to show the expiry dialog that onFinish held
     * back, and showTimerFinishedDialog clears it.
     */
    private boolean timerFinished;
    /**
     * Replaced on each startCountdownTimer call, both from onViewCreated and after a successful
     * extension. It is cancelled in onDestroyView so that onTick stops writing into the binding of
     * a destroyed view.
     */
    private CountDownTimer timer;

    public static AmenityConfirmationFragment newInstance() {
        return new AmenityConfirmationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares one view model instance with any other
        // fragment of the same activity that requests it.
        viewModel = new ViewModelProvider(requireActivity()).get(AmenityViewModel.class);
        // Takes the request out of the view model's resource when one exists; otherwise starts
        // from an empty AmenityReservationRequest.
        if (viewModel.reservationRequestResource.getValue() != null) {
            this.request = viewModel.reservationRequestResource.getValue().data;
        } else {
            this.request = new AmenityReservationRequest();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_confirmation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.amenityConfirmationToolbarView.setToolbarViewListener(this);
        // The adapter gets the request together with the amenity's slot capacity, logo and default
        // participant image, and reports user actions back through this fragment as its listener.
        adapter = new AmenityConfirmationAdapter(this.request, this, viewModel.getAmenity().slotMaxCapacity, viewModel.getAmenity().logoURL, viewModel.getAmenity().defaultParticipantImageUrl);
        binding.amenityConfirmationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.amenityConfirmationRecyclerView.setAdapter(adapter);
        binding.amenityConfirmationRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0));
        // Both run for every new view. Returning from the back stack therefore re-attaches the
        // guests observer to the new view lifecycle and restarts the countdown from the hold's
        // current expiration time.
        addObservers();
        startCountdownTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches an expiry that happened while the member picker was in front.
        if (timerFinished) { showTimerFinishedDialog(); }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated starts a new countdown with the next view.
        timer.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 198 is the request code used when MemberListActivity is launched in addParticipants. The
        // picked members come back as the selected_members parcelable list and are added through
        // the view model, whose guests observer then refreshes the adapter.
        if (requestCode == 198 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList people = data.getParcelableArrayListExtra("selected_members");
            viewModel.addMemberParticipants(people);
        }
    }

    private void addObservers() {
        // Bound to the view lifecycle, so the observer goes away with the view and is added again
        // in the next onViewCreated.
        viewModel.guests.observe(getViewLifecycleOwner(), attendees -> {
            adapter.refreshParticipants(attendees);
        });
    }

    private void startCountdownTimer() {
        timerFinished = false;
        long nowMilliseconds = System.currentTimeMillis();
        // expirationTime is compared against the current time in whole seconds, and the difference
        // is then scaled to milliseconds. Example: now is 1,000,500 ms, which gives 1000 s; an
        // expirationTime of 1300 leaves 300 s, so the timer runs 300,000 ms and starts at about
        // 5:00.
        long millisecondsUntilFinished = request.bookingHold.expirationTime - (int) (nowMilliseconds/1000);
        millisecondsUntilFinished *= 1000;
        timer = new CountDownTimer(millisecondsUntilFinished, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and leftover seconds, padding the seconds
                // to two digits. Example: 125,400 ms gives 2 minutes and 125 - 120 = 5 seconds,
                // shown as 2:05.
                int minutes = (int) (millisUntilFinished / 60000);
                int seconds = (int) (millisUntilFinished / 1000) - (minutes * 60);
                String leadingZero = (seconds < 10) ? "0" : "";
                binding.amenityConfirmationToolbarView.setRightOptionText(minutes + ":" + leadingZero + seconds);
            }

            @Override
            public void onFinish() {
                // Set before the activity check so onResume can still show the dialog when it is
                // held back here.
                timerFinished = true;
                // While the member picker is open the dialog waits until onResume
                if (!(ApplicationPS.sharedInstance.getCurrentActivity() instanceof MemberListActivity)) {
                    showTimerFinishedDialog();
                }
            }
        };
        timer.start();
    }

    private void extendHoldTime() {
        // Requests a new hold and follows the returned resource. LOADING shows the progress
        // dialog. ERROR, or an unusable result, shows the extension error. A SUCCESS carrying a
        // positive expirationTime copies that time into the request and starts a fresh countdown
        // from it.
        viewModel.holdReservation(true).observe(getViewLifecycleOwner(), holdResource -> {
            switch (holdResource.status) {
                case SUCCESS: {
                    showProgressDialog(false, null);
                    // A success without a hold, or with an expirationTime of zero or less, is
                    // treated as a failure, since the countdown would have no time to run.
                    if (holdResource.data != null && holdResource.data.bookingHold != null && holdResource.data.bookingHold.expirationTime > 0) {
                        request.bookingHold.expirationTime = holdResource.data.bookingHold.expirationTime;
                        startCountdownTimer();
                    } else {
                        showHoldExtensionErrorDialog();
                    }
                    break;
                }
                case ERROR: {
                    showProgressDialog(false, null);
                    showHoldExtensionErrorDialog();
                    break;
                }
                case LOADING: {
                    showProgressDialog(true, "Extending time...");
                    break;
                }
            }
        });
    }

    /**
     * Forwards to the host only when a listener was set; otherwise the request to leave is
     * ignored.
     */
    private void cancelHold(boolean startOver) {
        if (listener != null) {
            listener.cancelHold(startOver);
        }
    }

    private void showProgressDialog(boolean isVisible, String message) {
        // Progress is shown only when the host activity is a ProgressDialogActivity; in any other
        // activity, both showing and hiding do nothing.
        if (getActivity() instanceof ProgressDialogActivity) {
            ProgressDialogActivity progressDialogActivity = (ProgressDialogActivity)getActivity();
            if (isVisible) {
                progressDialogActivity.startProgress(message);
            } else {
                progressDialogActivity.endProgress();
            }

        }
    }

    private void showHoldExtensionErrorDialog() {
        if (getContext() != null) {
            // The OK action does the same as Start Over in the expiry dialog: it cancels the hold
            // with startOver true.
            Common.showAlertDialog(getContext(), "Error", "Sorry, could not extend your hold time at this moment", "OK", new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.cancelHold(true);
                    }
                }
            }, null);
        }
    }

    private void showTimerFinishedDialog() {
        // Shown once; onResume shows it only when onFinish held it back.
        timerFinished = false;
        // When the fragment is detached, the dialog is skipped but the flag is already cleared, so
        // it will not reappear in onResume.
        if (getContext() != null) {
            // Extend requests a new hold through extendHoldTime; Start Over cancels this hold and
            // asks the host to start over.
            Common.showAlertDialog(getContext(),
                    "Hold Time Expired",
                    "Would you like to try to extend your hold for this booking?",
                    "Extend",
                    "Start Over",
                    () -> {
                        extendHoldTime();
                    },
                    () -> {
                        cancelHold(true);
                    },
                    null);
        }
    }

    public void setListener(AmenityConfirmationFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void bookReservation() {
        // The whole booking flow, including the completion callback, runs only when the host is a
        // ProgressDialogActivity; in any other activity, the observer ignores every status.
        // LOADING starts progress, ERROR ends it and shows the resource message, and SUCCESS ends
        // it and reports bookingComplete.
        viewModel.bookReservation(request).observe(getViewLifecycleOwner(), bookingResource -> {
            if (getActivity() instanceof ProgressDialogActivity) {
                ProgressDialogActivity progressDialogActivity = (ProgressDialogActivity)getActivity();
                switch (bookingResource.status) {
                    case LOADING: {
                        progressDialogActivity.startProgress("Booking reservation");
                        break;
                    }
                    case ERROR: {
                        progressDialogActivity.endProgress();
                        if (getContext() != null) {
                            Common.showAlertDialog(getContext(), "Error", bookingResource.message,"OK",  null, null);
                        }
                        break;
                    }
                    case SUCCESS: {
                        progressDialogActivity.endProgress();
                        if (listener != null) {
                            listener.bookingComplete();
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void addParticipants() {
        // A cancelable chooser: item 0 opens the member picker, and item 1 opens the guest form.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Add Participants");
        builder.setItems(new String[]{"Members", "Guest"}, (dialog, which) -> {
            if (which == 0) {
                int maxPartySize;
                // The party limit comes from the hold when it carries maxPartySize; otherwise it
                // comes from the amenity's slot capacity.
                if (request.bookingHold != null && request.bookingHold.maxPartySize != null) {
                    maxPartySize = request.bookingHold.maxPartySize;
                } else {
                    maxPartySize = viewModel.getAmenity().slotMaxCapacity;
                }

                // Attendees with golferId 0 are counted as guests. Every other attendee's id is
                // collected so the picker receives the members already chosen.
                int numberOfGuests = 0;
                ArrayList<Integer> golferIds = new ArrayList<>();
                if (viewModel.guests.getValue() != null && viewModel.guests.getValue().size() > 0) {
                    for (AmenityAttendee attendee : viewModel.guests.getValue()) {
                        if (attendee.golferId == 0) {
                            numberOfGuests++;
                        } else {
                            golferIds.add(attendee.golferId);
                        }
                    }
                }

                Intent selectMemberIntent = new Intent(getContext(), MemberListActivity.class);
                selectMemberIntent.putExtra("mode", MemberListMode.AMENITIES);
                // The picker's limit is the party size less one and less the guests. Example:
                // maxPartySize 4 with one guest allows 4 - 1 - 1 = 2 selections.
                selectMemberIntent.putExtra("limit", maxPartySize - 1 - numberOfGuests);
                selectMemberIntent.putIntegerArrayListExtra("selected_golfer_ids", golferIds);
                selectMemberIntent.putExtra("member_group_id", viewModel.memberGroupId);
                // Must match the 198 checked in onActivityResult.
                startActivityForResult(selectMemberIntent, 198);
            } else {
                // The guest form goes into this fragment's own container through the child
                // fragment manager. It is added to the back stack so that addGuest can pop it once
                // a guest is entered.
                AmenityAddGuestFragment fragment = AmenityAddGuestFragment.newInstance();
                fragment.setListener(this);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_left_anim, R.anim.no_change_anim, R.anim.no_change_anim,R.anim.slide_out_right);
                transaction.replace(R.id.amenity_confirmation_fragment_container, fragment, AmenityActivity.ADD_GUEST_FRAGMENT_TAG);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void removeParticipant(AmenityAttendee attendee, int position) {
        if (getContext() != null) {
            Common.showAlertDialog(getContext(), "Remove Participant?",
                    "Are you sure you want to remove " + attendee.firstName + " " + attendee.lastName,
                    "Remove", "Go Back", () -> {
                // Removes by adapter position. The updated list reaches the adapter through the
                // guests observer, not directly.
                viewModel.removeGuest(position);
            },
                    null, null);
        }
    }

    @Override
    public void addGuest(AmenityAttendee guest) {
        // Adds the guest through the view model, then pops the child back stack to close the guest
        // form opened in addParticipants.
        viewModel.addGuestParticipant(guest);
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void leftOptionClicked() {
        // Backing out from the toolbar cancels the hold with startOver false.
        cancelHold(false);
    }

    @Override
    public void rightOptionClicked() {
        //Do nothing;
    }
}
