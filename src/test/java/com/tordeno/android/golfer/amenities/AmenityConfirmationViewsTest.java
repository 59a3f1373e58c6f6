/*
 * Checks three confirmation-screen views on their own under Robolectric, each built from a themed
 * context rather than from a running activity. setUp signs in, registers Picasso's provider and
 * wraps the application in AppTheme before any test inflates a view. The header test binds a
 * request and reads the two formatted lines. The participants test lays out a horizontal list and
 * then swaps its data without a new layout pass. The picker test builds the view through its
 * attribute-set constructor, and the attendees helper makes the named rows.
 */
package com.tordeno.android.golfer.amenities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.adapters.AmenityConfirmationParticipantsAdapter;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.amenities.models.AmenityReservationRequest;
import com.tordeno.android.golfer.amenities.views.AmenityFilterPickerView;
import com.tordeno.android.golfer.databinding.AmenityConfirmationHeaderViewBinding;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.util.Common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hold confirmation's pieces on their own: the header, the participants row, and a filter picker from a layout. */
@RunWith(RobolectricTestRunner.class)
public class AmenityConfirmationViewsTest {

    /**
     * Themed wrapper around the application, made fresh before every test and used for all
     * inflation here.
     */
    private Context context;

    @Before
    public void setUp() {
        Session.signIn(RuntimeEnvironment.getApplication());
        // Picasso's provider is set up before any test binds participant rows that load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The AppCompat widgets in these layouts need an AppCompat theme, which the wrapper
        // supplies.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void headerShowsTheDateOnTheDateLineAndTheTimesOnTheTimeLine() {
        AmenityConfirmationHeaderViewBinding header = AmenityConfirmationHeaderViewBinding.inflate(LayoutInflater.from(context));
        AmenityReservationRequest request = new AmenityReservationRequest();
        // The end is 3600 seconds after the start, a one-hour slot.
        request.startDateTime = 1767261600;
        request.endDateTime = 1767265200;
        header.setRequest(request);
        // Data binding applies values on the next frame, so running the pending bindings now fills
        // the text views before they are read.
        header.executePendingBindings();
        assertEquals(Common.formatTimestamp("MMMM d, yyyy", request.startDateTime), header.arConfirmationDateTv.getText().toString());
        // The text is also the failure message, so a miss shows the actual line; only the
        // separator between the two times is checked, not the clock format.
        assertTrue(header.arConfirmationTimeTv.getText().toString(), header.arConfirmationTimeTv.getText().toString().contains(" - "));
    }

    @Test
    public void aParticipantTappedBeforeTheRefreshedListIsLaidOutIsIgnored() {
        List<AmenityAttendee> taps = new ArrayList<>();
        AmenityConfirmationParticipantsAdapter adapter = new AmenityConfirmationParticipantsAdapter(attendees("Pat", "Sam"), null,
                (participant, position) -> taps.add(participant));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        // A fixed 1080 by 400 pass gives the list real bounds, so both attendees get child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);

        // Shrinking to one attendee without measuring or laying out again leaves the old child at
        // index 0 on a stale holder, and its click must not reach the listener.
        adapter.refresh(attendees("Pat"));
        list.getChildAt(0).findViewById(R.id.amenity_confirm_participant_image_view).performClick();
        assertTrue(taps.isEmpty());
    }

    @Test
    public void aPickerInflatedFromALayoutShowsToday() {
        // An empty attribute set drives the constructor that layout inflation uses.
        AmenityFilterPickerView picker = new AmenityFilterPickerView(context, Robolectric.buildAttributeSet().build());
        TextView value = picker.findViewById(R.id.amenity_filter_picker_text_view);
        // The expected label is today's date in the picker's pattern followed by " (Today)".
        assertEquals(Common.formatDate("MMM dd, yyyy", new Date()) + " (Today)", value.getText().toString());
    }

    /**
     * Each name becomes an attendee with last name Lee, kept in the given order.
     */
    private static ArrayList<AmenityAttendee> attendees(String... names) {
        ArrayList<AmenityAttendee> list = new ArrayList<>();
        for (String name : names) {
            AmenityAttendee attendee = new AmenityAttendee();
            attendee.firstName = name;
            attendee.lastName = "Lee";
            list.add(attendee);
        }
        return list;
    }
}
