package devs.mulham.horizontalcalendar.utils;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.Calendar;

/**
 * Told when an enabled date is tapped (its position in the row). onCalendarScroll stays for the
 * listener the app implements, which does nothing with it; this replacement does not call it.
 */
public interface HorizontalCalendarListener {
    void onDateSelected(Calendar date, int position);

    /**
     * Required here; the library's listener is an abstract class that gives this method an empty
     * body.
     */
    void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy);
}
