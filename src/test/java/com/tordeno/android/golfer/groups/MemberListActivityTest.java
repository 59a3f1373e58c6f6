/*
 * Opens the member picker in amenity mode the way a booking does, with a limit, the members
 * already taking part and a member group. It waits for the stubbed member list, clicks rows and
 * reads the result returned through the toolbar's right option. The test checks three things: the
 * limit counts those already taking part, they stay checked, and only the newly picked members
 * come back.
 */
package com.tordeno.android.golfer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.groups.enums.MemberListMode;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest {

    /**
     * Serves the member list; started and stopped around each test.
     */
    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void picksUpToTheLimitKeepsThoseTakingPartAndReturnsTheNewPicks() {
        Application app = RuntimeEnvironment.getApplication();
        Session.signIn(app);
        // As the amenity booking sends it: 2 members in all, Riley Chen (1003) already taking part, member group 1.
        Intent intent = new Intent(app, MemberListActivity.class).putExtra("mode", MemberListMode.AMENITIES).putExtra("limit", 2)
                .putIntegerArrayListExtra("selected_golfer_ids", new ArrayList<>(List.of(1003))).putExtra("member_group_id", 1);
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.member_list_view);
        // The adapter is set only once the member fetch has finished, so its presence means the
        // rows are in.
        Wait.until(() -> list.getAdapter() != null);
        // Group 1 without the signed-in member: Brooks, Chen, Diaz.
        assertEquals(3, list.getCount());
        // performItemClick runs the list's choice handling and item click listener as a tap would,
        // without needing a row view.
        list.performItemClick(null, 1, 0); // Chen stays picked
        list.performItemClick(null, 0, 0); // Brooks: 2 of 2
        list.performItemClick(null, 2, 0); // Diaz: past the limit
        // Chen and Brooks fill the limit of two, so the click on Diaz at position 2 leaves it
        // unchecked.
        assertTrue(list.isItemChecked(1));
        assertFalse(list.isItemChecked(2));

        activity.findViewById(R.id.toolbar_view_right_option).performClick();
        // The right toolbar option finishes the screen with RESULT_OK and the picks.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<LightMember> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selected_members");
        // Chen came in as already taking part, so only Brooks (1002) is returned.
        assertEquals(1, picked.size());
        assertEquals(1002, picked.get(0).golferId);
    }
}
