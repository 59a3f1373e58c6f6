/*
 * Builds a vertical RadioGroup at runtime from an ordered map of labels to option ids. Each
 * AppCompat radio button gets its option id as its view id, so RadioGroup's own checking works in
 * option ids. setupRadioButtons can be called again to rebuild the group. Set a change listener
 * after it, because the method clears the listener.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A vertical radio group built from label → option id pairs; each radio button's view id is its
 * option id, so check() and the checked id speak option ids.
 */
public class CustomRadioGroup extends RadioGroup {

    public CustomRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the buttons with one per entry, in order, with a divider line between two buttons.
     * buttonPadding is the padding in pixels on each side of a button's label. Any checked button
     * and the change listener are cleared first.
     */
    public void setupRadioButtons(LinkedHashMap<String, Integer> options, int buttonPadding,
                                  LinearLayout.LayoutParams buttonParams, LinearLayout.LayoutParams dividerParams) {
        // Dropping the listener first keeps clearCheck and the removal of the views from reporting
        // a change to the old listener.
        setOnCheckedChangeListener(null);
        clearCheck();
        removeAllViews();
        // LinkedHashMap iterates in insertion order, so the buttons appear in the order the caller
        // put the options.
        for (Map.Entry<String, Integer> option : options.entrySet()) {
            // A divider goes before every button except the first. Three options give button,
            // divider, button, divider, button: five children.
            if (getChildCount() > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
                addView(divider, dividerParams);
            }
            AppCompatRadioButton button = new AppCompatRadioButton(getContext());
            // Using the option id as the view id is what lets getCheckedRadioButtonId return the
            // option id directly.
            button.setId(option.getValue());
            button.setText(option.getKey());
            // Only the horizontal padding is replaced; the top and bottom keep the button's
            // default padding.
            button.setPadding(buttonPadding, button.getPaddingTop(), buttonPadding, button.getPaddingBottom());
            addView(button, buttonParams);
        }
    }
}
