/*
 * Checks the club picker screen. Launching a club switches the current organization, swaps the
 * stored club code inside the pipe-separated golfer groups and closes the screen. The phone and
 * directions controls start call and map intents. tap builds the activity with the clubs list as
 * an extra, idles the main looper so the list binds and the work queued after the click runs, and
 * clicks a control inside one row. setUp signs in, which stores ROCH as the current code, and
 * counts every HideMenu local broadcast.
 */
package com.tordeno.android.golfer.experiencepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.experiencepicker.activities.ExperiencePickerActivity;
import com.tordeno.android.golfer.start.Screens;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.location.ApplicationPS;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExperiencePickerActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bumped by the receiver registered in setUp, once for each HideMenu broadcast.
     */
    private int hideMenuBroadcasts;

    @Before
    public void setUp() {
        Session.signIn(app); // stores the code ROCH
        // Registered on the application's LocalBroadcastManager, which delivers through the main
        // looper, hence the idles in tap.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hideMenuBroadcasts++;
            }
        }, new IntentFilter("HideMenu"));
    }

    /** Opens the picker on the clubs of stubs/data/clubs.json (ROCH, PINE, BAYS) and taps a row's control. */
    private ExperiencePickerActivity tap(int position, int control) {
        Intent intent = new Intent(app, ExperiencePickerActivity.class)
                .putParcelableArrayListExtra(ExperiencePickerActivity.EXPERIENCE_PICKER_LIST_KEY, Screens.clubs());
        ExperiencePickerActivity activity = Robolectric.buildActivity(ExperiencePickerActivity.class, intent).setup().get();
        // Lets the RecyclerView finish its layout so findViewHolderForAdapterPosition returns a
        // holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.experience_picker_recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(control).performClick();
        // Runs what the click queued, including broadcast delivery, before the test reads any
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launchSwitchesToTheClubAndReplacesTheStoredCodeInTheGroups() throws Exception {
        String[][] cases = { // groups before and after launching PINE while ROCH is stored
            {"ROCH|LAKE|BAYS", "PINE|LAKE|BAYS"}, // leading
            {"LAKE|ROCH", "LAKE|PINE"}, // trailing
            {"LAKE|ROCH|BAYS", "LAKE|PINE|BAYS"}, // middle
            {"ROCH", "PINE"}, // the only code
            {"LAKE|BAYS", "LAKE|BAYS"}}; // absent
        for (String[] groups : cases) {
            // Signing in again stores ROCH once more, so every case replaces ROCH with PINE, which
            // sits at position 1.
            Session.signIn(app);
            ApplicationPS.getInstance().setCurrentGolferGroups(app, groups[0]);
            ExperiencePickerActivity activity = tap(1, R.id.experience_picker_item_launch);
            // The groups before launch are the failure message; the last case shows that groups
            // without ROCH pass through unchanged.
            assertEquals(groups[0], groups[1], ApplicationPS.getInstance().getCurrentGolferGroups());
            assertTrue(activity.isFinishing());
        }
        // Five launches give five HideMenu broadcasts.
        assertEquals(cases.length, hideMenuBroadcasts);
        assertEquals(12, ApplicationPS.getInstance().currentOrganizationId);
        assertEquals("PINE", ApplicationPS.getInstance().currentOrganizationCode);
        // With debugEnabled not set, the production settings are picked.
        assertEquals("production", ApplicationPS.getInstance().experienceConfig.getString("environment"));
    }

    @Test
    public void aSecondLaunchReplacesTheFirstClubsCodeAndDebugPicksTheTestSettings() throws Exception {
        ApplicationPS.getInstance().setCurrentGolferGroups(app, "ROCH|LAKE");
        // The first launch makes PINE the stored code and turns ROCH|LAKE into PINE|LAKE.
        tap(1, R.id.experience_picker_item_launch);
        ApplicationPS.getInstance().debugEnabled = true;
        // With debug on, launching BAYS at position 2 replaces PINE, the code the first launch
        // stored, and not the signed-in ROCH.
        tap(2, R.id.experience_picker_item_launch);
        assertEquals("BAYS|LAKE", ApplicationPS.getInstance().getCurrentGolferGroups());
        assertEquals("test", ApplicationPS.getInstance().experienceConfig.getString("environment"));
        assertEquals(13, ApplicationPS.getInstance().currentOrganizationId);
    }

    @Test
    public void callAndDirectionsSendTheClubsPhoneAndAddress() {
        // Position 0 is ROCH; getNextStartedActivity reads the intent the click started without
        // running it.
        Intent call = shadowOf(tap(0, R.id.experience_picker_item_phone)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:7135550100", call.getDataString());
        Intent directions = shadowOf(tap(0, R.id.experience_picker_item_directions)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The address goes percent-encoded in the daddr parameter, with spaces as %20 and the
        // comma as %2C.
        assertEquals("http://maps.google.com/maps?daddr=100%20Cedar%20Ridge%20Dr%2C%20Houston%2C%20TX", directions.getDataString());
    }
}
