/*
 * Turns a tap on Today, on Tomorrow or on a picker date into a Date at local midnight and hands it
 * to a listener. Callers set the public date and listener fields before the dialog is shown.
 * onCreateView inflates the binding. onViewCreated then gives the layout this fragment and the
 * date, and seeds the picker. Every path ends in selectDay, which clears the time, notifies the
 * listener and dismisses the dialog.
 */
package com.tordeno.android.golfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tordeno.android.golfer.databinding.DateSelectionViewBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a day: Today, Tomorrow or a date on the picker. The listener gets the start of that day,
 * then the dialog closes. The picker opens on date, or on today when date is null.
 */
public class DateSelectionDialogFragment extends DialogFragment {

    /**
     * Read once, in onViewCreated; changing it after the view exists does not move the picker.
     */
    public Date date;
    /**
     * May stay null; selectDay then only dismisses the dialog.
     */
    public DateSelectionDialogFragmentListener listener;

    private DateSelectionViewBinding binding;

    public DateSelectionDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onViewCreated needs its setters and dsvDatePicker. Passing false
        // leaves attaching the root to the fragment machinery.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.date_selection_view, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.setParent(this);
        this.binding.setDate(this.date);

        // Starts at now; when a date is set, the picker opens on that date's year, month and day
        // instead.
        Calendar calendar = Calendar.getInstance();
        if (this.date != null) {
            calendar.setTime(this.date);
        }
        this.binding.dsvDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (picker, year, month, day) -> {
                    Calendar picked = Calendar.getInstance();
                    // set keeps the current hour and minutes; selectDay clears them.
                    picked.set(year, month, day);
                    selectDay(picked);
                });
    }

    public void onTodayTapped() {
        selectDay(Calendar.getInstance());
    }

    public void onTomorrowTapped() {
        Calendar tomorrow = Calendar.getInstance();
        // add rolls over month and year ends, so the last day of a year becomes the first day of
        // the next.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        selectDay(tomorrow);
    }

    private void selectDay(Calendar day) {
        // Clearing the fields gives the start of the day in the device time zone; for example,
        // 14:37:05.120 becomes 00:00:00.000 on the same day.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (this.listener != null) {
            this.listener.onDateSelected(day.getTime());
        }

        // Dismisses whether or not a listener was set.
        dismiss();
    }

    public interface DateSelectionDialogFragmentListener {
        void onDateSelected(Date date);
    }
}
