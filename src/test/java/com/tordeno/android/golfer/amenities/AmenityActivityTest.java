/*
 * Works the amenity booking screens as a person would, against a stub server, through two
 * amenities: the slot list of amenity 21 and the canvas map of amenity 22. start() builds the
 * activity and fills the `controller` and `activity` fields, which every other helper reads, so it
 * must run first. openTennisTomorrow and holdFirstSlot chain the booking-path choice, the filter,
 * the review and the hold into one path. Canvas traffic is checked in two directions: page() sends
 * messages in through the "Android" bridge, and RecordingWebView captures the scripts going out so
 * requests() can decode them. Server work finishes asynchronously, so each step waits on a visible
 * condition before the next one acts.
 */
package com.tordeno.android.golfer.amenities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import clubapi.ClubApiStub;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.activities.AmenityActivity;
import com.tordeno.android.golfer.amenities.activities.AmenityReservationsListActivity;
import com.tordeno.android.golfer.amenities.fragments.AmenityComponentSlotReviewFragment;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.viewmodels.AmenityViewModel;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.golfer.start.MyReservationsScreen;
import com.tordeno.android.golfer.start.Session;
import com.tordeno.android.golfer.start.StubServer;
import com.tordeno.android.golfer.start.Wait;
import com.tordeno.android.util.CustomTimePicker;
import com.tordeno.android.util.Resource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Amenity booking against the stub: the slot list (Tennis Courts, 21) and the canvas map (Golf Simulators, 22). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AmenityActivityTest.RecordingWebView.class)
public class AmenityActivityTest {

    /** Keeps every script handed to a WebView, in order (the shadow keeps only the last). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static so the helpers can read it without the shadow instance, which is why signIn()
         * clears it before each test. A copy-on-write list lets requests() iterate while another
         * script is being added.
         */
        static final List<String> scripts = new CopyOnWriteArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The script is recorded before delegating, so the parent shadow still keeps its own
            // last-script state.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Rule
    public final StubServer server = new StubServer();

    private ActivityController<AmenityActivity> controller;
    private AmenityActivity activity;

    @Before
    public void signIn() {
        Session.signIn(RuntimeEnvironment.getApplication());
        // Set up explicitly so Picasso has a context when the screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        RecordingWebView.scripts.clear();
    }

    @Test
    public void booksASlotWithAMemberAGuestAndAnAddOn() {
        openTennisTomorrow();
        holdFirstSlot();
        addParticipant(0);
        // Choosing Members starts the member picker for a result. The test builds that picker from
        // the same intent and feeds its result back through receiveResult, standing in for the
        // framework.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        MemberListActivity picker = Robolectric.buildActivity(MemberListActivity.class, pick).setup().get();
        ListView members = picker.findViewById(R.id.member_list_view);
        Wait.until(() -> members.getChildCount() > 0);
        members.performItemClick(members.getChildAt(0), 0, 0);
        // The toolbar's right option confirms the selected member and sets the picker's result.
        picker.findViewById(R.id.member_list_toolbar).findViewById(R.id.toolbar_view_right_option).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        addGuest("Pat", "Lee", "555-0199");
        // The add-on row's control is found by view id 302, the same value the stored booking must
        // carry in "addOns" below.
        confirmationRow(4).findViewById(302).performClick();
        confirmationRow(6).findViewById(R.id.amenity_component_review_continue_button).performClick();

        // The confirmation fragment goes away only once the booking completes, so the slot list is
        // reloaded after this.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("confirmation_fragment_tag") == null);
        waitForSlots();
        assertEquals("Booked", bookButton(0).getText().toString());
        // the booker, the member and the guest, then the button
        assertEquals(4, ((RecyclerView) slotRow(0).findViewById(R.id.amenity_component_slot_attendees_recycler_view)).getAdapter().getItemCount());
        // The bookings come back as a raw JSON string. The assertion checks substrings and prints
        // that string as its message when it fails.
        Resource<String> bookings = result(viewModel().fetchBookings());
        assertTrue(bookings.data, bookings.data.contains("\"componentId\":211") && bookings.data.contains("\"addOns\":[302]"));
    }

