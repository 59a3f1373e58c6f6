package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A small working replacement for the horizontal calendar library (devs.mulham.horizontalcalendar),
 * which no package registry serves. It holds only what this app calls: a horizontally scrolling row
 * of dates, filled and driven by {@link HorizontalCalendar}, that reports the date picked.
 */
public class HorizontalCalendarView extends RecyclerView {

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        // Calendar attributes set in XML go unread here; the library's view reads its colours from
        // them.
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
