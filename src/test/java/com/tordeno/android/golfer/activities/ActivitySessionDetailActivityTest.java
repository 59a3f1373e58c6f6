/*
 * Drives the booked-session detail screen against the stub server: it signs in, reads the member's
 * two booked sessions, opens each one through its JSON intent extra and presses the cancel button.
 * The two cancels share one stub state, so their order matters. Cancelling the signup must leave
 * session 106 first in the list, and leaving the wait-list must then empty it.
 */
package com.tordeno.android.golfer.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.start.Screens;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A booked session as My Reservations opens it (stubs/data/activities.json: signed up for 105, waiting for 106). */
@RunWith(RobolectricTestRunner.class)
public class ActivitySessionDetailActivityTest {

    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void showsABookedSessionAndCancelsTheSignupOrTheWaitList() {
        Context ctx = RuntimeEnvironment.getApplication();
        Session.signIn(ctx);
        ArrayList<BookedSession> mine = Screens.mySessions(ctx);
        assertEquals(2, mine.size());

        ActivitySessionDetailActivity signedUp = open(ctx, mine.get(0));
        assertEquals("Signed up", ((TextView) signedUp.findViewById(R.id.asd_status)).getText().toString());
        assertEquals("Sam Carter", ((TextView) signedUp.findViewById(R.id.asd_detail)).getText().toString());
        signedUp.findViewById(R.id.asd_cancel_button).performClick();
        Wait.until(signedUp::isFinishing);
        // The list is fetched again after the first cancel, so its head is now the wait-listed
        // session.
        assertEquals(106, Screens.mySessions(ctx).get(0).activitySessionId);

        // `mine` was read before either cancel, so index 1 still holds the wait-listed session
        // even though the server's list has changed.
        ActivitySessionDetailActivity waiting = open(ctx, mine.get(1));
        assertEquals("Leave wait-list", ((TextView) waiting.findViewById(R.id.asd_cancel_button)).getText().toString());
        waiting.findViewById(R.id.asd_cancel_button).performClick();
        Wait.until(waiting::isFinishing);
        assertEquals(0, Screens.mySessions(ctx).size());
    }

    /**
     * The screen gets its session as a Gson-serialised extra under "asd_booked_session". setup()
     * runs the lifecycle through resume, so the views can be found as soon as the activity is
     * returned.
     */
    private static ActivitySessionDetailActivity open(Context ctx, BookedSession session) {
        Intent intent = new Intent(ctx, ActivitySessionDetailActivity.class).putExtra("asd_booked_session", new Gson().toJson(session));
        return Robolectric.buildActivity(ActivitySessionDetailActivity.class, intent).setup().get();
    }
}
