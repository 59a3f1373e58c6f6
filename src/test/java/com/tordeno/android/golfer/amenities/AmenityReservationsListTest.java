/*
 * Drives the amenity reservations screen end to end against the stubbed club API. open builds the
 * activity and waits for the fetched rows. row lays the list out tall enough to bind every row,
 * and sheetOption taps a row and picks an action in the bottom sheet found by its fragment tag.
 * Tests cover check-in with its reload, a tap on a row whose data was replaced, cancel after
 * confirmation, which actions the sheet offers, and a failed fetch. Each test starts signed in,
 * and stopping the stub makes requests fail.
 */
package com.tordeno.android.golfer.amenities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.activities.AmenityReservationsListActivity;
import com.tordeno.android.golfer.amenities.adapters.AmenityReservationsListAdapter;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My amenity reservations against the club API stub (member 1001, by start: Bay 2 under way and checked in, Court 2
 * under way and open for check-in, Bay 1 tomorrow, Court 1 later). */
@RunWith(RobolectricTestRunner.class)
public class AmenityReservationsListTest {

    /**
     * A JUnit rule, so the stub is started before and stopped after every test.
     */
    @Rule
    public final StubServer server = new StubServer();

    private AmenityReservationsListActivity activity;
    private RecyclerView list;

    @Before
    public void signIn() {
        Session.signIn(RuntimeEnvironment.getApplication());
    }

    private void open() {
        // setup runs the activity through create, start and resume; the fetch finishes later, so
        // the wait for a non-empty adapter is what makes the rows usable.
        activity = Robolectric.buildActivity(AmenityReservationsListActivity.class).setup().get();
        list = activity.findViewById(R.id.amenity_reservation_list_recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
    }

    private View row(int position) {
        // The 4000-pixel height leaves room for all four rows; findViewHolderForAdapterPosition
        // returns null for a position with no laid-out holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowName(int position) {
        return ((TextView) row(position).findViewById(R.id.arl_item_component_text_view)).getText().toString();
    }

    /**
     * The click goes through the dialog's own button handler, and the wait makes sure the dialog
     * has closed before the next step.
     */
    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Wait.until(() -> !dialog.isShowing());
    }

    /** Taps a row and picks an option of its sheet. */
    private void sheetOption(int position, int option) {
        row(position).performClick();
        // The sheet is a DialogFragment added under this tag; the wait for its removal afterward
        // ensures the chosen action has closed it before the test goes on.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("arl_bottom_sheet") != null);
        Dialog sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("arl_bottom_sheet")).getDialog();
        sheet.findViewById(option).performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("arl_bottom_sheet") == null);
    }

    @Test
    public void checkInShowsSuccessAndReloadsAsCheckedIn() {
        open();
        // Four reservations for member 1001; index 1 is Court 2, the one still open for check-in.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Court 2", rowName(1));

        sheetOption(1, R.id.arl_bottom_sheet_check_in_text_view);
        // The positive button is what starts the reload described below.
        press(Wait.alert("You have successfully checked in for your reservation"), DialogInterface.BUTTON_POSITIVE);
        // OK reloads the list; its progress dialog closes once the new rows are in.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Reloaded: the row is now checked in, so a tap only tells so.
        row(1).performClick();
        Wait.alert("You are checked in for this reservation.");
        // A checked-in row answers with an alert instead of opening the sheet, so no sheet
        // fragment exists.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("arl_bottom_sheet") == null);
    }

    @Test
    public void aRowTappedBeforeTheReloadedListIsLaidOutIsIgnored() {
        open();
        // Taken while still bound at position 1.
        View court = row(1);
        ((AmenityReservationsListAdapter) list.getAdapter()).refresh(new ArrayList<>());
        // The adapter was emptied without a new layout, so this view stays attached with a
        // position no longer in the data, and its tap must open no sheet.
        court.performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("arl_bottom_sheet") == null);
    }

    @Test
    public void cancelAfterConfirmRemovesTheReservation() {
        open();
        // The row's delete button asks first, naming the amenity in the confirmation.
        row(1).findViewById(R.id.arl_item_delete_button).performClick();
        press(Wait.alert("Cancel your reservation for Court 2?"), DialogInterface.BUTTON_POSITIVE);

        // Removing Court 2 leaves three rows and moves Bay 1, next by start, up to index 1.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Bay 1", rowName(1));
    }

    @Test
    public void sheetOffersCheckInOnlyWhileAllowedAndARefusedCheckInShowsAnError() {
        open();
        // Bay 1 is tomorrow: its sheet offers cancel alone.
        row(2).performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("arl_bottom_sheet") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("arl_bottom_sheet");
        // Bay 1 starts tomorrow, so the check-in action is hidden, not just disabled.
        assertEquals(View.GONE, sheet.getDialog().findViewById(R.id.arl_bottom_sheet_check_in_text_view).getVisibility());
        // Closed by hand because sheetOption waits for a sheet to appear, and an open one would
        // satisfy that at once.
        sheet.dismiss();

        // Checked in, then the alert closed without its reload: the stale row still offers check-in.
        sheetOption(1, R.id.arl_bottom_sheet_check_in_text_view);
        // Dismissing skips the positive button, so the list is not reloaded and Court 2's row
        // keeps its pre-check-in state.
        Wait.alert("You have successfully checked in for your reservation").dismiss();
        sheetOption(1, R.id.arl_bottom_sheet_check_in_text_view);
        // The stub refuses the second check-in, and the refusal shows as this error.
        Wait.alert("Sorry cannot check in for your reservation at this time.");
    }

    @Test
    public void failedFetchShowsAnErrorThatClosesTheScreen() {
        // With the stub stopped before the activity exists, the very first fetch fails.
        server.stub.stop();
        activity = Robolectric.buildActivity(AmenityReservationsListActivity.class).setup().get();
        press(Wait.alert("Sorry cannot retrieve your amenity reservations at this time."), DialogInterface.BUTTON_POSITIVE);
        // OK on the error alert finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
