package devs.mulham.horizontalcalendar.utils;

import devs.mulham.horizontalcalendar.model.CalendarItemStyle;

import java.util.Calendar;

/**
 * Decides which dates are disabled (not selectable) and how they look.
 */
public interface HorizontalCalendarPredicate {
    boolean test(Calendar date);

    CalendarItemStyle style();
}
