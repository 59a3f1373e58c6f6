/*
 * Drives the newsfeed screen under Robolectric against the stub server, checking paging, opening
 * an event's detail, retrying a refused page, the filter dialog and the day tab. Every test starts
 * from openFirstPage, which signs in, opens the activity with a page size of 10 and waits for the
 * first page. scrollToEnd then asks for the next page by scrolling to the last loaded row and
 * waiting for the new total. title reads the adapter's data list rather than views, so it also
 * works for rows that are not laid out.
 */
package com.tordeno.android.golfer.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.adapter.NewsfeedAdapter;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;
import clubapi.ClubApiStub;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The newsfeed of stubs/data/newsfeed.json (24 items in time order) in pages of 10. */
@RunWith(RobolectricTestRunner.class)
public class NewsfeedActivityTest {

    /**
     * Serves the club API for each test; the refused-page test stops its stub and later assigns a
     * restarted one back to this rule's stub field.
     */
    @Rule
    public final StubServer server = new StubServer();

    private NewsfeedActivity activity;
    private RecyclerView list;
    private NewsfeedAdapter adapter;

    @Before
    public void openFirstPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Signing in happens before the activity's setup runs, so the first page is fetched within
        // a signed-in session.
        Session.signIn(app);
        Intent intent = new Intent(app, NewsfeedActivity.class).putExtra(NewsfeedActivity.PAGE_SIZE, 10);
        activity = Robolectric.buildActivity(NewsfeedActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.newsfeed_recyclerview);
        adapter = (NewsfeedAdapter) list.getAdapter();
        // Exactly one page of PAGE_SIZE 10; with the 24 seeded items the pages hold 10, 10 and 4.
        Wait.until(() -> adapter.getItemCount() == 10);
    }

    /**
     * Scrolling to the last loaded position is what requests the next page; expectedItems is the
     * total once it arrives, e.g. 20 after the first call and 24 after the second.
     */
    private void scrollToEnd(int expectedItems) {
        list.scrollToPosition(adapter.getItemCount() - 1);
        Wait.until(() -> adapter.getItemCount() == expectedItems);
    }

    private String title(int position) {
        return adapter.getNewsfeeds().get(position).title;
    }

    @Test
    public void scrollingLoadsTheNextPageAndAnEventOpensItsDetailWithTheRoster() {
        scrollToEnd(20);
        assertEquals("Wine Tasting Dinner", title(1));
        // After scrollToEnd, row 1 may be off screen with no view holder, so it is scrolled back
        // and its holder awaited before the click.
        list.scrollToPosition(1);
        Wait.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Wait.until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);

        // Robolectric only records started activities, so the detail is built by hand from the
        // recorded intent.
        NewsfeedDetailActivity detail = Robolectric.buildActivity(NewsfeedDetailActivity.class, started.intent).setup().get();
        assertEquals("Wine Tasting Dinner", ((TextView) detail.findViewById(R.id.nd_title)).getText().toString());
        assertEquals("Ann Lee\nCarl Ortiz", ((TextView) detail.findViewById(R.id.nd_roster)).getText().toString());
        detail.finish();
        // The list refreshes the row only for result code 101 with the details.
        assertEquals(101, shadowOf(detail).getResultCode());
        // The result carries the tapped item under "newsfeed_details"; id 2 is the item at
        // position 1.
        NewsfeedData details = (NewsfeedData) shadowOf(detail).getResultIntent().getSerializableExtra("newsfeed_details");
        assertEquals(2, details.newsfeedId);
        // The roster travels in the launching intent as a parcelable list; its two entries match
        // the two lines of nd_roster.
        ArrayList<RosterData> roster = started.intent.getParcelableArrayListExtra("newsfeed_roster");
        assertEquals(2, roster.size());
    }

    @Test
    public void aShortPageEndsThePaging() {
        scrollToEnd(20);
        scrollToEnd(24);
        assertTrue(adapter.getEndReached());
        assertEquals("Summer Kick-off Party", title(23));
    }

    @Test
    public void aPageTheServerRefusesIsAskedForAgainOnTheNextScroll() throws IOException {
        // Stopping the stub frees ClubApiStub.PORT so a plain HttpServer can bind it and answer
        // every request with 503 and no body (length -1).
        server.stub.stop();
        AtomicInteger refused = new AtomicInteger();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", ClubApiStub.PORT), 0);
        refusing.createContext("/", exchange -> {
            refused.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        refusing.start();
        // Position 9 is the last loaded row, so this scroll asks for page 2, which the refusing
        // server counts and rejects.
        list.scrollToPosition(9);
        Wait.until(() -> refused.get() == 1);
        // stop(0) closes at once; the stub is then restarted on the same port for the retry.
        refusing.stop(0);
        server.stub = ClubApiStub.start();

        // the member scrolls up and down again until the page comes
        int[] scrolls = {0};
        Wait.until(() -> {
            list.scrollToPosition(scrolls[0]++ % 2 == 0 ? 0 : 9);
            return adapter.getItemCount() > 10;
        });
        Wait.until(() -> adapter.getItemCount() == 20);
        // Position 10 is the first item of page 2, which proves the refused page was fetched again
        // rather than skipped.
        assertEquals("Pool Opens for the Season", title(10));
    }

    @Test
    public void theFilterKeepsReservableEventsThatAllowGuestsFromTheFirstPage() {
        scrollToEnd(20);
        activity.findViewById(R.id.toolbar_view_right_option).performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("filter_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("filter_dialog");
        Wait.until(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.n_filter_re_switch).performClick();
        dialog.getView().findViewById(R.id.n_filter_ga_switch).performClick();
        dialog.getView().findViewById(R.id.n_filter_positive_button).performClick();
        // 9 items are both reservable and open to guests: all of them, from page 1.
        Wait.until(() -> adapter.getItemCount() == 9);
        assertEquals("Wine Tasting Dinner", title(0));
        assertEquals("Summer Kick-off Party", title(8));
    }

    @Test
    public void theDayTabShowsTheDayPickedFromMidnightToMidnight() {
        TabLayout tabs = activity.findViewById(R.id.newsfeed_filter_tab_layout);
        tabs.getTabAt(1).select();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("date_selection_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("date_selection_dialog");
        Wait.until(() -> dialog.getView() != null);
        ((ViewGroup) dialog.getView().findViewById(R.id.dsv_buttons_linear_layout)).getChildAt(1).performClick();
        // Tomorrow's items, the 06:30 one included.
        Wait.until(() -> adapter.getItemCount() == 3);
        assertEquals("New Pro Shop Hours", title(0));
        assertEquals("Twilight Scramble", title(2));
        // Calendar.getInstance uses the current time in the default time zone, and the US locale
        // fixes the day and month names, so the expected text is built the same way the tab shows
        // it.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("E, MMM d, yyyy", Locale.US).format(tomorrow.getTime()), tabs.getTabAt(1).getText().toString());
    }
}
