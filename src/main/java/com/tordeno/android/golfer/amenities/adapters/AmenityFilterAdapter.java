/*
 * Builds up to three picker rows (date, start time and, when durations are supplied, reservation
 * length) that edit a shared AmenityFilter in place. Each picker is fully built in
 * onCreateViewHolder with its starting value, and onBindViewHolder does nothing, so rows carry
 * their own state. Picker callbacks come back through the AmenityFilterPickerViewListener methods:
 * date and time changes are merged into filter.date, a length change sets
 * filter.intervalSelectedIndex, and each marks the filter as filtered and calls filterUpdated. The
 * adapter also remembers which picker is open so that opening another one hides it.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.amenities.models.AmenityFilter;
import com.tordeno.android.golfer.amenities.models.AmenityFilterDuration;
import com.tordeno.android.golfer.amenities.views.AmenityFilterPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

//  MARK: - Amenity Filter Adapter

public class AmenityFilterAdapter extends RecyclerView.Adapter<AmenityFilterAdapter.ViewHolder> implements AmenityFilterPickerView.AmenityFilterPickerViewListener {

    /**
     * Position 0 maps to the date type, 1 to the time type and every later position to the number
     * type; the type only picks the picker mode.
     */
    private static final int DATE_PICKER_VIEW_TYPE = 101;
    private static final int TIME_PICKER_VIEW_TYPE = 102;
    private static final int NUMBER_PICKER_VIEW_TYPE = 103;

    private AmenityFilter filter;
    /**
     * Stays null when durations is null or empty, which removes the length row from getItemCount.
     */
    private String[] intervalDisplayValues;
    public ArrayList<AmenityFilterDuration> durations;
    private AmenityFilterPickerView currentSelectedPicker;
    private Context context;
    private Date startDateTime;

    private AmenityFilterAdapterListener listener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    //  MARK: - Public Methods

    public AmenityFilterAdapter(Context context, Date startDateTime, AmenityFilter filter, ArrayList<AmenityFilterDuration> durations, AmenityFilterAdapterListener listener) {

        this.context = context;
        this.startDateTime = startDateTime;
        this.filter = filter;
        this.durations = durations;

        // One display string per duration, in the same order, so a picker option index is also an
        // index into durations; three durations give an array of length 3 and three rows.
        if (this.durations != null && this.durations.size() > 0) {
            this.intervalDisplayValues = new String[this.durations.size()];

            for (int i = 0; i < this.intervalDisplayValues.length; i++) {
                this.intervalDisplayValues[i] = this.durations.get(i).display;

            }
        }

        this.listener = listener;
    }

    public interface AmenityFilterAdapterListener {
        void filterUpdated();
    }

    //  MARK: - RecyclerView.Adapter

    @Override
    public int getItemViewType(int position) {

        if (position == 0) return DATE_PICKER_VIEW_TYPE;
        else if (position == 1) return TIME_PICKER_VIEW_TYPE;
        else return NUMBER_PICKER_VIEW_TYPE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        AmenityFilterPickerView view;

        if (viewType == DATE_PICKER_VIEW_TYPE) {
            // The date and time rows both start from startDateTime, not from filter.date.
            view = new AmenityFilterPickerView(context, AmenityFilterPickerView.DATE_PICKER_MODE, "Reservation Date", startDateTime, this);

        } else if (viewType == TIME_PICKER_VIEW_TYPE) {
            view = new AmenityFilterPickerView(context, AmenityFilterPickerView.TIME_PICKER_MODE, "Reservation Start Time", startDateTime, this);

        } else {

            // Only reached when intervalDisplayValues has entries, since position 2 exists only
            // then; it preselects the filter's current index.
            view = new AmenityFilterPickerView(context, AmenityFilterPickerView.NUMBER_PICKER_MODE, "Reservation Length", intervalDisplayValues, filter.intervalSelectedIndex, this);
        }

        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    /**
     * Intentionally empty: the rows hold no per-position data to rebind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Date and time rows are always present; the length row is added only when there are
        // display values.
        int count = 2;
        if (intervalDisplayValues != null && intervalDisplayValues.length > 0) {
            count++;
        }
        return count;
    }

    @Override
    public void dateUpdated(AmenityFilterPickerView view, Date newDate) {

        // This compares Date references, so any new instance passes, even one holding the same
        // instant.
        if (newDate != filter.date) {
            Calendar calendar = Calendar.getInstance();
            // Starting from the existing filter.date keeps the fields the picker does not own;
            // with the filter at 09:30 and the time picker returning 14:15, only hour and minute
            // change, giving 14:15 on the same day with its seconds untouched.
            calendar.setTime(filter.date);

            Calendar pickedCalendar = Calendar.getInstance();
            pickedCalendar.setTime(newDate);

            if (view.getMode() == AmenityFilterPickerView.DATE_PICKER_MODE) {
                calendar.set(Calendar.MONTH, pickedCalendar.get(Calendar.MONTH));
                calendar.set(Calendar.DATE, pickedCalendar.get(Calendar.DATE));
                calendar.set(Calendar.YEAR, pickedCalendar.get(Calendar.YEAR));
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, pickedCalendar.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, pickedCalendar.get(Calendar.MINUTE));
            }

            filter.date = calendar.getTime();
            filter.filtered = true;
            if (listener != null) listener.filterUpdated();
        }
    }

    @Override
    public void optionUpdated(AmenityFilterPickerView view, int option) {
        // The option is an index into intervalDisplayValues and therefore into durations.
        filter.intervalSelectedIndex = option;
        filter.filtered = true;

        if (listener != null) listener.filterUpdated();
    }

    @Override
    public void pickerSelected(AmenityFilterPickerView picker) {

        // A different picker being tapped hides the open one and records the new one; tapping the
        // open picker again clears the record; otherwise the tapped picker becomes the open one.
        if (currentSelectedPicker != null && currentSelectedPicker != picker) {
            currentSelectedPicker.hidePicker();
            currentSelectedPicker = picker;
        } else {
            if (currentSelectedPicker == picker) {
                currentSelectedPicker = null;
            } else {
                currentSelectedPicker = picker;
            }
        }
    }
}