    @Test
    public void aBookingIsListedOnBothReservationScreensWhichActOnTheSameBookings() {
        openTennisTomorrow();
        holdFirstSlot();
        addGuest("Pat", "Lee", "555-0199");
        confirmationRow(6).findViewById(R.id.amenity_component_review_continue_button).performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("confirmation_fragment_tag") == null);

        // by start: the member's Bay 2 and Court 2 under way, the new Court 1 tomorrow 10:00, Bay 1 tomorrow 15:00, Court 1 later
        MyReservationsListActivity reservations = MyReservationsScreen.open("amenities");
        // The rows are ordered by start time. The newly booked Court 1 sorts between the sessions
        // under way and tomorrow's 15:00 Bay 1.
        assertEquals(List.of("Bay 2", "Court 2", "Court 1", "Bay 1", "Court 1"), MyReservationsScreen.rows(reservations));
        // The check-in happens on My Reservations, so the amenity screen below must see it through
        // the shared bookings.
        MyReservationsScreen.choose(reservations, MyReservationsScreen.row(reservations, "Court 2"), "Check In");
        Wait.alert("You have successfully checked in for your reservation");

        AmenityReservationsListActivity amenityReservations = Robolectric.buildActivity(AmenityReservationsListActivity.class).setup().get();
        RecyclerView list = amenityReservations.findViewById(R.id.amenity_reservation_list_recycler_view);
        // The list fills asynchronously, so the test waits for all five bookings before laying it
        // out.
        Wait.until(() -> list.getAdapter().getItemCount() == 5);
        // The RecyclerView creates no view holders until it is measured and laid out. A fixed 1080
        // by 4000 pixel size is tall enough for positions 1 and 2 to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Position 1 is the Court 2 booking checked in from the other screen, so a tap reports it
        // as already checked in.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Wait.alert("You are checked in for this reservation.").dismiss();
        // Position 2 is the Court 1 booking just made. Confirming the cancel drops the count from
        // 5 to 4.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.arl_item_delete_button).performClick();
        Wait.alert("Cancel your reservation for Court 1?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 4);

        // The other screen loses the same Court 1, so both screens act on one set of bookings.
        assertEquals(List.of("Bay 2", "Court 2", "Bay 1", "Court 1"), MyReservationsScreen.rows(MyReservationsScreen.open("amenities")));
        openTennisTomorrow();
        // Holding the first slot again succeeds only if the cancel freed it on the server.
        holdFirstSlot();
    }

