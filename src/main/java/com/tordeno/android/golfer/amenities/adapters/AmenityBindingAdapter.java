/*
 * Data-binding adapters that format amenity views from layout attributes. They set a toolbar title
 * from a filter's start time, a bottom sheet heading chosen by mode, a start–end time range, and a
 * booking button's label and clickability. Each is a static method that writes straight onto the
 * view it is given.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.models.AmenityFilter;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ToolbarView;

import java.util.Calendar;
import java.util.Date;

public class AmenityBindingAdapter {

    public static int BOTTOM_SHEET_LIST_MODE_NON_CANVAS = 2;
    public static int BOTTOM_SHEET_REVIEW_MODE = 1;
    /**
     * This is never assigned, so it keeps the int default of 0, and a mode of 0 selects the list
     * heading.
     */
    public static int BOTTOM_SHEET_LIST_MODE;

    @BindingAdapter("amenity_toolbar_title")
    public static void amenityToolbarTitle(ToolbarView toolbarView, AmenityFilter filter) {

        String title = "";
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Adding one DAY_OF_YEAR rolls over at the end of a month or year, so tomorrow stays
        // correct on those boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date tomorrow = calendar.getTime();

        if (Common.getIsSameDay(filter.getStartDateTime(), today)) {
            title = "Today, ";
        } else if (Common.getIsSameDay(filter.getStartDateTime(), tomorrow)) {
            title = "Tomorrow, ";
        }

        // The formatted start follows any prefix: a start tomorrow gives "Tomorrow, " plus month,
        // day and time, while other days get no prefix.
        title += Common.formatDate("MMMM d • h:mm a", filter.getStartDateTime());
        toolbarView.setToolbarTitle(title);
    }

    @BindingAdapter(value = {"bottom_sheet_top_bar_title", "bottom_sheet_component", "bottom_sheet_slot"})
    public static void amenityBottomSheetTopBarTitle(TextView textView, int mode, AmenityComponent component, AmenityComponent.Slot slot) {

        // Nothing is set when the mode matches neither constant or the object it needs is null, so
        // any earlier text stays.
        if (mode == BOTTOM_SHEET_LIST_MODE && component != null) {
            textView.setText(component.name);
        } else if (mode == BOTTOM_SHEET_REVIEW_MODE && slot != null) {
            textView.setText(slot.componentName);
        }
    }

    @BindingAdapter(value = {"amenity_review_time_range_start", "amenity_review_time_range_end"})
    public static void amenityReviewTimeRange(TextView textView, int startTimeMilli, int endTimeMilli) {
        String start = Common.formatTimestamp("h:mm a", startTimeMilli);
        String end = Common.formatTimestamp("h:mm a", endTimeMilli);
        textView.setText(textView.getContext().getString(R.string.amenity_review_time_range, start, end));
    }

    @BindingAdapter(value = {"amenity_booking_slot_closed", "amenity_booking_slot_booked"})
    public static void amenityBookingSlotButton(Button button, boolean closed, boolean booked) {

        if (!closed) {
            button.setText(booked ? "Booked" : "Book");
        } else {
            button.setText("Booking Closed");
        }

        // The button is clickable only when the slot is open and not booked; a closed slot reads
        // "Booking Closed" whatever the value of booked.
        button.setClickable(!closed && !booked);
    }

}
