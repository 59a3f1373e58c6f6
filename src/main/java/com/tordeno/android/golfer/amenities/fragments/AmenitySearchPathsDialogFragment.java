/*
 * Steps the user through an amenity's booking paths as a modal sequence, showing one path at a
 * time with its option buttons built in code. The current path's position is the number of options
 * picked so far. Each pick either rebuilds the button container for the next path or, once every
 * path has a pick, hands the collected option ids to the listener. Paths that are not required add
 * a Skip button, which hands over the ids picked so far at once. The dialog cannot be cancelled,
 * so the listener set through newInstance or setListener is the only way out.
 */
package com.tordeno.android.golfer.amenities.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityBookingPath;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.databinding.FragmentAmenitySearchPathsDialogBinding;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;

import java.util.ArrayList;

public class AmenitySearchPathsDialogFragment extends DialogFragment {
    public interface AmenitySearchPathsDialogFragmentListener {
        void searchPathOptionsSelected(AmenitySearchPathsDialogFragment fragment, ArrayList<Integer> selectedOptionIds);
    }

    private FragmentAmenitySearchPathsDialogBinding binding;
    private AmenityViewModel viewModel;
    private AmenitySearchPathsDialogFragmentListener listener;
    /**
     * Option ids in the order picked, one per answered path; its size is the index of the path on
     * screen.
     */
    private ArrayList<Integer> selectedOptions;

    public static AmenitySearchPathsDialogFragment newInstance(AmenitySearchPathsDialogFragmentListener listener) {
        AmenitySearchPathsDialogFragment fragment = new AmenitySearchPathsDialogFragment();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, themed with AlertDialogTheme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
        viewModel = new ViewModelProvider(requireActivity()).get(AmenityViewModel.class);
        // Starts empty on each creation, so the sequence begins at the first path.
        selectedOptions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_amenity_search_paths_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupButtons();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Dims the screen behind the dialog almost fully. Together with
                // setCancelable(false), neither back nor a touch outside closes it.
                params.dimAmount = 0.9f;
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }
            getDialog().setCancelable(false);
        }
    }

    private void setupButtons() {
        // Example: with three paths and one option already picked, this shows bookingPaths.get(1).
        AmenityBookingPath path = viewModel.getAmenity().bookingPaths.get(selectedOptions.size());
        binding.amenitySearchPathsTopTextView.setText(path.title);
        // The hint line is shown only when the path has a valid hint string, and is otherwise set
        // to GONE so it takes no space.
        if (Common.isStringValid(path.hint)) {
            binding.amenitySearchPathsBottomTextView.setVisibility(View.VISIBLE);
            binding.amenitySearchPathsBottomTextView.setText(path.hint);
        } else {
            binding.amenitySearchPathsBottomTextView.setVisibility(View.GONE);
        }
        for (AmenityBookingPath.Option option : path.options) {
            Button button = new Button(getContext());
            button.setText(option.title);
            button.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
            button.setTextColor(getContext().getColorStateList(R.color.transparent_button_text_color_selector));
            // Text size is in scaled pixels; the margin and padding below are raw pixels.
            button.setTextSize(18);
            button.setAllCaps(false);
            button.setBackground(getContext().getDrawable(R.drawable.transparent_rounded_border_button_selector));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 50;
            button.setLayoutParams(layoutParams);
            button.setPadding(40, 45, 45, 40);
            button.setOnClickListener(view -> {
                // Without a listener, a click records nothing and the dialog stays on the same
                // path.
                if (listener != null) {
                    selectedOptions.add(option.id);
                    // Example: with three paths, the first two picks clear the container and
                    // rebuild it for the next path; the third pick makes the size 3 and reports
                    // all three ids.
                    if (viewModel.getAmenity().bookingPaths.size() == selectedOptions.size()) {
                        listener.searchPathOptionsSelected(this, selectedOptions);
                    } else {
                        // Cleared first because setupButtons only appends to the container.
                        binding.amenitySearchPathsButtonContainer.removeAllViews();
                        setupButtons();
                    }
                }
            });
            binding.amenitySearchPathsButtonContainer.addView(button);
        }
        // Required paths get no Skip button, so they must be answered before the sequence can end.
        if (!path.required) {
            Button button = new Button(getContext());
            button.setText("Skip");
            button.setTypeface(BrandAttribute.brandTypeface(FontType.REGULAR));
            button.setTextColor(Color.WHITE);
            button.setTextSize(18);
            button.setAllCaps(false);
            button.setBackgroundColor(getContext().getColor(R.color.transparent));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(layoutParams);
            button.setGravity(Gravity.CENTER);
            button.setPadding(30, 10, 10, 30);
            button.setOnClickListener(view -> {
                if (listener != null) {
                    // Reports early with the ids picked so far, which may be fewer than the paths
                    // or none at all. Example: skipping at the second of three paths reports one
                    // id, and the third path is never shown.
                    listener.searchPathOptionsSelected(this, selectedOptions);
                }
            });
            binding.amenitySearchPathsButtonContainer.addView(button);
        }
    }

    public void setListener(AmenitySearchPathsDialogFragmentListener listener) {
        this.listener = listener;
    }
}