    @Test
    public void holdOfATimeTakenMeanwhileShowsTheServersMessage() throws Exception {
        openTennisTomorrow();
        // The first slot of the loaded component supplies the exact start and end times the other
        // client will take.
        AmenityComponent.Slot slot = viewModel().currentComponent.getValue().data.slots.get(0);
        // A second client posts a hold for that same slot directly to the stub. The expected 200
        // proves the time was taken before the app tries.
        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + ClubApiStub.PORT
                + "/amenities/21/components/211/holds").openConnection();
        other.setRequestMethod("POST");
        other.setDoOutput(true);
        other.setRequestProperty("API_TIMESTAMP", "0");
        other.setRequestProperty("API_KEY_ID", "1002");
        other.setRequestProperty("API_SIGNATURE", "-");
        try (OutputStream out = other.getOutputStream()) {
            out.write(("{\"startDateTime\":" + slot.startTime + ",\"endDateTime\":" + slot.endTime + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());

        bookButton(0).performClick();
        continueReview();
        // The app must show the server's message and stay on the review, so no confirmation
        // fragment is added.
        Wait.until(() -> "Sorry, this time is no longer available.".equals(dialogMessage()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirmation_fragment_tag"));
    }

    @Test
    public void leavingCancelsTheHoldAndFreesTheTime() {
        openTennisTomorrow();
        holdFirstSlot();
        // The confirmation's left toolbar option asks before leaving. button1 is the dialog's
        // positive button, which drops the hold.
        confirmation().findViewById(R.id.amenity_confirmation_toolbar_view).findViewById(R.id.toolbar_view_left_option).performClick();
        pressDialogButton(android.R.id.button1);
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("confirmation_fragment_tag") == null);

        // A second hold on the same slot is only possible if leaving cancelled the first.
        holdFirstSlot();
    }

    @Test
    public void bookingNeedsTheMinimumPartyAndGuestsNeedAPhoneOrEmail() {
        openTennisTomorrow();
        holdFirstSlot();
        // Booking with no participants is refused with the minimum-party message.
        confirmationRow(6).findViewById(R.id.amenity_component_review_continue_button).performClick();
        Wait.until(() -> "At least 1 participant is required.".equals(dialogMessage()));
        pressDialogButton(android.R.id.button1);

        // A guest with neither a phone number nor an email is rejected and never added to the view
        // model's guest list.
        addGuest("Pat", "Lee", "");
        assertEquals("Please provide either your guest's phone number or email address.", dialogMessage());
        assertTrue(viewModel().guests.getValue().isEmpty());
        pressDialogButton(android.R.id.button1);
        // Back closes the guest form and keeps the hold
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation fragment must still exist, otherwise this lookup would fail. Only its
        // child guest form is gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirmation_fragment_tag")
                .getChildFragmentManager().findFragmentByTag("add_guest_fragment_tag"));
        addGuest("Pat", "Lee", "555-0199");
        assertEquals("Pat", viewModel().guests.getValue().get(0).firstName);
    }

    @Test
    public void canvasLoadsSignedShowsBookingsAndATapLeadsToReviewAndHold() {
        // Amenity 22 opens on the canvas with zoom level 2, which the page must receive once it
        // reports ready.
        start("22", 2);
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.amenity_web_view));
        Wait.until(() -> web.getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:8787/amenities/22/mobile/canvas", web.getLastLoadedUrl());
        // The canvas URL is loaded with exactly the three signing headers and no others.
        assertEquals(Set.of("API_TIMESTAMP", "API_KEY_ID", "API_SIGNATURE"), web.getLastAdditionalHttpHeaders().keySet());
        page("{\"action\":\"CANVAS_READY\"}");
        // CANVAS_READY makes the screen send the zoom level taken from the intent.
        assertTrue(requests().contains("{\"action\":\"SET_ZOOM_LEVEL\",\"data\":{\"ZOOM_LEVEL\":2}}"));

        filterTomorrow(9);
        // the seeded booking of Bay 2, tomorrow 9:00 to 11:00
        Wait.until(() -> requests().stream().anyMatch(r -> r.startsWith("{\"action\":\"SHOW_BOOKINGS\"") && r.contains("\"componentId\":222")));
        // A tap on component 221 opens its slots in the bottom sheet, named Bay 1.
        page("{\"action\":\"COMPONENT_TAPPED\",\"identifier\":\"221\"}");
        waitForSlots();
        assertEquals("Bay 1", ((TextView) activity.findViewById(R.id.amenity_bottom_sheet_component_name_text_view)).getText().toString());
        holdFirstSlot();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("review_fragment_tag") instanceof AmenityComponentSlotReviewFragment);
    }

    @Test
    public void tapOnAClosedComponentSaysSo() {
        start("22", 0);
        // The closed message uses the identifier exactly as the page sent it, here a display name
        // rather than an id.
        page("{\"action\":\"COMPONENT_CLOSED\",\"identifier\":\"Bay 3\"}");
        assertEquals("Sorry, Bay 3 is currently closed.", dialogMessage());
    }

    @Test
    public void zoomButtonsZoomAndScrollBackToTheComponent() {
        start("22", 0);
        page("{\"action\":\"CANVAS_READY\"}");
        page("{\"action\":\"COMPONENT_TAPPED\",\"identifier\":\"221\"}");
        waitForSlots();
        activity.findViewById(R.id.amenity_zoom_in_button).performClick();
        List<String> sent = requests();
        // Zooming in is followed by a scroll back to the current component, so these must be the
        // last two requests, in this order.
        assertEquals(List.of("{\"action\":\"ZOOM_IN\"}", "{\"action\":\"SCROLL_TO_COMPONENT\",\"data\":{\"COMPONENT_ID\":\"221\"}}"),
                sent.subList(sent.size() - 2, sent.size()));
        activity.findViewById(R.id.amenity_zoom_out_button).performClick();
        sent = requests();
        // Zooming out is also followed by one more request, so ZOOM_OUT is second to last.
        assertEquals("{\"action\":\"ZOOM_OUT\"}", sent.get(sent.size() - 2));
    }

    @Test
    public void theHoldsExpiryAsksOnceThroughANewViewAndALaterResume() {
        openTennisTomorrow();
        holdFirstSlot();
        Fragment held = activity.getSupportFragmentManager().findFragmentByTag("confirmation_fragment_tag");
        // Detaching and reattaching the held confirmation gives it a new view while the hold stays
        // the same.
        activity.getSupportFragmentManager().beginTransaction().detach(held).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(held).commitNow();
        // Advancing the main looper 301 seconds lets the hold's timer run out. Exactly one expiry
        // question must show despite the new view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertEquals(1, expiryDialogs());
        // Leaving and returning through the whole lifecycle must not ask about the expiry a second
        // time.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, expiryDialogs());
    }

    @Test
    public void aTapOnTheCanvasRaisesASheetSwipedHidden() {
        start("22", 0);
        page("{\"action\":\"CANVAS_READY\"}");
        page("{\"action\":\"COMPONENT_TAPPED\",\"identifier\":\"221\"}");
        waitForSlots();
        bookButton(0).performClick();
        Wait.until(() -> fragmentView("review_fragment_tag") != null);
        // Back from the review leaves a sheet that can be swiped hidden
        activity.onBackPressed();
        Wait.until(() -> fragmentView("review_fragment_tag") == null);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.amenity_bottom_container));
        // Hiding the sheet as a swipe would, then 2 seconds of looper time, lets its state settle
        // before the next tap.
        sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page("{\"action\":\"COMPONENT_TAPPED\",\"identifier\":\"222\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A tap on another component must raise the hidden sheet back to half-expanded.
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, sheet.getState());
    }

    @Test
    public void theViewModelTakesTheAmenitysStartIncrementAndServesACachedComponent() {
        AmenityViewModel model = AmenityViewModel.getFactory(RuntimeEnvironment.getApplication()).create(AmenityViewModel.class);
        // The filter starts at 15 so the test can see it replaced by the amenity's own increment
        // of 30 once the amenity loads.
        model.filter.getValue().startTimeIncrement = 15;
        // A MediatorLiveData takes values from its sources only while it is observed, so the
        // amenity would not reach the filter without this.
        model.amenityLiveDataMediator.observeForever(value -> { });
        result(model.loadAmenity("21"));
        assertEquals(30, model.getAmenityFilter().startTimeIncrement);

        AmenityComponent court = new Gson().fromJson("{\"id\":\"211\"}", AmenityComponent.class);
        model.updateCurrentComponent(court);
        model.updateCurrentComponentId("211");
        // Setting the id of the component set just before must leave that same component as the
        // current value.
        assertEquals(court, model.currentComponent.getValue().data);
    }

    @Test
    public void bookingsOfAnUnknownAmenityEndInAnError() {
        // Amenity 99 is unknown to the stub, so the repository's result settles on ERROR rather
        // than SUCCESS.
        assertEquals(Resource.Status.ERROR, result(new AmenityRepository().getBookings("99", 0, 0)).status);
    }

    // --- the screen as a person works it

    private void start(String amenityId, int zoomLevel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AmenityActivity.class)
                .putExtra(AmenityActivity.AMENITY_ID_KEY, amenityId).putExtra(AmenityActivity.AMENITY_ZOOM_LEVEL_KEY, zoomLevel);
        // The controller is kept so a test can drive the lifecycle later, as the expiry test does.
        controller = Robolectric.buildActivity(AmenityActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Tennis: "Doubles" on the booking-path question, then the filter to tomorrow 10:00; Court 1's slots show. */
    private void openTennisTomorrow() {
        start("21", 0);
        Wait.until(() -> fragmentView("search_paths_fragment_tag") != null);
        ((ViewGroup) fragmentView("search_paths_fragment_tag").findViewById(R.id.amenity_search_paths_button_container)).getChildAt(1).performClick();
        waitForSlots();
        filterTomorrow(10);
        waitForSlots();
    }

    /** Sets the filter's date to tomorrow and its start to hour:00 in the filter screen, then applies it. */
    private void filterTomorrow(int hour) {
        activity.findViewById(R.id.amenity_toolbar_view).findViewById(R.id.toolbar_view_right_option).performClick();
        // The filter list binds its rows asynchronously. Row 0 is the date and row 1 is the start
        // time.
        Wait.until(() -> activity.findViewById(R.id.amenity_filter_recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.amenity_filter_recycler_view)).getChildCount() >= 2);
        RecyclerView rows = activity.findViewById(R.id.amenity_filter_recycler_view);
        Calendar tomorrow = Calendar.getInstance();
        // Adding one day through Calendar rolls over month and year ends, so the date picker gets
        // a valid date.
        tomorrow.add(Calendar.DATE, 1);
        // Tapping a row opens its picker before the value is set.
        rows.getChildAt(0).findViewById(R.id.amenity_filter_picker_linear_layout).performClick();
        ((DatePicker) rows.getChildAt(0).findViewById(R.id.amenity_filter_picker_date))
                .updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        rows.getChildAt(1).findViewById(R.id.amenity_filter_picker_linear_layout).performClick();
        CustomTimePicker time = rows.getChildAt(1).findViewById(R.id.amenity_filter_time_picker);
        time.setHour(hour);
        time.setMinute(0);
        activity.findViewById(R.id.amenity_filter_toolbar_View).findViewById(R.id.toolbar_view_right_option).performClick();
        // The filter list disappears only once the filter is applied, and the caller waits for
        // slots after that.
        Wait.until(() -> activity.findViewById(R.id.amenity_filter_recycler_view) == null);
    }

    /** Book on the first slot, Continue on the review; the confirmation of the hold shows. */
    private void holdFirstSlot() {
        bookButton(0).performClick();
        continueReview();
        // The confirmation is ready only when its list has bound at least one row.
        Wait.until(() -> fragmentView("confirmation_fragment_tag") != null
                && ((RecyclerView) confirmation().findViewById(R.id.amenity_confirmation_recycler_view)).getChildCount() > 0);
    }

    private void continueReview() {
        // Continue is enabled only after the review has loaded, and a click before then would have
        // no effect.
        Wait.until(() -> fragmentView("review_fragment_tag") != null
                && fragmentView("review_fragment_tag").findViewById(R.id.amenity_component_review_continue_button).isEnabled());
        fragmentView("review_fragment_tag").findViewById(R.id.amenity_component_review_continue_button).performClick();
    }

    /** "+ Add Participants", then Members (0) or Guest (1). */
    private void addParticipant(int which) {
        confirmationRow(2).findViewById(R.id.amenity_participants_add_text_view).performClick();
        // The add-participant dialog lists Members at 0 and Guest at 1. Idling the looper runs
        // what the choice posts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addGuest(String first, String last, String phone) {
        addParticipant(1);
        View form = guestForm();
        ((EditText) form.findViewById(R.id.amenity_add_guest_first_name_etf)).setText(first);
        ((EditText) form.findViewById(R.id.amenity_add_guest_last_name_etf)).setText(last);
        ((EditText) form.findViewById(R.id.amenity_add_guest_phone_etf)).setText(phone);
        form.findViewById(R.id.amenity_add_guest_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View guestForm() {
        Fragment confirmation = activity.getSupportFragmentManager().findFragmentByTag("confirmation_fragment_tag");
        // requireView throws if the guest form has no view, so a missing form fails here rather
        // than later.
        return confirmation.getChildFragmentManager().findFragmentByTag("add_guest_fragment_tag").requireView();
    }

    /** The canvas page's side, once it is loaded: a message through the "Android" bridge, sent from another thread as a WebView does. */
    private void page(String message) {
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.amenity_web_view));
        Wait.until(() -> web.getLastLoadedUrl() != null);
        AmenityJavascriptInterface bridge = (AmenityJavascriptInterface) web.getJavascriptInterface("Android");
        // The bridge is called from a separate thread as a WebView calls it. Joining that thread
        // and then idling the main looper runs whatever it posted before the test goes on.
        Thread thread = new Thread(() -> bridge.sendResponse(message));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests handed to the canvas page, as the page's handleRequest receives them. */
    private static List<String> requests() {
        List<String> requests = new ArrayList<>();
        for (String script : RecordingWebView.scripts) {
            // Every recorded script must have the form handleRequest("…");, whose argument is a
            // JSON string literal. For example, handleRequest("{\"action\":\"ZOOM_IN\"}"); yields
            // {"action":"ZOOM_IN"} once getAsString unquotes it.
            String argument = script.substring("handleRequest(".length(), script.length() - ");".length());
            requests.add(JsonParser.parseString(argument).getAsString());
        }
        return requests;
    }

    // --- reading the screen

    private void waitForSlots() {
        // The test waits for a successful component load and a bound first slot whose attendee
        // list has at least its Book cell.
        Wait.until(() -> viewModel().currentComponent.getValue() != null && viewModel().currentComponent.getValue().status == Resource.Status.SUCCESS
                && slotRow(0) != null && ((RecyclerView) slotRow(0).findViewById(R.id.amenity_component_slot_attendees_recycler_view)).getChildCount() > 0);
    }

    private View slotRow(int position) {
        RecyclerView.ViewHolder row = ((RecyclerView) activity.findViewById(R.id.amenity_component_slots_recycler_view)).findViewHolderForAdapterPosition(position);
        // Returns null while the row has no view holder, which lets waitForSlots poll.
        return row == null ? null : row.itemView;
    }

    private Button bookButton(int position) {
        RecyclerView cells = slotRow(position).findViewById(R.id.amenity_component_slot_attendees_recycler_view);
        // The Book button sits in the last cell of the attendee list, after the attendees
        // themselves.
        return cells.getChildAt(cells.getChildCount() - 1).findViewById(R.id.amenity_component_slot_book_button);
    }

    private View fragmentView(String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    private View confirmation() {
        return fragmentView("confirmation_fragment_tag");
    }

    /** A row of the confirmation list (0 header, 2 participants, 4 the add-on, 6 the footer with Book), scrolled to. */
    private View confirmationRow(int position) {
        RecyclerView list = confirmation().findViewById(R.id.amenity_confirmation_recycler_view);
        // Scrolling is needed because a row has no view holder until the list lays it out.
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private AmenityViewModel viewModel() {
        // With the activity as owner, the provider returns the screen's own view model instead of
        // a new one.
        return new ViewModelProvider(activity).get(AmenityViewModel.class);
    }

    private static <T> Resource<T> result(LiveData<Resource<T>> data) {
        // The LiveData is observed so it becomes active and starts its work. The helper then waits
        // until the result is no longer LOADING.
        data.observeForever(value -> { });
        Wait.until(() -> data.getValue().status != Resource.Status.LOADING);
        return data.getValue();
    }

    private static String dialogMessage() {
        // No dialog, or a dialog without a standard message view, yields null rather than an
        // exception.
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static long expiryDialogs() {
        // Only dialogs still showing with the exact hold-extension message are counted, so a
        // dismissed earlier one does not count.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                && dialog.findViewById(android.R.id.message) != null
                && "Would you like to try to extend your hold for this booking?".equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())).count();
    }

    private static void pressDialogButton(int button) {
        // Clicks a button on the latest dialog, then idles the main looper so the click's effects
        // happen before the caller checks them.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
