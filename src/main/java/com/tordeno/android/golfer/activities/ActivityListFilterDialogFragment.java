/*
 * Shows a titleless dialog with two spinners that let the user pick a class and an instructor,
 * writing each pick straight into the ActivityListFilter passed to the constructor. onCreateView
 * looks up the views, then onViewCreated runs setupUI only when a filter exists; setupUI fills
 * each spinner from the filter's name lists, or hides that row when it has one option or fewer.
 * Apply hands the same filter object to the listener, and both buttons then close the dialog.
 * Because the filter is changed in place, choices made before Cancel also stay in it.
 */
package com.tordeno.android.golfer.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tordeno.android.golfer.R;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

public class ActivityListFilterDialogFragment extends DialogFragment implements View.OnClickListener {
    private Spinner classSpinner;
    private LinearLayout classSpinnerLinearLayout;
    private Spinner instructorSpinner;
    private LinearLayout instructorSpinnerLinearLayout;

    private CustomTextView classTitleTextView;
    private CustomTextView filterTitleTextView;
    private CustomTextView instructorTitleTextView;

    private Button applyButton;
    private Button cancelButton;

    private ActivityListFilterDialogFragmentListener listener;
    /**
     * Shared with the caller and changed by the spinner listeners; it is null when the system
     * re-creates the dialog through the no-argument constructor, which onCreate and onViewCreated
     * both check.
     */
    private ActivityListFilter filter;

    public ActivityListFilterDialogFragment(
        ActivityListFilterDialogFragmentListener listener,
        ActivityListFilter filter
    ) {
        super();
        this.listener = listener;
        this.filter = filter;
    }

    /**
     * Used by the system to re-create the dialog after a rotation or a process restore, when the
     * listener and the filter are gone; onCreate then closes it.
     */
    public ActivityListFilterDialogFragment() {
        this(null, null);
    }

    public interface ActivityListFilterDialogFragmentListener {
        void onApplyClicked(ActivityListFilterDialogFragment dialogFragment, ActivityListFilter filter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created instance has no filter to show, so it is closed at once; onViewCreated
        // skips setupUI for the same case, because setupUI reads from the filter.
        if (filter == null) {
            dismiss();
        }
        // setStyle has to run in onCreate, before the dialog is built, for the no-title style and
        // theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.fragment_my_activities_list_filter, container, false);
        filterTitleTextView = view.findViewById(R.id.mal_filter_title);
        classTitleTextView = view.findViewById(R.id.mal_class_title);
        classSpinnerLinearLayout = view.findViewById(R.id.mal_class_spinner_linearlayout);
        classSpinner = view.findViewById(R.id.mal_class_spinner);
        instructorTitleTextView = view.findViewById(R.id.mal_instructor_title);
        instructorSpinnerLinearLayout = view.findViewById(R.id.mal_instructor_spinner_linear_layout);
        instructorSpinner = view.findViewById(R.id.mal_instructor_spinner);
        cancelButton = view.findViewById(R.id.mal_cancel_button);
        applyButton = view.findViewById(R.id.mal_apply_button);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (filter != null) {
            setupUI();
        }
    }

    private void setupUI() {
        filterTitleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20);
        setUpClassFilterViews();
        setUpInstructorFilterViews();

        cancelButton.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
        cancelButton.setOnClickListener(this);

        applyButton.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
        // Only Apply takes the menu section color, which sets it apart from Cancel.
        applyButton.setTextColor(ApplicationPS.getInstance().getMenuSectionColor());
        applyButton.setOnClickListener(this);
    }

    private void setUpClassFilterViews() {
        if (shouldHideClassFilter()) {
            classTitleTextView.setVisibility(View.GONE);
            classSpinnerLinearLayout.setVisibility(View.GONE);
        } else {
            classTitleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 14);
            // The spinner's entries come from filter.getClassNames, so a spinner position is also
            // an index into that list.
            ArrayAdapter<String> classAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, filter.getClassNames());
            classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            classSpinner.setAdapter(classAdapter);
            // The listener is attached before setSelection, so both the restored choice and every
            // later pick are written back through setSelectedClassIndex.
            classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    filter.setSelectedClassIndex(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Restores the earlier choice: for example, index 2 selects the third class name. The
            // stored index is expected to be a valid position in getClassNames.
            classSpinner.setSelection(filter.getSelectedClassIndex());
        }
    }

    private void setUpInstructorFilterViews() {
        if (shouldHideInstructorFilter()) {
            instructorTitleTextView.setVisibility(View.GONE);
            instructorSpinnerLinearLayout.setVisibility(View.GONE);
        } else {
            instructorTitleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 14);
            ArrayAdapter<String> instructorAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, filter.getInstructorNames());
            instructorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            instructorSpinner.setAdapter(instructorAdapter);
            instructorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same pattern as the class spinner: each selected position is stored as the
                    // instructor index.
                    filter.setSelectedInstructorIndex(position);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            instructorSpinner.setSelection(filter.getSelectedInstructorIndex());
        }
    }

    private boolean shouldHideClassFilter() {
        // The row is hidden when there is nothing to choose between, that is, zero or one class.
        // For example, a classes list of size 1 hides it.
        return filter.getListOptions().classes.size() <= 1;
    }

    private boolean shouldHideInstructorFilter() {
        // The row is also hidden when the filter already carries an instructor code that passes
        // Common.isStringValid, so that preset instructor can't be changed here.
        return filter.getListOptions().instructors.size() <= 1 || Common.isStringValid(filter.getExistingInstructorCode());
    }

    @Override
    public void onClick(View v) {
        // Ids are compared, so any click that isn't on Apply, including Cancel, only closes the
        // dialog. The listener is optional and skipped when null.
        if (v.getId() == applyButton.getId()) {
            if (listener != null) {
                listener.onApplyClicked(this, filter);
            }
        }
        // Runs for both buttons, after the listener call on Apply.
        this.dismiss();
    }
}
