package devs.mulham.horizontalcalendar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import devs.mulham.horizontalcalendar.model.CalendarItemStyle;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarPredicate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Part of the small working replacement for the horizontal calendar library, which no registry serves.
 * Drives a {@link HorizontalCalendarView}: one cell a day from the range's start to its end (month,
 * day number, weekday), a given number of cells across the screen, the selected cell in the
 * selected style, disabled cells in the predicate's style and not selectable. A tap on an enabled
 * cell selects it and tells the listener's onDateSelected; scrolling is not reported.
 */
public class HorizontalCalendar {

    private final HorizontalCalendarView calendarView;
    private final ArrayList<Calendar> dates = new ArrayList<>();
    private final int datesNumberOnScreen;
    private final boolean showTopText;
    private final HorizontalCalendarPredicate disablePredicate;
    private final CalendarItemStyle defaultStyle = new CalendarItemStyle();
    private final CalendarItemStyle selectedItemStyle = new CalendarItemStyle();
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    private final SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    private HorizontalCalendarListener calendarListener;
    private int selectedPosition;

    private HorizontalCalendar(Builder builder) {
        calendarView = builder.activity.findViewById(builder.viewId);
        datesNumberOnScreen = builder.datesNumberOnScreen;
        showTopText = builder.showTopText;
        disablePredicate = builder.disablePredicate;
        defaultStyle.setColorMiddleText(builder.textColor);
        defaultStyle.setColorBottomText(builder.textColor);
        selectedItemStyle.setColorMiddleText(builder.selectedTextColor);
        selectedItemStyle.setColorBottomText(builder.selectedTextColor);

        // A null start or end date fails in startOfDay with a NullPointerException; the library's
        // build throws IllegalStateException when the range is missing.
        Calendar day = startOfDay(builder.startDate);
        Calendar end = startOfDay(builder.endDate);
        while (!day.after(end)) {
            dates.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
        }
        // With no default date, or one outside the range, this is -1 and no cell is drawn as
        // selected; the library selects today when no date is given.
        selectedPosition = positionOf(builder.defaultSelectedDate);

        calendarView.setAdapter(new DateAdapter());
        // Scrolls once, at build, to put the selected date near the middle; the library keeps the
        // selected date centred after every selection.
        calendarView.scrollToPosition(Math.max(0, selectedPosition - datesNumberOnScreen / 2));
    }

    public CalendarItemStyle getDefaultStyle() {
        return defaultStyle;
    }

    public CalendarItemStyle getSelectedItemStyle() {
        return selectedItemStyle;
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /** Redraws every cell, asking the predicate again which dates are disabled. */
    public void refresh() {
        calendarView.getAdapter().notifyDataSetChanged();
    }

    private boolean isDisabled(Calendar date) {
        return disablePredicate != null && disablePredicate.test(date);
    }

    private int positionOf(Calendar date) {
        if (date != null) {
            for (int i = 0; i < dates.size(); i++) {
                Calendar day = dates.get(i);
                if (day.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                        && day.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private class DateAdapter extends RecyclerView.Adapter<DateViewHolder> {

        @NonNull
        @Override
        public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // A datesNumberOnScreen of 0 throws ArithmeticException here; the library's build
            // falls back to 5 for any value of 0 or less.
            int width = parent.getResources().getDisplayMetrics().widthPixels / datesNumberOnScreen;
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DateViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
            Calendar date = dates.get(position);
            boolean disabled = isDisabled(date);
            CalendarItemStyle style = position == selectedPosition ? selectedItemStyle : defaultStyle;
            CalendarItemStyle disabledStyle = disabled ? disablePredicate.style() : null;
            int middleColor = style.getColorMiddleText();
            int bottomColor = style.getColorBottomText();
            Drawable background = style.getBackground();
            if (disabledStyle != null) {
                middleColor = disabledStyle.getColorMiddleText() != 0 ? disabledStyle.getColorMiddleText() : middleColor;
                bottomColor = disabledStyle.getColorBottomText() != 0 ? disabledStyle.getColorBottomText() : bottomColor;
                background = disabledStyle.getBackground() != null ? disabledStyle.getBackground() : background;
            }
            holder.topText.setVisibility(showTopText ? View.VISIBLE : View.GONE);
            holder.topText.setText(monthFormat.format(date.getTime()));
            holder.topText.setTextColor(middleColor);
            holder.middleText.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            holder.middleText.setTextColor(middleColor);
            holder.bottomText.setText(weekdayFormat.format(date.getTime()));
            holder.bottomText.setTextColor(bottomColor);
            holder.itemView.setBackground(background);
            holder.itemView.setEnabled(!disabled);
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }

    private class DateViewHolder extends RecyclerView.ViewHolder {
        final TextView topText;
        final TextView middleText;
        final TextView bottomText;

        DateViewHolder(LinearLayout cell) {
            super(cell);
            topText = addText(cell, 12);
            middleText = addText(cell, 20);
            bottomText = addText(cell, 12);
            // A tap changes the selection in place and never scrolls; the library scrolls the
            // tapped date to the centre.
            cell.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || isDisabled(dates.get(position))) {
                    return;
                }
                int previous = selectedPosition;
                selectedPosition = position;
                calendarView.getAdapter().notifyItemChanged(previous);
                calendarView.getAdapter().notifyItemChanged(position);
                if (calendarListener != null) {
                    calendarListener.onDateSelected(dates.get(position), position);
                }
            });
        }

        private TextView addText(LinearLayout cell, int sizeSp) {
            TextView text = new TextView(cell.getContext());
            text.setTextSize(sizeSp);
            text.setGravity(Gravity.CENTER);
            cell.addView(text);
            return text;
        }
    }

    public static class Builder {
        private final Activity activity;
        private final int viewId;
        private Calendar startDate;
        private Calendar endDate;
        private int datesNumberOnScreen = 5;
        private boolean showTopText = true;
        private int textColor;
        private int selectedTextColor;
        private HorizontalCalendarPredicate disablePredicate;
        private Calendar defaultSelectedDate;

        public Builder(Activity activity, int viewId) {
            this.activity = activity;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int datesNumberOnScreen) {
            this.datesNumberOnScreen = datesNumberOnScreen;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public Builder disableDates(HorizontalCalendarPredicate disablePredicate) {
            this.disablePredicate = disablePredicate;
            return this;
        }

        public Builder defaultSelectedDate(Calendar defaultSelectedDate) {
            this.defaultSelectedDate = defaultSelectedDate;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }

    /** The look of the cells, ended by {@link #end()}, which goes back to the Builder. */
    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        public ConfigBuilder showTopText(boolean showTopText) {
            builder.showTopText = showTopText;
            return this;
        }

        /** The text colour of a default cell and of the selected cell. */
        public ConfigBuilder textColor(int textColor, int selectedTextColor) {
            builder.textColor = textColor;
            builder.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
