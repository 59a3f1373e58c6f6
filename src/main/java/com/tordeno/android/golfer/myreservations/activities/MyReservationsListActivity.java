/*
 * Shows reservations as one list built from two separately fetched sources, internal and external,
 * which the view model delivers to two observers and which are merged by start time whenever
 * either one arrives. fetchesLeft counts the fetches that have not yet returned a result. It
 * decides which loading indicator is shown, and whether an empty list or an error is final.
 * Tapping a row opens a bottom sheet with that reservation's actions; the chosen action opens
 * details over the network, checks in, cancels, or edits a guest in an embedded fragment. A
 * check-in, a cancel, a guest save and a return from the newsfeed detail screen each reload a
 * single source, with fetchesLeft set to 1.
 */
package com.tordeno.android.golfer.myreservations.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivityService;
import com.tordeno.android.golfer.activities.ActivitySessionDetailActivity;
import com.tordeno.android.golfer.activities.BookedSession;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationService;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistration;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.golfer.myreservations.adapters.MyReservationsListAdapter;
import com.tordeno.android.golfer.myreservations.enums.MyReservationAction;
import com.tordeno.android.golfer.myreservations.enums.MyReservationType;
import com.tordeno.android.golfer.myreservations.fragments.MyReservationsListBottomSheetFragment;
import com.tordeno.android.golfer.myreservations.models.MyReservation;
import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import com.tordeno.android.golfer.myreservations.models.MyReservationRequest;
import com.tordeno.android.golfer.myreservations.models.MyReservations;
import com.tordeno.android.golfer.myreservations.viewmodels.MyReservationsListViewModel;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.newsfeed.services.NewsfeedService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.util.Resource;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own toolbar, row-click, bottom-sheet and guest-edit listener, so every user
 * event from those views comes back to a method in this class.
 */
