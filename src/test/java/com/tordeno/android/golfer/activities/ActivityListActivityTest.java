/*
 * Robolectric tests that drive the activity list screen against the stub server. They pick dates
 * on the day picker, open the filter dialog, tap session rows, and feed the child screens' results
 * back to the list by hand. The helpers at the bottom build the screen, read rows and step through
 * child activities, because Robolectric records started intents instead of launching them.
 */
package com.tordeno.android.golfer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.golfer.start.MyReservationsScreen;
import com.tordeno.android.golfer.start.Screens;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * The activity sessions against the club API stub (stubs/data/activities.json: day 1 holds Golf Clinic with
 * room, Range Practice with spots and a full Yoga Stretch with an open wait-list; day 2 holds a full Short Game
 * without wait-list and a Golf Clinic the member is signed up for; day 3 a Yoga Stretch the member waits for).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ActivityListActivityTest {

    /**
     * The rule runs the stub API for each test; aFailedLoadShowsAToast stops it to force a failed
     * load.
     */
    @Rule
    public final StubServer server = new StubServer();

    private ActivityListActivity list;

    @Before
    public void signIn() {
        Session.signIn(RuntimeEnvironment.getApplication());
        // Robolectric does not install content providers by itself, and Picasso.get() relies on
        // this provider for its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void listsTheFirstDaysSessionsAndAnotherDateShowsItsOwn() {
        startList();
        // The screen opens on the stub's day 1, with its three sessions in order.
        assertEquals(List.of("Golf Clinic", "Range Practice", "Yoga Stretch"), rows());

        tapDate(2);
        Wait.until(() -> rows().equals(List.of("Short Game", "Golf Clinic")));
        // Row 1 is the Golf Clinic the member already holds, so its status block shows.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.activity_list_item_status_container).getVisibility());
    }

    @Test
    public void theFilterNarrowsByClassAndAnEmptyDayAsksToAdjustIt() {
        startList();
        tapDate(2);
        list.findViewById(R.id.toolbar_view_right_option).performClick();
        Wait.until(() -> list.getSupportFragmentManager().findFragmentByTag("filter-dialog") != null);
        View dialog = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("filter-dialog")).getDialog().getWindow().getDecorView();
        ((Spinner) dialog.findViewById(R.id.mal_class_spinner)).setSelection(2);
        // The selection has to be handled before Apply is tapped, hence the wait between the two
        // steps.
        Wait.until(() -> true);
        dialog.findViewById(R.id.mal_apply_button).performClick();

        TextView empty = list.findViewById(R.id.activity_list_empty_message);
        Wait.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Please adjust filters or select an available date", empty.getText().toString());
        // The filter stays in force across dates, so day 1 narrows to its Yoga Stretch.
        tapDate(1);
        Wait.until(() -> rows().equals(List.of("Yoga Stretch")));
    }

    @Test
    public void aFilterDialogOpenWhenTheScreenIsRecreatedClosesAndTheListLoadsAgain() {
        ActivityController<ActivityListActivity> controller = startList();
        list.findViewById(R.id.toolbar_view_right_option).performClick();
        Wait.until(() -> list.getSupportFragmentManager().findFragmentByTag("filter-dialog") != null);
        // recreate destroys and rebuilds the activity. The new instance must drop the dialog and
        // load day 1 again.
        list = controller.recreate().get();
        Wait.until(() -> list.getSupportFragmentManager().findFragmentByTag("filter-dialog") == null
                && rows().equals(List.of("Golf Clinic", "Range Practice", "Yoga Stretch")));
    }

    @Test
    public void aTapOpensTheSignupTheSpotPickerOrTheWaitList() {
        startList();
        IntentForResult room = tapRow(0);
        assertEquals(ActivitySessionSignupActivity.class.getName(), room.intent.getComponent().getClassName());
        // A session with room opens the signup screen with CONFIRM_REQUEST in the
        // assu_request_code extra.
        assertEquals(ActivityListActivity.CONFIRM_REQUEST, room.intent.getIntExtra("assu_request_code", 0));

        IntentForResult spots = tapRow(1);
        assertEquals(SpotPickerActivity.class.getName(), spots.intent.getComponent().getClassName());
        assertEquals(ActivityListActivity.CONFIRM_REQUEST, spots.requestCode);
        // The spot picker gets the adapter position of the tapped row, 1 here.
        assertEquals(1, spots.intent.getIntExtra("session_item_position", 0));

        IntentForResult full = tapRow(2);
        assertEquals(ActivitySessionSignupActivity.class.getName(), full.intent.getComponent().getClassName());
        assertEquals(ActivityListActivity.WAIT_LIST_REQUEST, full.requestCode);
        // A full session with an open wait-list uses WAIT_LIST_REQUEST as both the request code
        // and the extra, which sets the signup screen up for joining.
        assertEquals(ActivityListActivity.WAIT_LIST_REQUEST, full.intent.getIntExtra("assu_request_code", 0));

        tapDate(3);
        Wait.until(() -> rows().equals(List.of("Yoga Stretch")));
        // A session the member already waits for also opens with WAIT_LIST_REQUEST.
        assertEquals(ActivityListActivity.WAIT_LIST_REQUEST, tapRow(0).requestCode);
    }

    @Test
    public void signingUpMarksTheRowAndOpensTheCalendar() {
        startList();
        ActivitySessionSignupActivity signup = child(tapRow(0), ActivitySessionSignupActivity.class);
        assertEquals("Sign up", ((TextView) signup.findViewById(R.id.assu_confirm_button)).getText().toString());
        signup.findViewById(R.id.assu_confirm_button).performClick();
        // The child's result must reach the list before the row and calendar checks run.
        returnResult(signup, ActivityListActivity.CONFIRM_REQUEST);

        assertEquals(View.VISIBLE, row(0).findViewById(R.id.activity_list_item_status_container).getVisibility());
        // A booked row replaces its availability text with the status block.
        assertEquals(View.GONE, row(0).findViewById(R.id.activity_list_item_availability).getVisibility());
        IntentForResult calendar = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ActivityListActivity.CALENDAR_REQUEST, calendar.requestCode);
        assertEquals(Intent.ACTION_INSERT, calendar.intent.getAction());
        assertEquals("Golf Clinic", calendar.intent.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Sam Carter\n\nFull swing basics for all levels.", calendar.intent.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // End minus begin must be 3,600,000 ms, the one-hour length of the stub session.
        assertEquals(60 * 60 * 1000L, calendar.intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                - calendar.intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The stub now lists session 101 among the member's sessions.
        assertTrue(mySessionIds().contains(101));
    }

    @Test
    public void aFreeSpotIsPickedAndGoesIntoTheCalendarEvent() {
        startList();
        SpotPickerActivity picker = child(tapRow(1), SpotPickerActivity.class);
        ViewGroup spots = picker.findViewById(R.id.sp_spots_container);
        Wait.until(() -> spots.getChildCount() == 4);
        // Child 1 is a taken spot and cannot be clicked; child 2 is labelled Bay 3.
        assertFalse(spots.getChildAt(1).isEnabled());
        assertEquals("Bay 3", ((TextView) spots.getChildAt(2)).getText().toString());
        spots.getChildAt(2).performClick();
        returnResult(picker, ActivityListActivity.CONFIRM_REQUEST);

        assertEquals(View.VISIBLE, row(1).findViewById(R.id.activity_list_item_status_container).getVisibility());
        // The calendar description starts with the chosen spot, then a blank line, then the
        // instructor.
        assertTrue(shadowOf(list).getNextStartedActivityForResult().intent
                .getStringExtra(CalendarContract.Events.DESCRIPTION).startsWith("Bay 3\n\nLee Morgan"));
    }

    @Test
    public void joiningTheWaitListMarksTheTappedRow() {
        startList();
        ActivitySessionSignupActivity signup = child(tapRow(2), ActivitySessionSignupActivity.class);
        assertEquals("Join wait-list", ((TextView) signup.findViewById(R.id.assu_confirm_button)).getText().toString());
        signup.findViewById(R.id.assu_confirm_button).performClick();
        returnResult(signup, ActivityListActivity.WAIT_LIST_REQUEST);

        assertEquals(View.GONE, row(2).findViewById(R.id.activity_list_item_status_textview).getVisibility());
        // Joining a wait-list starts no calendar activity.
        assertNull(shadowOf(list).getNextStartedActivityForResult());
        assertTrue(mySessionIds().contains(103));
    }

    @Test
    public void aRefusedSignupStaysWithTheReasonAndACancelledOneChangesNothing() {
        startList();
        tapDate(2);
        Wait.until(() -> rows().equals(List.of("Short Game", "Golf Clinic")));
        ActivitySessionSignupActivity signup = child(tapRow(0), ActivitySessionSignupActivity.class);
        signup.findViewById(R.id.assu_confirm_button).performClick();
        // The stub refuses a full session that has no wait-list. The signup screen shows the
        // reason as a toast and stays open.
        Wait.until(() -> "This session is full.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signup.isFinishing());

        // A cancelled result is fed to the list directly. The row keeps its Full status and no
        // calendar opens.
        shadowOf(list).callOnActivityResult(ActivityListActivity.CONFIRM_REQUEST, Activity.RESULT_CANCELED, null);
        assertEquals("Full", ((TextView) row(0).findViewById(R.id.activity_list_item_status_textview)).getText().toString());
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    @Test
    public void aSignupIsListedInMyReservationsAndCancellingItThereGivesThePlaceBack() {
        startList();
        // The session has four places before the member signs up.
        assertEquals("Available: 4", ((TextView) row(0).findViewById(R.id.activity_list_item_availability)).getText().toString());
        ActivitySessionSignupActivity signup = child(tapRow(0), ActivitySessionSignupActivity.class);
        signup.findViewById(R.id.assu_confirm_button).performClick();
        returnResult(signup, ActivityListActivity.CONFIRM_REQUEST);

        // tomorrow's Golf Clinic first, then the member's Golf Clinic of day 2 and the wait-listed Yoga Stretch
        MyReservationsListActivity reservations = MyReservationsScreen.open("activities");
        assertEquals(List.of("Golf Clinic", "Golf Clinic", "Yoga Stretch"), MyReservationsScreen.rows(reservations));
        // Cancelling through the row's menu asks for confirmation. The positive button confirms,
        // and one Golf Clinic leaves the list.
        MyReservationsScreen.choose(reservations, MyReservationsScreen.row(reservations, "Golf Clinic"), "Cancel");
        Wait.alert("Do you want to leave Golf Clinic?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> MyReservationsScreen.rows(reservations).equals(List.of("Golf Clinic", "Yoga Stretch")));

        // A new list loads again from the stub: the cancelled session is no longer booked and its
        // four places are back.
        startList();
        assertEquals(View.GONE, row(0).findViewById(R.id.activity_list_item_status_container).getVisibility());
        assertEquals("Available: 4", ((TextView) row(0).findViewById(R.id.activity_list_item_availability)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsAToast() {
        // Stopping the stub before the screen is built makes the screen's first load fail.
        server.stub.stop();
        buildList();
        Wait.until(() -> "Sorry, something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private ActivityController<ActivityListActivity> startList() {
        ActivityController<ActivityListActivity> controller = buildList();
        // Waiting for the day picker's adapter ensures the screen has built its dates before a
        // test taps them.
        Wait.until(() -> ((RecyclerView) list.findViewById(R.id.cvActivityDayPicker)).getAdapter() != null);
        return controller;
    }

    private ActivityController<ActivityListActivity> buildList() {
        ActivityListParams params = new ActivityListParams();
        // The tags are passed already percent-encoded; %2C is a comma.
        params.filterTags = "lessons%2Cfitness";
        params.weeksToLoad = 2;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityListActivity.class)
                .putExtra(ActivityListActivity.ACTIVITIES_PARAM_KEY, params);
        // setup runs create, start and resume, so the screen begins loading at once.
        ActivityController<ActivityListActivity> controller = Robolectric.buildActivity(ActivityListActivity.class, intent).setup();
        list = controller.get();
        return controller;
    }

    private RecyclerView sessions() {
        return list.findViewById(R.id.activity_list_recyclerview);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Only attached rows are children, so this loop sees every session only because the
        // 1000dp-tall test window lays them all out.
        for (int i = 0; i < sessions().getChildCount(); i++) {
            names.add(((TextView) sessions().getChildAt(i).findViewById(R.id.activity_list_item_name)).getText().toString());
        }
        return names;
    }

    private View row(int position) {
        // Binding can lag behind the data, so the loop waits for the holder before using its view.
        Wait.until(() -> sessions().findViewHolderForAdapterPosition(position) != null);
        return sessions().findViewHolderForAdapterPosition(position).itemView;
    }

    private IntentForResult tapRow(int position) {
        row(position).performClick();
        // Robolectric records the intent instead of starting it. The call returns the next
        // recorded intent and removes it, or returns null when the tap started nothing.
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** Taps the calendar cell of today + days; the calendar starts the day before today. */
    private void tapDate(int days) {
        RecyclerView calendar = list.findViewById(R.id.cvActivityDayPicker);
        // Cell 0 is yesterday, so today plus days sits at position days + 1: tapDate(2) taps cell
        // 3.
        calendar.findViewHolderForAdapterPosition(days + 1).itemView.performClick();
    }

    private <T extends Activity> T child(IntentForResult started, Class<T> type) {
        // The recorded intent is launched by hand as the child activity and taken through setup.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Waits for the child to finish and hands its result to the list, as the system would. */
    private void returnResult(Activity child, int requestCode) {
        Wait.until(child::isFinishing);
        shadowOf(list).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The trailing wait lets the list handle the result before the caller checks rows.
        Wait.until(() -> true);
    }

    private List<Integer> mySessionIds() {
        List<Integer> ids = new ArrayList<>();
        // Only the session ids of the member's booked sessions are collected for comparison.
        for (BookedSession session : Screens.mySessions(list)) {
            ids.add(session.activitySessionId);
        }
        return ids;
    }
}
