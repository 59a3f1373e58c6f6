/*
 * Drives the my reservations screen against the club API stub, with a query naming the sources to
 * load: internal features with a tag filter, plus the dining integration. Tests check the merged
 * time order and that a tap during pull-to-refresh opens nothing. They also cover check-in, cancel
 * with its confirmation, the View action for each reservation type, guest editing with its
 * validation and date display, and a failed load. Every test sets US English and signs in first,
 * and the tall screen qualifier gives the list room for all eleven rows. Finding rows and picking
 * options goes through MyReservationsScreen.
 */
package com.tordeno.android.golfer.myreservations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivitySessionDetailActivity;
import com.tordeno.android.golfer.activities.BookedSession;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBinding;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.start.MyReservationsScreen;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** My reservations against the club API stub (member 1001: its guests, sessions, events, amenity bookings and dining). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MyReservationsListActivityTest {

    /** Internal features with a tag filter (no beach "reservations"), and the dining integration. */
    private static final String QUERY = "activities(lessons)~newsfeed~amenities~guests~sevenrooms";

    @Rule
    public final StubServer server = new StubServer();

    /**
     * Set by start, or directly in the failure test; the helpers read it.
     */
    private MyReservationsListActivity activity;

    @Before
    public void setUp() {
        // The English texts and date formats asserted below rely on the US locale.
        Locale.setDefault(Locale.US);
        Session.signIn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsBothSourcesInTimeOrderAsTheParamsAsk() {
        start();
        // Rows from the internal features and from dining interleave by time instead of being
        // grouped by source.
        assertEquals(Arrays.asList("Maria Lopez", "Tom Berg", "Bay 2", "Court 2", "Bay 1", "Twilight Scramble", "Golf Clinic",
                "Dinner, Main Dining Room", "Court 1", "Green Lawn Care", "Lunch, Terrace"), rows());
    }

    @Test
    public void aRowTappedWhilePullToRefreshReloadsOpensNothingAndTheRowsComeBack() {
        start();
        // The row texts before the refresh, kept to compare afterwards.
        List<String> before = rows();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.mrl_swipe_refresh_layout);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the next
        // line fetches the private listener and runs it to start the reload as a pull would.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The tap lands while the reload is in flight and must be ignored.
        row("Court 2").itemView.performClick();
        Wait.until(this::loaded);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("mrl_bottom_sheet"));
        // The reload brings back the same rows in the same order.
        assertEquals(before, rows());
    }

    @Test
    public void checkInChangesTheReservationAndItsRow() {
        start();
        RecyclerView.ViewHolder row = row("Court 2");
        // The status strip of an open reservation is grey before check-in.
        assertEquals(activity.getColor(R.color.warm_grey_two), statusColor(row));

        choose(row, "Check In");
        // The OK button of the success alert is what reloads the list.
        Wait.alert("You have successfully checked in for your reservation").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Court 2 is looked up again because the reload may bind it to another holder; its strip
        // turns to the signed-up color.
        Wait.until(() -> statusColor(row("Court 2")) == activity.getColor(R.color.activity_list_signed_up));

        // The stub no longer offers a check-in: the sheet now has View and Cancel only.
        assertEquals(Arrays.asList("View", "Cancel"), MyReservationsScreen.options(activity, row("Court 2")));
    }

    @Test
    public void cancelAsksFirstThenRemovesTheReservation() {
        start();
        choose(row("Dinner, Main Dining Room"), "Cancel");
        AlertDialog confirm = Wait.alert("Do you want to cancel your table?");
        // The negative button is labelled Keep and leaves the reservation in place.
        assertEquals("Keep", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> !confirm.isShowing());
        assertTrue(rows().contains("Dinner, Main Dining Room"));

        choose(row("Dinner, Main Dining Room"), "Cancel");
        Wait.alert("Do you want to cancel your table?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait for loaded as well ensures the reload is done before the next check.
        Wait.until(() -> !rows().contains("Dinner, Main Dining Room") && loaded());
        // Only the chosen dining reservation is removed; the other one stays.
        assertTrue(rows().contains("Lunch, Terrace"));
    }

    @Test
    public void viewOpensTheSessionTheNewsfeedItemOrTheInfo() {
        start();
        choose(row("Golf Clinic"), "View");
        // The activity start is queued, so the test waits for it before reading it.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent session = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySessionDetailActivity.class.getName(), session.getComponent().getClassName());
        // The session goes as a JSON string extra and is parsed back to read its id.
        assertEquals(105, new Gson().fromJson(session.getStringExtra("asd_booked_session"), BookedSession.class).activitySessionId);

        choose(row("Twilight Scramble"), "View");
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent newsfeed = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsfeedDetailActivity.class.getName(), newsfeed.getComponent().getClassName());
        // The newsfeed item goes as a Serializable, with its roster as a parcelable list beside
        // it.
        assertEquals(5, ((NewsfeedData) newsfeed.getSerializableExtra("newsfeed_details")).newsfeedId);
        assertNotNull(newsfeed.getParcelableArrayListExtra("newsfeed_roster"));

        choose(row("Court 2"), "View");
        // An amenity booking's View shows its info text in an alert instead of starting a screen.
        Wait.alert("Bring non-marking shoes.");
    }

    @Test
    public void editSavesTheGuestAndRefusesAnEmptyLastName() {
        start();
        choose(row("Tom Berg"), "Edit");
        FragmentGuestRegistrationAddEditBinding form = form();
        // The form's toolbar title shows it is editing a guest, not adding one.
        assertEquals("Edit Guest", ((TextView) form.grAeToolbarView.findViewById(R.id.toolbar_view_title)).getText().toString());
        form.grAeFirstNameEdittext.setText("Thomas");
        form.grAeSaveButton.performClick();
        // Saving reloads the list with the new name; the second wait checks that the form fragment
        // was removed.
        Wait.until(() -> rows().contains("Thomas Berg") && loaded());
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.mrl_fragment_container) == null);

        choose(row("Thomas Berg"), "Edit");
        FragmentGuestRegistrationAddEditBinding again = form();
        // The form opens on the saved values.
        assertEquals("Thomas", again.grAeFirstNameEdittext.getText().toString());
        again.grAeLastNameEdittext.setText("");
        again.grAeSaveButton.performClick();
        // Saving with an empty last name shows this alert and keeps the form open.
        Wait.alert("Please fill out all guest name fields");
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.mrl_fragment_container));

        // Dates show the calendar year: Dec 28, 2025 (12:00 UTC) is in week-year 2026.
        again.getGuest().setDateRange(1766923200, 1767312000);
        // Pushes the changed guest dates into the views now instead of on the next frame.
        again.executePendingBindings();
        assertTrue(again.grAeStartEdittext.getText().toString().endsWith(", 2025"));
    }

    @Test
    public void aFailedLoadSaysSoAndOkClosesTheScreen() {
        server.stub.stop();
        activity = Robolectric.buildActivity(MyReservationsListActivity.class, MyReservationsScreen.intent(QUERY)).setup().get();
        AlertDialog error = Wait.alert("Sorry, cannot retrieve your reservations at this time.");
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(activity::isFinishing);
    }

    /**
     * Opens the screen with QUERY and keeps the activity for the other helpers.
     */
    private void start() {
        activity = MyReservationsScreen.open(QUERY);
    }

    private boolean loaded() {
        return MyReservationsScreen.loaded(activity);
    }

    private List<String> rows() {
        return MyReservationsScreen.rows(activity);
    }

    private RecyclerView.ViewHolder row(String firstText) {
        return MyReservationsScreen.row(activity, firstText);
    }

    private static int statusColor(RecyclerView.ViewHolder row) {
        // The status strip's background is a plain color drawable, and its color encodes the
        // status.
        return ((ColorDrawable) row.itemView.findViewById(R.id.mrl_item_status_linear_layout).getBackground()).getColor();
    }

    private void choose(RecyclerView.ViewHolder row, String option) {
        MyReservationsScreen.choose(activity, row, option);
    }

    private FragmentGuestRegistrationAddEditBinding form() {
        // The fragment is added before its view exists; getBinding needs the view and requireView
        // throws without one, so both are awaited.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.mrl_fragment_container) != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.mrl_fragment_container).getView() != null);
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentById(R.id.mrl_fragment_container).requireView());
    }
}
