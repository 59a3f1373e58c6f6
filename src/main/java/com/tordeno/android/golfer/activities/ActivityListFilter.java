/*
 * Holds the class and instructor choices of the activity filter dialog. It builds display name
 * lists with "All" at index 0, then maps the selected indexes back to a class id or instructor
 * code for the session request. The no-argument form gives a placeholder with empty option lists,
 * so both name lists are just "All".
 */
package com.tordeno.android.golfer.activities;

import com.tordeno.android.util.Common;

import java.util.ArrayList;

public class ActivityListFilter {

    /**
     * A fixed instructor code from the launch parameters; when valid, it overrides any instructor
     * choice.
     */
    private String existingInstructorCode = "";
    private int selectedClassIndex = 0;
    private int selectedInstructorIndex = 0;

    private ActivityListFilterOptions listOptions;

    private ArrayList<String> classNames;
    private ArrayList<String> instructorNames;

    public ActivityListFilter() {
        listOptions = new ActivityListFilterOptions();
        listOptions.classes = new ArrayList<>();
        listOptions.instructors = new ArrayList<>();

        populateNames();
    }

    public ActivityListFilter(ActivityListFilterOptions options, String existingCode) {
        this.existingInstructorCode = existingCode;
        this.listOptions = options;

        populateNames();
    }

    public int getSelectedClassIndex() {
        return selectedClassIndex;
    }

    public void setSelectedClassIndex(int selectedClassIndex) {
        this.selectedClassIndex = selectedClassIndex;
    }

    public int getSelectedInstructorIndex() {
        return selectedInstructorIndex;
    }

    public void setSelectedInstructorIndex(int selectedInstructorIndex) {
        this.selectedInstructorIndex = selectedInstructorIndex;
    }

    public String getExistingInstructorCode() {
        return existingInstructorCode;
    }

    public void setExistingInstructorCode(String existingInstructorCode) {
        this.existingInstructorCode = existingInstructorCode;
    }

    public ArrayList<String> getClassNames() {
        // Returns a copy, so callers cannot change the stored names.
        return new ArrayList<>(classNames);
    }

    public ArrayList<String> getInstructorNames() {
        return new ArrayList<>(instructorNames);
    }

    public ActivityListFilterOptions getListOptions() {
        return listOptions;
    }

    /**
     * A name at index i matches option i-1, because "All" takes index 0.
     */
    private void populateNames() {
        classNames = new ArrayList<>();
        instructorNames = new ArrayList<>();

        classNames.add("All");
        instructorNames.add("All");
        for (ActivityListFilterOptionClass option : listOptions.classes) {
            classNames.add(option.name);
        }

        for (ActivityListFilterOptionInstructor instructor : listOptions.instructors) {
            instructorNames.add(instructor.name);
        }
    }

    public int getSelectedClassId() {
        // Index 0 ("All") gives -1; for example, index 2 gives classes.get(1).id.
        return selectedClassIndex > 0 ? listOptions.classes.get(selectedClassIndex - 1).id : -1;
    }

    public String getSelectedInstructorCode() {
        // A valid fixed code always wins. Otherwise index 0 returns the fixed code unchanged
        // (empty or null), and index n returns instructors.get(n-1).code.
        return !Common.isStringValid(existingInstructorCode) && selectedInstructorIndex > 0
                ? listOptions.instructors.get(selectedInstructorIndex - 1).code
                : existingInstructorCode;
    }
}
