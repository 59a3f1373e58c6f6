/*
 * Shows a bottom sheet of actions for one reservation and passes the user's choice back to a
 * listener. newInstance stores the reservation in the arguments bundle and onCreate reads it back;
 * onViewCreated then fills in the title and shows or hides the Check In row from it. The listener
 * is set separately with setBottomSheetListener, and onClick tells the actions apart by comparing
 * against the two stored row views.
 */
package com.tordeno.android.golfer.amenities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityReservation;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

/**
 * Options for one reservation: Check In (only while the reservation allows it) and Cancel. The
 * sheet dismisses itself before it reports the choice.
 */
public class AmenityReservationsListBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the reservation and onCreate reads it back.
     */
    private static final String RESERVATION_KEY = "reservation_key";

    private CustomTextView checkInTextView;
    private CustomTextView cancelTextView;

    /**
     * Not kept in the arguments, so any instance that should report taps needs
     * setBottomSheetListener called on it.
     */
    private AmenityReservationsListBottomSheetListener listener;

    private AmenityReservation reservation;

    public interface AmenityReservationsListBottomSheetListener {
        void onCheckInClicked(AmenityReservationsListBottomSheetFragment fragment, AmenityReservation reservation);

        void onCancelClicked(AmenityReservationsListBottomSheetFragment fragment, AmenityReservation reservation);
    }

    /**
     * Because the reservation is a Parcelable argument rather than a plain field, the
     * FragmentManager restores it when the sheet is recreated.
     */
    public static AmenityReservationsListBottomSheetFragment newInstance(AmenityReservation reservation) {
        AmenityReservationsListBottomSheetFragment fragment = new AmenityReservationsListBottomSheetFragment();

        Bundle args = new Bundle();
        args.putParcelable(RESERVATION_KEY, reservation);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the reservation stays null.
        if (getArguments() != null) {
            reservation = getArguments().getParcelable(RESERVATION_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_amenity_reservations_list_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CustomTextView titleTextView = view.findViewById(R.id.arl_bottom_sheet_title_text_view);
        // All three rows use the same font and size multiplier.
        titleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16);
        titleTextView.setText(reservation.componentName);

        checkInTextView = view.findViewById(R.id.arl_bottom_sheet_check_in_text_view);
        checkInTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16);
        // GONE rather than INVISIBLE, so the row takes no space when check in is not allowed.
        checkInTextView.setVisibility(reservation.canCheckIn() ? View.VISIBLE : View.GONE);
        checkInTextView.setOnClickListener(this);

        cancelTextView = view.findViewById(R.id.arl_bottom_sheet_cancel_text_view);
        cancelTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16);
        cancelTextView.setOnClickListener(this);
    }

    public void setBottomSheetListener(AmenityReservationsListBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener a tap is ignored completely, and the sheet stays open.
        if (listener == null) return;

        // The sheet is dismissed before the listener runs, so any dialog or screen the listener
        // opens does not appear under this sheet.
        dismiss();

        // Compared by identity with the stored view; any other clicked view, in practice the
        // cancel row, is reported as a cancel.
        if (view == checkInTextView) {
            listener.onCheckInClicked(this, reservation);
        } else {
            listener.onCancelClicked(this, reservation);
        }
    }
}
