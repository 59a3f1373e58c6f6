/*
 * Shows the review step for the currently chosen amenity slot and passes the user's decisions to a
 * listener given at creation. The fragment and its dialog form share bindReview, which wires the
 * layout to the activity-scoped AmenityViewModel, so both read and change the same current slot.
 * The calls run in a fixed order: onCreate fetches the view model, onCreateView binds the layout
 * to it and to the listener, and onViewCreated posts the height report to run after layout.
 */
package com.tordeno.android.golfer.amenities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.databinding.FragmentAmenityComponentSlotReviewBinding;

/**
 * Review of the chosen slot in the canvas bottom sheet: the slot's component, date and time, the
 * neighbouring slots through the top bar's arrows, Cancel and Continue. Reports its height so the
 * sheet can show exactly this much.
 */
public class AmenityComponentSlotReviewFragment extends Fragment {

    /**
     * Callbacks to the host: heightDetermined receives the laid-out view height in pixels, and the
     * other two run when Cancel and Continue are tapped.
     */
    public interface AmenityComponentSlotReviewFragmentListener {
        void heightDetermined(int height);
        void cancelReview();
        void continueBooking();
    }

    /**
     * Fetched from the activity's ViewModelProvider, so the activity and its other fragments use
     * this same instance, and a slot picked with the arrows is seen by all of them.
     */
    private AmenityViewModel viewModel;
    private AmenityComponentSlotReviewFragmentListener listener;

    /**
     * The listener lives only in a field, not in the arguments bundle, so it must be passed here;
     * an instance made with the no-argument constructor has none.
     */
    public static AmenityComponentSlotReviewFragment newInstance(AmenityComponentSlotReviewFragmentListener listener) {
        AmenityComponentSlotReviewFragment fragment = new AmenityComponentSlotReviewFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which hands this view model to bindReview.
        viewModel = new ViewModelProvider(requireActivity()).get(AmenityViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAmenityComponentSlotReviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_component_slot_review, container, false);
        // Both method references are bound to listener at this point, so listener must already be
        // set; Java throws a NullPointerException when a method reference is bound to null.
        bindReview(binding, viewModel, getViewLifecycleOwner(), listener::cancelReview, listener::continueBooking);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The height is read inside the posted runnable rather than here, because before the first
        // layout pass getHeight() returns 0.
        super.onViewCreated(view, savedInstanceState);
        // The height is known once the view has been laid out.
        view.post(() -> listener.heightDetermined(view.getHeight()));
    }

    /**
     * Binds a review to the view model: Cancel and Continue run the given actions, and the top
     * bar's arrows (shown only when that neighbour exists) select the neighbouring slot. The dialog
     * form of the review uses it too.
     */
    static void bindReview(FragmentAmenityComponentSlotReviewBinding binding, AmenityViewModel viewModel,
                           LifecycleOwner owner, Runnable cancel, Runnable proceed) {
        // Setting a lifecycle owner lets the layout's LiveData expressions refresh the views while
        // the owner is active; without one they keep their first values.
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(owner);
        // Cancel and Continue only run the Runnables they are given: the fragment passes its
        // listener's methods, and another caller can pass its own actions.
        binding.amenityComponentReviewCancelButton.setOnClickListener(view -> cancel.run());
        binding.amenityComponentReviewContinueButton.setOnClickListener(view -> proceed.run());
        binding.amenityComponentSlotsTopBarReviewLayout.amenityBottomSheetPreviousImageButton.setOnClickListener(view -> {
            // neighboringSlots is read when the arrow is tapped, not at bind time, so each tap
            // steps from the latest current slot; after two taps on next, a third moves on from
            // the slot the second tap reached.
            AmenityComponent.NeighborSlots neighbors = viewModel.neighboringSlots.getValue().data;
            viewModel.updateCurrentComponentSlot(neighbors.previous);
        });
        // Mirrors the previous-arrow handler, moving to the following slot instead.
        binding.amenityComponentSlotsTopBarReviewLayout.amenityBottomSheetNextImageButton.setOnClickListener(view -> {
            AmenityComponent.NeighborSlots neighbors = viewModel.neighboringSlots.getValue().data;
            viewModel.updateCurrentComponentSlot(neighbors.next);
        });
    }
}
