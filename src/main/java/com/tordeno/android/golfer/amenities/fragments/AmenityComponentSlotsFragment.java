/*
 * Lists the time slots of the amenity component currently held by an activity-scoped
 * AmenityViewModel and lets the user step to the previous or next component and pick a slot. The
 * view model and adapter are created in onCreate, so getAmenity() must already return an amenity
 * by then. The currentComponent observer drives the list: LOADING empties it, SUCCESS hands the
 * component back to the view model and shows its slots, and ERROR shows an alert. A picked slot is
 * stamped with the current component's name and id before it is passed to the view model.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.databinding.FragmentAmenityComponentSlotsBinding;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.DividerItemDecoration;

import java.util.ArrayList;

//  MARK: - Amenity Component Slots Fragment

public class AmenityComponentSlotsFragment extends Fragment implements AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener {
    private FragmentAmenityComponentSlotsBinding binding;
    private AmenityViewModel viewModel;
    private AmenityComponentSlotsAdapter adapter;

    public AmenityComponentSlotsFragment() {

    }

    public static AmenityComponentSlotsFragment newInstance() {
        AmenityComponentSlotsFragment fragment = new AmenityComponentSlotsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this fragment shares one AmenityViewModel instance with other
        // fragments in the same activity.
        viewModel = new ViewModelProvider(this.requireActivity()).get(AmenityViewModel.class);
        // The faces flag and default image URL are read once here, so later changes to the amenity
        // do not reach the adapter.
        adapter = new AmenityComponentSlotsAdapter(new ArrayList<>(), viewModel.getAmenity().facesEnabled, viewModel.getAmenity().defaultParticipantImageUrl, this);
    }

    //  MARK: - Fragment

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_component_slots, container, false);
        binding.setViewmodel(viewModel);
        // Uses the view's lifecycle, so bound LiveData stops updating once the view is destroyed
        // even while the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.amenityComponentSlotsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        binding.amenityComponentSlotsRecyclerView.setAdapter(adapter);
        binding.amenityComponentSlotsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0));

        addObservers();
        addClickListeners();
    }

    //  MARK: - Private

    private void addObservers() {

        // Tied to the view lifecycle so a recreated view registers one observer rather than piling
        // up duplicates.
        viewModel.currentComponent.observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS: {
                    if (resource.data != null) {
                        viewModel.updateCurrentComponent(resource.data);
                        adapter.refresh(resource.data.slots);
                    }
                }
                break;

                case ERROR: {
                    if (this.getContext() != null) {
                        // The list is left as it was, which is empty when LOADING came just
                        // before.
                        Common.showAlertDialog(this.getContext(), "Error", "Sorry, something went wrong while retrieving the component slots.", "OK", null, null);
                    }
                }
                break;

                case LOADING: {
                    // Clears the old component's slots while the next one loads, so they cannot be
                    // tapped in the meantime.
                    adapter.refresh(new ArrayList<>());
                }
                break;
            }
        });
    }

    private void addClickListeners() {

        binding.amenityComponentSlotsTopBarLayout.amenityBottomSheetNextImageButton.setOnClickListener(view -> {
            // The flag is false for the next component and true for the previous one.
            viewModel.updateCurrentComponentIdFromNeighbor(false);
        });

        binding.amenityComponentSlotsTopBarLayout.amenityBottomSheetPreviousImageButton.setOnClickListener(view -> {
            viewModel.updateCurrentComponentIdFromNeighbor(true);
        });
    }

    //  MARK: - AmenityComponentSlotsAdapterListener

    @Override
    public void timeSlotSelected(AmenityComponent.Slot slot) {

        // With no loaded component, the slot is passed on without a component name or id.
        if (viewModel.currentComponent.getValue() != null && viewModel.currentComponent.getValue().data != null) {
            slot.componentName = viewModel.currentComponent.getValue().data.name;
            slot.componentId = viewModel.currentComponent.getValue().data.id;
        }
        viewModel.updateCurrentComponentSlot(slot);
    }
}
