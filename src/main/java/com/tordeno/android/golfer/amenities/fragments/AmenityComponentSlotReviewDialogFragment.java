/*
 * Shows the same review layout as AmenityComponentSlotReviewFragment, filled by that class's
 * static bindReview, inside a dialog without a title. The view model comes from the hosting
 * activity, so the dialog shares state with the other fragments of that activity. The listener
 * must be set before the buttons can be tapped, because the button lambdas call it without a null
 * check.
 */
package com.tordeno.android.golfer.amenities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.databinding.FragmentAmenityComponentSlotReviewBinding;

/**
 * The review of the chosen slot as a dialog, for amenities without a canvas. Cancel and Continue
 * are reported with this fragment, which the listener dismisses.
 */
public class AmenityComponentSlotReviewDialogFragment extends DialogFragment {

    public interface AmenityComponentSlotReviewDialogFragmentListener {
        void cancelReview(AmenityComponentSlotReviewDialogFragment fragment);
        void continueBooking(AmenityComponentSlotReviewDialogFragment fragment);
    }

    private AmenityViewModel viewModel;
    /**
     * A plain field that is not saved; after recreation it stays null until it is set again.
     */
    private AmenityComponentSlotReviewDialogFragmentListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
        // Scoped to the activity, not the fragment, so the dialog reads the same instance as its
        // host.
        viewModel = new ViewModelProvider(requireActivity()).get(AmenityViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAmenityComponentSlotReviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_component_slot_review, container, false);
        // Passes the view lifecycle owner rather than the fragment, so the bindings follow the
        // view's life. Each lambda passes this fragment, which leaves dismissing to the listener.
        AmenityComponentSlotReviewFragment.bindReview(binding, viewModel, getViewLifecycleOwner(),
                () -> listener.cancelReview(this), () -> listener.continueBooking(this));
        return binding.getRoot();
    }

    public void setAmenityComponentSlotReviewDialogFragmentListener(AmenityComponentSlotReviewDialogFragmentListener listener) {
        this.listener = listener;
    }
}