public class MyReservationsListActivity extends ProgressDialogActivity implements
        ToolbarView.ToolbarViewListener,
        MyReservationsListAdapter.MyReservationsItemClickListener,
        MyReservationsListBottomSheetFragment.MyReservationsListBottomSheetListener,
        GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener {

    /**
     * Intent extra keys read in onCreate. Both extras are optional: a missing title falls back to
     * a fixed toolbar title, and missing params fall back to a default MyReservationParams.
     */
    public static final String MY_RESERVATIONS_TITLE_KEY = "my_reservations_title";
    public static final String MY_RESERVATIONS_PARAMS_KEY = "my_reservations_params";

    /**
     * Passed unchanged to every view-model fetch, so the internal and external sources are always
     * queried with the same parameters.
     */
    private MyReservationParams params;
    private String title;

    private MyReservationsListViewModel viewModel;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CustomTextView emptyMessageTextView;
    private MyReservationsListAdapter adapter;
    /**
     * The merged list the adapter shows. Each merge replaces this list with a new one instead of
     * changing it in place.
     */
    private ArrayList<MyReservation> myReservations;
    /**
     * The internal and external lists each hold the latest result of their own source, so one side
     * can be reloaded while the other side's rows are kept for the next merge.
     */
    private ArrayList<MyReservation> myInternalReservations;
    private ArrayList<MyReservation> myExternalReservations;

    /**
     * Counts the fetches whose result, success or error, has not arrived yet. TOTAL_FETCHES is two
     * because a full load is one internal fetch plus one external fetch. Only updateUI lowers the
     * count; LOADING emissions never change it.
     */
    private int fetchesLeft;
    private final int TOTAL_FETCHES = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_reservations_list);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            title = bundle.getString(MY_RESERVATIONS_TITLE_KEY);
            params = bundle.getParcelable(MY_RESERVATIONS_PARAMS_KEY);
        }

        viewModel = new ViewModelProvider(this).get(MyReservationsListViewModel.class);
        myReservations = new ArrayList<>();

        myInternalReservations = new ArrayList<>();
        myExternalReservations  = new ArrayList<>();

        // Created before setupUI so the recycler view can be given its adapter there. It starts
        // with the empty list and then receives each merged list through refresh.
        adapter = new MyReservationsListAdapter(this, myReservations, this);

        // A default must exist before setupUI, because setupObservers passes params straight into
        // the first fetches.
        if (params == null) {
            params = new MyReservationParams();
        }

        // Set before setupUI so the first LOADING callbacks see two outstanding fetches and show
        // the full-screen progress instead of the swipe spinner.
        fetchesLeft = TOTAL_FETCHES;

        setupUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only NewsfeedDetailActivity is started for a result here, but any result triggers a
        // reload. Only the internal source is fetched again, so the count is set to 1 to match
        // that single fetch.
        fetchesLeft = 1;
        // The returned LiveData is not observed here. The list only changes through the observers
        // registered in setupObservers.
        viewModel.getMyInternalReservations(params);
    }
    // region Private helpers
    private void setupUI() {

        ToolbarView toolbarView = findViewById(R.id.mrl_toolbar_view);
        toolbarView.setToolbarViewListener(this);

        // Without a valid title extra, the toolbar shows a fixed default title.
        if (Common.isStringValid(title)) {
            toolbarView.setToolbarTitle(title);
        }
        else {
            toolbarView.setToolbarTitle("My Reservations");
        }

        recyclerView = findViewById(R.id.mrl_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(20, 20, 20, 20));
        recyclerView.setAdapter(adapter);

        emptyMessageTextView = findViewById(R.id.mrl_empty_text_view);
        emptyMessageTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20);

        MyReservationsListActivity activity = this;

        swipeRefreshLayout = findViewById(R.id.mrl_swipe_refresh_layout);
        // Pull-to-refresh fetches both sources again. The layout is already refreshing at this
        // point, so showLoadingIndicator adds no full-screen progress for these fetches.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            activity.getMyReservations();
        });

        setupObservers();
    }

    /**
     * The observers are registered once, here. Later reloads only call the view-model getters, and
     * the list is updated only through these observers.
     */
    private void setupObservers() {
        setupMyInternalReservationsObserver();
        setupMyExternalReservationsObserver();
    }

    private void setupMyInternalReservationsObserver() {
        // Cleared only once, when the observer is set up. After that a SUCCESS overwrites it, and
        // LOADING and ERROR leave it as it is.
        myInternalReservations = new ArrayList<>();
        LiveData<Resource<MyReservations>> myReservationsLiveData = viewModel.getMyInternalReservations(params);
        myReservationsLiveData.observe(this, myReservationsResource -> {
            switch (myReservationsResource.status) {
                case LOADING:
                    showLoadingIndicator();
                    break;
                case SUCCESS:
                    // A SUCCESS merges with whatever external list is held at that moment, so
                    // internal rows can appear before the external fetch has finished.
                    myInternalReservations = myReservationsResource.data.myReservations;
                    mergeReservations();
                    updateUI(true);
                    break;
                case ERROR:
                    updateUI(false);
                    break;
            }
        });
    }

    private void setupMyExternalReservationsObserver() {
        LiveData<Resource<MyReservations>> myReservationsLiveData = viewModel.getMyExternalReservations(params);
        myReservationsLiveData.observe(this, myReservationsResource -> {
            // Unlike the internal observer, this resets the external list on every emission. After
            // an external LOADING or ERROR, the next internal merge therefore contains no external
            // rows.
            myExternalReservations = new ArrayList<>();
            switch (myReservationsResource.status) {
                case LOADING:
                    showLoadingIndicator();
                    break;
                case SUCCESS:
                    myExternalReservations = myReservationsResource.data.myReservations;
                    mergeReservations();
                    updateUI(true);
                    break;
                case ERROR:
                    updateUI(false);
                    break;
            }
        });
    }

    /**
     * The full-screen progress is used only at the start of a full load (fetchesLeft at
     * TOTAL_FETCHES) when the user has not pulled to refresh. A partial reload, or a wait between
     * fetches, uses the swipe spinner instead. If the layout is already refreshing, neither branch
     * runs.
     */
    private void showLoadingIndicator() {
        if (fetchesLeft >= TOTAL_FETCHES && !swipeRefreshLayout.isRefreshing()) {
            startProgress("Loading...");
        }
        else if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * The progress dialog always ends here, after updateUI has lowered the count. For example, on
     * the first load an internal SUCCESS takes fetchesLeft from 2 to 1, the dialog closes and the
     * spinner appears; the external SUCCESS then takes it to 0 and the spinner stops.
     */
    private void hideLoadingIndicator() {
        endProgress();
        if (fetchesLeft > 0) {
            showLoadingIndicator();
        }
        else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called once for each finished fetch, whether it succeeded or failed, which is what brings
     * fetchesLeft down to zero.
     */
    private void updateUI(boolean success) {
        fetchesLeft--;
        hideLoadingIndicator();
        if (success) {
            // A non-empty merged list is shown at once, even while the other fetch is still
            // pending.
            if (myReservations.size() > 0) {
                emptyMessageTextView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.refresh(myReservations);
            }
            else {
                // The empty message appears only when no fetch is left, so a source that comes
                // back empty first does not hide rows that are still on the way.
                if (fetchesLeft == 0) {
                    emptyMessageTextView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
        else {
            MyReservationsListActivity activity = this;
            String errorMessage;
            Runnable runnable;
            // For example, an internal ERROR first leaves the count at 1 and shows the partial
            // message; a later external ERROR leaves it at 0 with nothing merged, so pressing OK
            // closes the screen.
            if (fetchesLeft == 0 && myReservations.size() == 0) {
                runnable = () -> activity.finish();
                errorMessage = "Sorry, cannot retrieve your reservations at this time.";
            }
            else {
                errorMessage = "Sorry, some reservations could not be retrieved.";
                runnable = null;
            }

            Common.showAlertDialog(this,
                    "Error",
                    errorMessage,
                    "OK",
                    runnable,
                    null);
        }
    }

    /**
     * A two-way merge on startsAt. The result is in order only when each source list is already
     * sorted by startsAt ascending. Because the comparison is strict, equal start times put the
     * external item first: internal [10, 30] and external [20, 30] give 10 internal, 20 external,
     * 30 external, then the leftover 30 internal.
     */
    private void mergeReservations() {
        ArrayList<MyReservation> mergedReservations = new ArrayList<>();
        int myInternalReservationsCurrentIndex = 0;
        int myExternalReservationCurrentIndex = 0;

        //Merge the two lists together
        while (myInternalReservationsCurrentIndex < myInternalReservations.size() && myExternalReservationCurrentIndex < myExternalReservations.size()) {
            MyReservation internalReservation = myInternalReservations.get(myInternalReservationsCurrentIndex);
            MyReservation externalReservation = myExternalReservations.get(myExternalReservationCurrentIndex);
            if (internalReservation.startsAt < externalReservation.startsAt) {
                mergedReservations.add(internalReservation);
                myInternalReservationsCurrentIndex++;
            }
            else {
                mergedReservations.add(externalReservation);
                myExternalReservationCurrentIndex++;
            }
        }

        //go through remaining elements
        while (myInternalReservationsCurrentIndex < myInternalReservations.size()) {
            MyReservation internalReservation = myInternalReservations.get(myInternalReservationsCurrentIndex);
            mergedReservations.add(internalReservation);
            myInternalReservationsCurrentIndex++;
        }
        while (myExternalReservationCurrentIndex < myExternalReservations.size()) {
            MyReservation externalReservation = myExternalReservations.get(myExternalReservationCurrentIndex);
            mergedReservations.add(externalReservation);
            myExternalReservationCurrentIndex++;
        }

        // The old list is replaced rather than filled, so the adapter only sees the new rows
        // through the refresh call in updateUI.
        myReservations = mergedReservations;
    }

    /**
     * Resets the merged list and the count for a full reload. The separate source lists are kept
     * until each new result replaces them.
     */
    private void getMyReservations() {
        fetchesLeft = TOTAL_FETCHES;
        myReservations = new ArrayList<>();
        viewModel.getMyInternalReservations(params);
        viewModel.getMyExternalReservations(params);
    }

    private void showOptionsForMyReservation(int position) {
        // position is the adapter row. A row tapped while the list changes (NO_POSITION) or while
        // a reload has emptied myReservations opens no sheet.
        if (position < 0 || position >= myReservations.size()) {
            return;
        }
        MyReservation myReservation = myReservations.get(position);
        // A reservation without actions opens no sheet, so tapping its row does nothing.
        if (myReservation.actions.size() == 0) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        MyReservationsListBottomSheetFragment fragment =
                MyReservationsListBottomSheetFragment.newInstance(myReservation);
        fragment.setListener(this);

        fragment.show(fragmentTransaction, "mrl_bottom_sheet");
    }

    /**
     * Here position selects one of the reservation's own actions through getAction; it is not a
     * row in the reservation list. Any action outside these four cases does nothing.
     */
    private void handleAction(int position, MyReservation myReservation) {
        MyReservationAction action = myReservation.getAction(position);
        switch (action) {
            case VIEW:
                viewReservation(myReservation);
                break;
            case CHECK_IN:
                checkInForAmenityReservation(myReservation);
                break;
            case CANCEL:
                cancelReservation(myReservation);
                break;
            case EDIT:
                editGuest(myReservation);
                break;
        }
    }

    /**
     * Activity and newsfeed types, including their waitlist variants, fetch details over the
     * network. Any other type can only show its additionalInfo text, and shows nothing when that
     * text is not valid.
     */
    private void viewReservation(MyReservation myReservation) {
        switch (myReservation.getType()) {
            case ACTIVITY:
            case ACTIVITY_WAITLIST:
                viewActivity(myReservation);
                break;
            case NEWSFEED:
            case NEWSFEED_WAITLIST:
                viewNewsfeed(myReservation);
                break;
            default:
                if (Common.isStringValid(myReservation.additionalInfo)) {
                    Common.showAlertDialog(this, "Additional Info", myReservation.additionalInfo, "OK", null, null);
                }
                break;
        }
    }

    /**
     * secondaryId is compared with activitySessionId, so it must parse as an int. The member's
     * session list is fetched and then searched for that session.
     */
    private void viewActivity(MyReservation myReservation) {
        if (!Common.isStringValid(myReservation.secondaryId)) {
            return;
        }
        MyReservationsListActivity activity = this;

        Runnable showError = () -> {
            Common.showAlertDialog(activity,
                    "Error",
                    "Sorry, unable to retrieve details of this session.",
                    "OK",
                    null,
                    null);
        };

        // The progress is ended in both callbacks, before any error dialog or navigation.
        startProgress("Loading...");
        Common.getRetrofit(this)
                .create(ActivityService.class)
                .listMySessions(Common.getMemberID(activity), "false", null)
                .enqueue(new Callback<ArrayList<BookedSession>>() {
                    @Override
                    public void onResponse(Call<ArrayList<BookedSession>> call, Response<ArrayList<BookedSession>> response) {
                        endProgress();

                        if (!response.isSuccessful() || response.body() == null) {
                            showError.run();
                            return;
                        }

                        BookedSession bookedSession = null;

                        // The first matching session is used. If none matches, the same error is
                        // shown as for a failed request.
                        for (BookedSession session : response.body()) {
                            if (session.activitySessionId == Integer.parseInt(myReservation.secondaryId)) {
                                bookedSession = session;
                                break;
                            }
                        }

                        if (bookedSession != null) {
                            Intent intent = new Intent(activity, ActivitySessionDetailActivity.class);
                            // The session is passed as a Gson JSON string extra rather than as an
                            // object.
                            intent.putExtra("asd_booked_session", new Gson().toJson(bookedSession));
                            activity.startActivity(intent);
                        }
                        else {
                            showError.run();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<BookedSession>> call, Throwable t) {
                        endProgress();
                        showError.run();
                    }
                });
    }

    /**
     * Runs two chained requests: the newsfeed item by id, then its roster, using ids taken from
     * that item. The progress stays up until the roster call ends.
     */
    private void viewNewsfeed(MyReservation myReservation) {
        if (!Common.isStringValid(myReservation.secondaryId)) {
            return;
        }

        MyReservationsListActivity activity = this;

        Runnable showError = () -> {
            Common.showAlertDialog(activity,
                    "Error",
                    "Sorry, unable to retrieve details of this session.",
                    "OK",
                    null,
                    null);
        };

        startProgress("Loading...");

        NewsfeedService service = Common.getRetrofit(this).create(NewsfeedService.class);
           service.getNewsfeedById(Common.getClientID(activity),
                   Integer.parseInt(myReservation.secondaryId),
                   false)
                .enqueue(new Callback<NewsfeedData>() {
                    @Override
                    public void onResponse(Call<NewsfeedData> call, Response<NewsfeedData> response) {
                        // Only a missing body is checked here. Retrofit gives an unsuccessful
                        // response no body, so that case also takes this error path.
                        if (response == null || response.body() == null) {
                            endProgress();
                            showError.run();
                            return;
                        }

                        NewsfeedData newsfeedData = response.body();
                        Intent intent = new Intent(activity, NewsfeedDetailActivity.class);
                        intent.putExtra("newsfeed_details", newsfeedData);
                        // Reuses the same service instance. The intent was built above, so both
                        // roster callbacks can open the detail screen.
                        service.getRoster(Common.getMemberID(activity),
                                newsfeedData.clientActivityId, newsfeedData.newsfeedId)
                                .enqueue(new Callback<ArrayList<RosterData>>() {
                                    @Override
                                    public void onResponse(Call<ArrayList<RosterData>> call, Response<ArrayList<RosterData>> response) {
                                        endProgress();
                                        // On an unsuccessful roster response the body is null and
                                        // is still put into the intent; the detail screen opens
                                        // either way.
                                        intent.putParcelableArrayListExtra("newsfeed_roster",
                                                response.body());
                                        // Request code 101 makes onActivityResult run when the
                                        // detail screen closes, and that reloads the internal
                                        // list.
                                        activity.startActivityForResult(intent, 101);
                                    }

                                    @Override
                                    public void onFailure(Call<ArrayList<RosterData>> call, Throwable t) {
                                        endProgress();
                                        // A roster failure still opens the detail screen, only
                                        // without the roster extra.
                                        activity.startActivityForResult(intent, 101);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Call<NewsfeedData> call, Throwable t) {
                        endProgress();
                        showError.run();
                    }
                });
    }

    /**
     * A check-in is sent straight away, with no confirmation dialog.
     */
    private void checkInForAmenityReservation(MyReservation myReservation) {
        performAction(MyReservationAction.CHECK_IN, myReservation);
    }

    /**
     * The confirmation dialog's texts come from the reservation's cancelViewConfig. The CANCEL
     * request is sent only from the dialog callback; without a config, a generic error is shown
     * and nothing is sent.
     */
    private void cancelReservation(MyReservation myReservation) {
        if (myReservation.cancelViewConfig == null) {
            Common.showAlertDialog(this,
                    "Error",
                    "Sorry, an unexpected error has occurred. Please try again later.",
                    "OK",
                    null,
                    null);
            return;
        }

        Common.showAlertDialog(this,
                myReservation.cancelViewConfig.title,
                myReservation.cancelViewConfig.detail,
                myReservation.cancelViewConfig.rightButtonTitle,
                myReservation.cancelViewConfig.leftButtonTitle,
                () -> performAction(MyReservationAction.CANCEL, myReservation),
                null,
                null);
    }

    private void performAction(MyReservationAction action, MyReservation myReservation) {
        MyReservationRequest request = new MyReservationRequest(action.stringValue(), myReservation);
        LiveData<Resource<MyReservationRequest>> actionRequestLiveData =
                viewModel.performAction(request);
        actionRequestLiveData.observe(this, actionResultResource -> {
            // type and resultAction come from the result, not from the arguments. data must
            // therefore be non-null in every status, LOADING included.
            MyReservationType type = actionResultResource.data.myReservation.getType();
            MyReservationAction resultAction = MyReservationAction.valueFromString(actionResultResource.data.action);
            // A DINING_RESERVATION is fetched again from the external source; every other type
            // comes from the internal source. A count of 1 matches this single fetch.
            Runnable reload = () -> {
                fetchesLeft = 1;
                if (type == MyReservationType.DINING_RESERVATION) {
                    viewModel.getMyExternalReservations(params);
                }
                else {
                    viewModel.getMyInternalReservations(params);
                }
            };
            switch (actionResultResource.status) {
                case LOADING:
                    // Any action other than CANCEL gets the check-in label.
                    startProgress(resultAction == MyReservationAction.CANCEL ? "Canceling..." : "Checking In...");
                    break;
                case ERROR:
                    endProgress();
                    // For example, if getDisplayString gave "Check In" for this type, the message
                    // would read "Sorry unable to check in for reservation at this time"; only
                    // CHECK_IN adds " for".
                    String actionString = resultAction.getDisplayString(type).toLowerCase();
                    // Pressing OK reloads the list even after a failed action, so the list shows
                    // whatever state the server now returns.
                    Common.showAlertDialog(this,
                            "Error",
                            "Sorry unable to " + actionString + (resultAction == MyReservationAction.CHECK_IN ? " for" : "") + " reservation at this time",
                            "OK",
                            reload,
                            null);
                    break;
                case SUCCESS:
                    endProgress();
                    // A successful CHECK_IN waits for OK before reloading; any other successful
                    // action reloads at once.
                    if (resultAction == MyReservationAction.CHECK_IN) {
                        Common.showAlertDialog(this,
                                "Check In Success",
                                "You have successfully checked in for your reservation",
                                "OK",
                                reload,
                                null);
                    }
                    else {
                        reload.run();
                    }
                    break;
            }

        });
    }

    /**
     * myReservation.id must parse as an int, because it is passed as the last filter of the
     * guest-registration lookup.
     */
    private void editGuest(MyReservation myReservation) {
        MyReservationsListActivity activity = this;

        Runnable showError = () -> {
            Common.showAlertDialog(activity,
                    "Error",
                    "Sorry, unable to retrieve details of this guest.",
                    "OK",
                    null,
                    null);
        };

        startProgress("Loading...");
        Common.getRetrofit(this)
                .create(GuestRegistrationService.class)
                .getGuestRegistrationsWithFilters(Common.getClientID(this),
                        Common.getMemberID(this),
                        "",
                        null,
                        null,
                        null,
                        Integer.parseInt(myReservation.id))
                .enqueue(new Callback<GuestRegistration>() {
                    @Override
                    public void onResponse(Call<GuestRegistration> call, Response<GuestRegistration> response) {
                        activity.endProgress();

                        // The response must contain exactly one guest. Zero guests or several
                        // guests show the same error as a failed request.
                        if (!response.isSuccessful() || response.body() == null || response.body().guests == null || response.body().guests.size() != 1) {
                            showError.run();
                            return;
                        }
                        GuestRegistration guestRegistrationResponse = response.body();
                        GuestRegistrationGuest guest = guestRegistrationResponse.guests.get(0);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                        GuestRegistrationAddEditFragment fragment = GuestRegistrationAddEditFragment.newInstance(guest,
                                guestRegistrationResponse != null ? guestRegistrationResponse.configs : null,
                                GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode.EDIT,
                                null,
                                guestRegistrationResponse.companyEnabled,
                                guestRegistrationResponse.permanentEnabled,
                                guestRegistrationResponse.endDateEnabled);

                        fragmentTransaction.setCustomAnimations(R.anim.slide_left_anim,
                                R.anim.no_change_anim,
                                R.anim.no_change_anim,
                                R.anim.slide_out_right);

                        // The edit fragment replaces the container's content and goes on the back
                        // stack, so Back, or onBackPressed after a save, removes it and returns to
                        // the list.
                        fragmentTransaction.replace(R.id.mrl_fragment_container, fragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }

                    @Override
                    public void onFailure(Call<GuestRegistration> call, Throwable t) {
                        activity.endProgress();

                        showError.run();
                    }
                });
    }
    // endregion

    // region <ToolbarViewListener>

    @Override
    public void leftOptionClicked() {
        // The left toolbar option acts as Back. While the guest fragment is open, this removes the
        // fragment first.
        onBackPressed();
    }

    /**
     * The right toolbar option has no action on this screen.
     */
    @Override
    public void rightOptionClicked() {}

    // endregion

    // region <MyReservationsItemClickListener>

    @Override
    public void onMyReservationItemClicked(View view, int position) {
        // The clicked view is ignored; only the row position is used.
        showOptionsForMyReservation(position);
    }

    // endregion

    // region <MyReservationsListBottomSheetListener>
    @Override
    public void onOptionClicked(MyReservationsListBottomSheetFragment fragment, MyReservation myReservation, int position) {
        // Passes on the index of the option chosen in the sheet, together with the reservation it
        // belongs to.
        handleAction(position, myReservation);
    }
    // endregion

    // region <GuestRegistrationAddEditListener>

    @Override
    public void saveGuest(GuestRegistrationGuest guest) {
        // A person guest needs both a first and a last name, and a company guest needs a company
        // name. When a name is missing the request is not sent and the edit fragment stays open.
        if ((!guest.isCompany &&
                (!Common.isStringValid(guest.firstName) ||
                !Common.isStringValid(guest.lastName)))
            || (guest.isCompany && !Common.isStringValid(guest.companyName))) {
            Common.showAlertDialog(this,
                    "Missing fields",
                    "Please fill out all guest name fields",
                    "OK",
                    null,
                    null);
            return;
        }

        MyReservationsListActivity activity = this;

        Runnable showError = () -> {
            Common.showAlertDialog(activity,
                    "Error",
                    "Sorry, unable to save guest.",
                    "OK",
                    null,
                    null);
        };

        startProgress("Saving...");

        // The guest is saved under its own guestId, taken from the object the edit fragment passed
        // back.
        Common.getRetrofit(this)
                .create(GuestRegistrationService.class)
                .saveGuest(Common.getClientID(activity),
                        Common.getMemberID(activity),
                        guest.guestId,
                        guest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        activity.endProgress();

                        if (!response.isSuccessful()) {
                            showError.run();
                            return;
                        }
                        // After a successful save, onBackPressed takes the edit fragment off the
                        // back stack. Then only the internal source is reloaded, with the count
                        // set to 1 to match that single fetch.
                        activity.onBackPressed();
                        activity.fetchesLeft = 1;
                        viewModel.getMyInternalReservations(params);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        activity.endProgress();

                        showError.run();
                    }
                });
    }

    // endregion
}
