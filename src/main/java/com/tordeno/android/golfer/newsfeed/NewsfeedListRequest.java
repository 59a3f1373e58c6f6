/*
 * Holds one list fetch's paging, tags, date range and flags, and turns them into query parameters.
 * Tags and dates are sent only when set. Page, page size and both flags are always sent in their
 * string form, such as "true".
 */
package com.tordeno.android.golfer.newsfeed;

import com.tordeno.android.util.Common;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class NewsfeedListRequest {
    public Integer pageNumber = 1;
    public Integer pageSize = 60;
    public String tags = null;
    public Date startDate = null;
    public Date endDate = null;
    public Boolean onlyIncludeReservable = false;
    public Boolean onlyIncludeGuestsAllowed = false;

    public Map<String, String> queryParameters() {
        Map<String, String> map = new HashMap<>();

        if (Common.isStringValid(this.tags)) {
            map.put("tags", this.tags);
        }

        // The page number starts at 1.
        map.put("page", this.pageNumber.toString());
        map.put("pageSize", this.pageSize.toString());
        map.put("onlyIncludeReservable", this.onlyIncludeReservable.toString());
        map.put("onlyIncludeGuestsAllowed", this.onlyIncludeGuestsAllowed.toString());

        if (this.startDate != null) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            startCalendar.setTime(this.startDate);
            // Setting UTC does not move the instant, so the value is the date's epoch milliseconds
            // divided by 1000 and truncated: 90,500 ms gives "90".
            map.put("startDate", Long.toString(startCalendar.getTime().getTime() / 1000));
        }

        if (this.endDate != null) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            endCalendar.setTime(this.endDate);
            map.put("endDate", Long.toString(endCalendar.getTime().getTime() / 1000));
        }

        return map;
    }
}
