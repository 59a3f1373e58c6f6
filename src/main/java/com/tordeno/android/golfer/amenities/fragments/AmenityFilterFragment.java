/*
 * Lets the user edit amenity search filters on a working filter taken from the shared
 * AmenityViewModel, then apply or reset them from the toolbar. The adapter edits that working
 * filter and calls filterUpdated after each change, which switches the right button between Apply
 * and Reset. The view model receives the filter only when that button is pressed, after which the
 * screen pops itself off the activity's back stack. The left button leaves without calling the
 * view model.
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
import com.tordeno.android.golfer.amenities.adapters.AmenityFilterAdapter;
import com.tordeno.android.golfer.amenities.models.AmenityFilter;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.databinding.FragmentAmenityFilterBinding;
import com.tordeno.android.widget.DividerItemDecoration;
import com.tordeno.android.widget.ToolbarView;

public class AmenityFilterFragment extends Fragment implements ToolbarView.ToolbarViewListener, AmenityFilterAdapter.AmenityFilterAdapterListener {
    private FragmentAmenityFilterBinding binding;
    private AmenityViewModel viewModel;
    private AmenityFilter filter;
    /**
     * True while the right button means Reset; the button label is kept in step with this flag.
     */
    private boolean canReset;

    public static AmenityFilterFragment newInstance() {
        return new AmenityFilterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(AmenityViewModel.class);
        // Works on the result of AmenityFilter.clone, so edits reach the view model only through
        // updateFilter. A filter already marked filtered opens with Reset offered.
        filter = AmenityFilter.clone(viewModel.getAmenityFilter());
        canReset = filter.filtered;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.amenityFilterToolbarView.setToolbarViewListener(this);
        binding.amenityFilterToolbarView.setRightOptionText(canReset ? "Reset" : "Apply");
        binding.amenityFilterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter gets the working filter, its start date and time, and the duration choices
        // from the view model's filter settings.
        binding.amenityFilterRecyclerView.setAdapter(new AmenityFilterAdapter(getContext(), filter.getStartDateTime(), filter, viewModel.getFilterSettings().durations, this));
        binding.amenityFilterRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0));
    }

    private void goBack() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void leftOptionClicked() {
        goBack();
    }

    @Override
    public void rightOptionClicked() {
        // Apply marks the working filter as filtered before handing it over with updateFilter;
        // Reset leaves it unused and calls resetFilter instead.
        if (!canReset) {
            filter.filtered = true;
            viewModel.updateFilter(filter, true);
        } else {
            viewModel.resetFilter(true);
        }
        goBack();
    }

    @Override
    public void filterUpdated() {
        // After an edit, a filtered working filter offers Apply and an unfiltered one offers
        // Reset. Example: an active filter opens with Reset, and once the adapter reports a change
        // with filtered true, the button becomes Apply.
        canReset = !filter.filtered;
        binding.amenityFilterToolbarView.setRightOptionText(filter.filtered ? "Apply" : "Reset");
    }
}
