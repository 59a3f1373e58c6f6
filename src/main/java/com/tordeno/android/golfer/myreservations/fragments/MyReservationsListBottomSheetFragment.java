/*
 * A bottom sheet that shows one reservation's title and a tappable row for each recognised action,
 * then reports the chosen action to a listener. newInstance stores the reservation in the
 * arguments bundle and onCreate reads it back. onViewCreated then sets the title and calls setupUI
 * to add the option rows, which assumes the fragment was created through newInstance. A tap
 * dismisses the sheet and passes the row's id, which is the action's index in the reservation's
 * action list.
 */
package com.tordeno.android.golfer.myreservations.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.myreservations.enums.MyReservationAction;
import com.tordeno.android.golfer.myreservations.models.MyReservation;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

public class MyReservationsListBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String MY_RESERVATION_KEY = "reservation_key";

    // UI Elements
    private CustomTextView titleTextView;
    /**
     * Container that setupUI fills with one text row per action.
     */
    private LinearLayout optionsLinearLayout;

    // Listeners
    private MyReservationsListBottomSheetListener listener;

    // Key Data
    private MyReservation myReservation;

    // Callback
    public interface MyReservationsListBottomSheetListener {
        /**
         * optionId is the index of the chosen action in myReservation's actions, not an enum
         * ordinal.
         */
        void onOptionClicked(MyReservationsListBottomSheetFragment myReservationsListBottomSheetFragment, MyReservation myReservation, int optionId);
    }

    public static MyReservationsListBottomSheetFragment newInstance(MyReservation myReservation) {
        MyReservationsListBottomSheetFragment fragment = new MyReservationsListBottomSheetFragment();

        Bundle args = new Bundle();
        // Passing the reservation as a Parcelable in the arguments bundle lets the framework
        // restore it when it recreates the fragment.
        args.putParcelable(MY_RESERVATION_KEY, myReservation);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            myReservation = getArguments().getParcelable(MY_RESERVATION_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_reservations_list_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTextView = view.findViewById(R.id.mrl_bottom_sheet_title_text_view);
        titleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16);
        titleTextView.setText(myReservation.firstText);

        optionsLinearLayout = view.findViewById(R.id.mrl_options_linear_layout);

        setupUI();
    }

    private void setupUI() {

        // Each view id is the loop index i, so skipped UNKNOWN entries leave gaps. If getAction
        // returns VIEW, UNKNOWN and CANCEL for indices 0 to 2, the sheet shows two rows with ids 0
        // and 2, and tapping Cancel sends optionId 2.
        for (int i = 0; i < myReservation.actions.size(); i++) {
            MyReservationAction action = myReservation.getAction(i);

            if(action == MyReservationAction.UNKNOWN) continue;

            CustomTextView textView = new CustomTextView(getContext());
            textView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16);
            textView.setId(i);
            textView.setText(action.getDisplayString(myReservation.getType()));
            textView.setOnClickListener(this);
            // Cancel is drawn in the error colour to set it apart from the other options.
            if (action == MyReservationAction.CANCEL) {
                textView.setTextColor(getResources().getColor(R.color.errorred, null));
            } else {
                textView.setTextColor(getResources().getColor(R.color.black, null));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 16 dp is converted to pixels for this device and applied on all four sides.
            int margin = Common.convertDpToPx(16, getContext());
            params.setMargins(margin, margin, margin, margin);
            textView.setLayoutParams(params);

            optionsLinearLayout.addView(textView);
        }

    }

    public void setListener(MyReservationsListBottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap is ignored and the sheet stays open.
        if(listener == null) return;

        // Dismisses before the callback, so the sheet closes whatever the listener does next.
        dismiss();

        listener.onOptionClicked(this, myReservation, view.getId());
    }
}
