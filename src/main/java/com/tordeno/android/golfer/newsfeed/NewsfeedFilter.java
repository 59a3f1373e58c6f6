/*
 * Holds the filter dialog's two yes/no choices; the activity copies them into the list request's
 * only-include flags when the filter is applied.
 */
package com.tordeno.android.golfer.newsfeed;

public class NewsfeedFilter {
    public boolean onlyIncludeReservableEvents = false;
    public boolean onlyIncludeGuestsAllowed = false;

    public NewsfeedFilter(boolean onlyIncludeReservableEvents, boolean onlyIncludeGuestsAllowed) {
        this.onlyIncludeReservableEvents = onlyIncludeReservableEvents;
        this.onlyIncludeGuestsAllowed = onlyIncludeGuestsAllowed;
    }
}
