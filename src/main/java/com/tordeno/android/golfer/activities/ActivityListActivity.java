/*
 * Shows bookable activity sessions one day at a time, with a horizontal date strip to pick the day
 * and a list of that day's sessions. onCreate reads the launch parameters, builds the views, then
 * starts two separate network calls: one for sessions and one for filter choices. The session
 * response builds or refreshes the date strip and the list, and the filter response decides
 * whether the toolbar's filter button shows. Applying a filter requests sessions again with the
 * chosen class and instructor and keeps the chosen day. Tapping a session opens a spot picker or
 * signup screen, whose result updates that row in place and, for confirmed signups, opens a system
 * calendar event.
 */
package com.tordeno.android.golfer.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.adapter.ActivityListAdapter;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.ToolbarView;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.model.CalendarItemStyle;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarPredicate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityListActivity extends ProgressDialogActivity
        implements
        ToolbarView.ToolbarViewListener,
        ActivityListAdapter.ActivityListItemClickListener,
        ActivityListFilterDialogFragment.ActivityListFilterDialogFragmentListener {

    private static final String TAG = "ActivityListActivity";
    /**
     * The launching intent must put a Serializable ActivityListParams under this key, because
     * onCreate reads its instructorCode without a null check.
     */
    public static final String ACTIVITIES_PARAM_KEY = "params";
    public static final String ACTIVITIES_TITLE_KEY = "activities_title";
    /**
     * Used only for the calendar insert; onActivityResult has no case for it, so that result is
     * ignored.
     */
    public static final int CALENDAR_REQUEST = 2;
    public static final int CONFIRM_REQUEST = 1;
    /**
     * Sent both as the request code and as the "assu_request_code" extra, so the signup screen
     * gets the same mode this activity later switches on.
     */
    public static final int WAIT_LIST_REQUEST = 3;

    private ActivityListParams mParams = null;
    private ActivityService mService;

    private ActivityListAdapter mAdapter;
    /**
     * Every session from the last successful load, replaced by a new list on each response. Its
     * order matters: element 0 gives the first available date and the last element gives the
     * latest date the strip enables.
     */
    private ArrayList<ActivitySession> mActivitySessions;
    /**
     * Sessions for the shown day, the same list the adapter displays, so row positions from the
     * adapter and from result intents index into it.
     */
    private ArrayList<ActivitySession> mSelectedDateActivitySessions;
    /**
     * Null until the user taps a day; after that, reloads keep showing that day instead of jumping
     * to the first available one.
     */
    private Calendar mSelectedDate;
    /**
     * Rebuilt on every style() call, so it always holds the latest grey style object.
     */
    private static CalendarItemStyle sDisabledItemStyle;

    private ToolbarView mToolbarView;
    private String mTitle;
    private SimpleDateFormat mDateFormat;
    private ActivityListFilter mFilter;
    private HorizontalCalendar mHorizontalCalendar;
    private TextView mEmptyMessage;

    /**
     * Set on the first filter apply and never reset; it only changes the wording of the empty
     * message.
     */
    private boolean mWasFilterApplied;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_list);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mParams = (ActivityListParams) extras.getSerializable(ACTIVITIES_PARAM_KEY);
            mTitle = extras.getString(ACTIVITIES_TITLE_KEY);
        }

        mService = Common.getRetrofit(this).create(ActivityService.class);

        mActivitySessions = new ArrayList<>();
        mSelectedDateActivitySessions = new ArrayList<>();
        // The adapter starts on an empty list; later data reaches it only through refresh calls,
        // not through this list.
        mAdapter = new ActivityListAdapter(this, mActivitySessions, this);
        mFilter = new ActivityListFilter();
        // Carries a fixed instructor into the empty placeholder filter, so the first load already
        // uses it before the filter options arrive.
        mFilter.setExistingInstructorCode(mParams.instructorCode);
        mDateFormat = new SimpleDateFormat("M/d/yyyy", Locale.US);

        // setupUI must run before the loads, because their callbacks use mToolbarView and
        // mEmptyMessage.
        setupUI();
        loadActivities();
        loadActivityFilterOptions();
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Activities", null);
    }

    private void setupUI() {
        mToolbarView = findViewById(R.id.activity_list_toolbar);
        mToolbarView.setToolbarViewListener(this);
        if (mTitle != null) {
            mToolbarView.setToolbarTitle(mTitle);
        }
        updateToolbarRightOption();

        RecyclerView rvActivityList = findViewById(R.id.activity_list_recyclerview);
        rvActivityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rvActivityList.addItemDecoration(new SpacingItemDecoration(20, 20, 20, 20));
        rvActivityList.setAdapter(mAdapter);

        mEmptyMessage = findViewById(R.id.activity_list_empty_message);
        mEmptyMessage.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));
    }

    private void loadActivities() {
        startProgress("Loading...");
        // The organization id is passed only when positive, otherwise null. A class id of -1 means
        // "All" was chosen in the filter.
        mService.listSessions(
                Common.getMemberID(this),
                mParams.filterTags,
                mFilter.getSelectedInstructorCode(),
                mParams.hideIfFull,
                mParams.weeksToLoad,
                ApplicationPS.sharedInstance.currentOrganizationId > 0 ? ApplicationPS.sharedInstance.currentOrganizationId : null,
                mFilter.getSelectedClassId()
        ).enqueue(new Callback<ActivityData>() {
            @Override
            public void onResponse(@NonNull Call<ActivityData> call, @NonNull Response<ActivityData> response) {
                // An unsuccessful response or an empty body only dismisses the progress dialog, so
                // the previous sessions and calendar stay on screen without a message.
                if (response.isSuccessful() && response.body() != null) {
                    ActivityData activityData = response.body();
                    mActivitySessions = new ArrayList<>(activityData.sessions);
                    updateCalendar(activityData);
                }
                endProgress();
            }

            @Override
            public void onFailure(@NonNull Call<ActivityData> call, @NonNull Throwable t) {
                Log.e(TAG, "failure loading activity data", t);
                endProgress();
                Toast.makeText(ActivityListActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadActivityFilterOptions() {
        mService.listFilterOptions(Common.getMemberID(this), mParams.filterTags,
                ApplicationPS.sharedInstance.currentOrganizationId > 0 ? ApplicationPS.sharedInstance.currentOrganizationId : null)
                .enqueue(new Callback<ActivityListFilterOptions>() {
                    @Override
                    public void onResponse(@NonNull Call<ActivityListFilterOptions> call, @NonNull Response<ActivityListFilterOptions> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The new filter replaces the placeholder and any choice already made,
                            // so both selected indexes go back to "All".
                            mFilter = new ActivityListFilter(response.body(), mParams.instructorCode);
                            updateToolbarRightOption();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ActivityListFilterOptions> call, @NonNull Throwable t) {
                        Log.e(TAG, "Unable to get options", t);
                    }
                });
    }

    private void updateCalendar(ActivityData activityData) {
        if (mHorizontalCalendar == null) {
            setupCalendar(activityData);
        } else {
            // On a reload the day shown is the user's chosen day if any, otherwise the first day
            // from the new data.
            Calendar calendar = mSelectedDate == null ? getFirstAvailableDate() : mSelectedDate;
            String date = mDateFormat.format(calendar.getTime());
            updateActivitySessions(date);
        }
        // Refreshing makes the strip run the disable predicate again against the new session list.
        mHorizontalCalendar.refresh();
    }

    private void setupCalendar(ActivityData activityData) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // If either date fails to parse, that end of the range stays at the current moment.
        try {
            startDate.setTime(mDateFormat.parse(activityData.startDate));
            endDate.setTime(mDateFormat.parse(activityData.endDate));
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        // The range is widened by one day on each side, so a range of day N to day M shows N-1
        // through M+1.
        startDate.add(Calendar.DATE, -1);
        endDate.add(Calendar.DATE, 1);

        HorizontalCalendar.Builder builder = new HorizontalCalendar.Builder(
                this, R.id.cvActivityDayPicker).range(startDate, endDate)
                .datesNumberOnScreen(7)
                .configure().showTopText(false)
                .textColor(
                        ApplicationPS.sharedInstance.getMenuSectionFontColor(),
                        ApplicationPS.sharedInstance.getMenuSectionColor()
                )
                .end()
                .disableDates(new HorizontalCalendarPredicate() {
                    @Override
                    public boolean test(Calendar date) {
                        // With no sessions loaded, every date is disabled.
                        boolean shouldDisableDate = true;

                        if (mActivitySessions != null && mActivitySessions.size() > 0) {
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                            startCalendar.set(Calendar.MINUTE, 0);
                            startCalendar.set(Calendar.SECOND, 0);
                            startCalendar.set(Calendar.MILLISECOND, 0);

                            Calendar endCalendar = Calendar.getInstance();
                            // startsAt is in seconds, hence the factor of 1000; this relies on the
                            // last session being the latest one.
                            endCalendar.setTimeInMillis(mActivitySessions.get(mActivitySessions.size() - 1).startsAt * 1000L);

                            String dateString = mDateFormat.format(date.getTime());

                            ArrayList<ActivitySession> sessionsForSelectedDate = mActivitySessions.stream().filter(
                                    activitySession -> activitySession.startDateLocal.equalsIgnoreCase(dateString)
                            ).collect(Collectors.toCollection(ArrayList::new));

                            // A date stays enabled only if it is today or later, no later than the
                            // last session's start, and has at least one session. For example,
                            // yesterday is disabled even if it has sessions.
                            shouldDisableDate = date.getTime().before(startCalendar.getTime()) ||
                                    date.getTime().after(endCalendar.getTime()) ||
                                    sessionsForSelectedDate.size() == 0;
                        }

                        return shouldDisableDate;
                    }

                    @Override
                    public CalendarItemStyle style() {
                        // Disabled days get grey middle and bottom text.
                        sDisabledItemStyle = new CalendarItemStyle();
                        sDisabledItemStyle.setColorBottomText(Color.GRAY);
                        sDisabledItemStyle.setColorMiddleText(Color.GRAY);

                        return sDisabledItemStyle;
                    }
                });

        // The list is filled before the strip is built, so the default day's sessions show without
        // a tap.
        Calendar date = getFirstAvailableDate();
        String dateString = mDateFormat.format(date.getTime());
        updateActivitySessions(dateString);

        // The first available date is also the strip's default selection, keeping the strip and
        // the list in step.
        mHorizontalCalendar = builder.defaultSelectedDate(date).build();

        // mutate() gives each drawable its own state, so the default tint and the selected tint
        // below do not overwrite each other even though both come from the same resource.
        Drawable defaultDrawable = getDrawable(R.drawable.calendar_date_background);
        if (defaultDrawable != null) {
            defaultDrawable.mutate().setColorFilter(
                    ApplicationPS.sharedInstance.getMenuSectionColor(), PorterDuff.Mode.SRC);
            mHorizontalCalendar.getDefaultStyle().setBackground(defaultDrawable);
        }

        Drawable selectedDrawable = getDrawable(R.drawable.calendar_date_background);
        if (selectedDrawable != null) {
            selectedDrawable.mutate().setColorFilter(
                    getColor(R.color.list_background), PorterDuff.Mode.SRC);
            mHorizontalCalendar.getSelectedItemStyle().setBackground(selectedDrawable);
        }

        mHorizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // Remembered so that updateCalendar keeps this day after a filter reload.
                mSelectedDate = date;

                String dateString = mDateFormat.format(date.getTime());
                updateActivitySessions(dateString);
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {

            }
        });
    }

    private Calendar getFirstAvailableDate() {
        Calendar date = Calendar.getInstance();
        if (mActivitySessions != null && mActivitySessions.size() > 0) {
            // startsAt is in seconds; this takes element 0 as the earliest session.
            date.setTimeInMillis(mActivitySessions.get(0).startsAt * 1000L);
        }
        return date;
    }

    private void updateToolbarRightOption() {
        // The filter button shows if there is more than one class to pick, or more than one
        // instructor when the launch parameters do not fix an instructor. For example, with one
        // class, three instructors and a fixed instructor code, it stays hidden.
        if ((mFilter.getListOptions().classes.size() > 1) ||
                (mFilter.getListOptions().instructors.size() > 1 && !Common.isStringValid(mParams.instructorCode))) {
            mToolbarView.setRightOptionVisibility(View.VISIBLE);
        } else {
            mToolbarView.setRightOptionVisibility(View.GONE);
        }
    }

    public void updateActivitySessions(String dateString) {
        // startDateLocal must use the same M/d/yyyy form as dateString for the match to work.
        if (mActivitySessions != null && mActivitySessions.size() > 0) {
            mSelectedDateActivitySessions = mActivitySessions.stream()
                    .filter(activitySession -> activitySession.startDateLocal.equalsIgnoreCase(dateString))
                    .collect(Collectors.toCollection(ArrayList::new));
        } else {
            mSelectedDateActivitySessions.clear();
        }

        // An empty day shows a hint instead of a blank list, and the wording mentions filters once
        // one has been applied.
        if (mSelectedDateActivitySessions.size() == 0) {

            if (mWasFilterApplied) {
                mEmptyMessage.setText("Please adjust filters or select an available date");
            } else {
                mEmptyMessage.setText("Please select an available date");
            }

            mEmptyMessage.setVisibility(View.VISIBLE);
        } else {
            mEmptyMessage.setVisibility(View.GONE);
        }

        mAdapter.refresh(mSelectedDateActivitySessions);
    }

    @Override
    public void leftOptionClicked() {
        super.onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        new ActivityListFilterDialogFragment(this, mFilter).show(ft, "filter-dialog");
    }

    @Override
    public void onActivityClicked(int position) {
        // The position comes from the adapter, which shows mSelectedDateActivitySessions.
        ActivitySession session = mSelectedDateActivitySessions.get(position);

        // Waitlist handling comes first: if a waitlist is open or the member is already on it, the
        // signup screen opens in waitlist mode, even when the session also has a reservation
        // resource.
        if (session.getIsWaitlistAvailable() || session.inMyWaitlist){
            SessionSignup signup = new SessionSignup();
            signup.activityId = session.activityId;
            signup.activitySessionId = session.activitySessionId;

            Intent i = new Intent(this, ActivitySessionSignupActivity.class);
            // The session and the signup are passed as JSON strings, and the row position is sent
            // so the result can find the row again.
            i.putExtra("assu_activity_session", new Gson().toJson(session));
            i.putExtra("assu_session_signup", new Gson().toJson(signup));
            i.putExtra("session_item_position", position);
            i.putExtra("assu_request_code", WAIT_LIST_REQUEST);

            startActivityForResult(i, WAIT_LIST_REQUEST);
        } else if (session.reservationResourceCode != null && !session.inMyActivities && !session.getIsFull()) {
            Intent i = new Intent(this, SpotPickerActivity.class);

            i.putExtra("activity_session", new Gson().toJson(session));
            i.putExtra("session_item_position", position);
            startActivityForResult(i, CONFIRM_REQUEST);
        } else {
            SessionSignup signup = new SessionSignup();
            signup.activityId = session.activityId;
            signup.activitySessionId = session.activitySessionId;

            Intent i = new Intent(this, ActivitySessionSignupActivity.class);
            i.putExtra("assu_activity_session", new Gson().toJson(session));
            i.putExtra("assu_session_signup", new Gson().toJson(signup));
            i.putExtra("session_item_position", position);
            i.putExtra("assu_request_code", CONFIRM_REQUEST);

            startActivityForResult(i, CONFIRM_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CONFIRM_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // The result must carry the signup JSON under "signup" and the row index under
                    // "position"; if "position" is missing, row 0 is used.
                    SessionSignup signup = new Gson().fromJson(data.getStringExtra("signup"),
                            SessionSignup.class);
                    ActivitySession session = mSelectedDateActivitySessions.get(data.getIntExtra("position", 0));
                    if (session == null) {
                        return;
                    }

                    runOnUiThread(() -> {
                        // The guard stops a repeated result from counting the same signup twice;
                        // only the changed row is redrawn.
                        if (!session.inMyActivities) {
                            session.inMyActivities = true;
                            session.myCellIdentifier = signup.cellIdentifier;
                            session.signupCount = session.signupCount + 1;
                            mAdapter.refreshItem(mSelectedDateActivitySessions, data.getIntExtra("position", 0));
                        }
                    });

                    // Call system calendar to add a calendar event
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.putExtra(CalendarContract.Events.TITLE, session.activityName);
                    // For resource bookings, the member's cell identifier is placed first in the
                    // event description.
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, (session.reservationResourceCode == null) ?
                            String.format("%s\n\n%s", session.resourceName, session.activityDescription) :
                            String.format("%s\n\n%s\n\n%s", session.myCellIdentifier, session.resourceName, session.activityDescription));

                    long startTime = session.startsAt * 1000L;
                    // billableMinutesPerSession is turned into milliseconds; for example, 45
                    // minutes adds 45*60*1000 = 2,700,000 ms to the start time.
                    long endTime = session.startsAt * 1000L +
                            Float.valueOf(session.billableMinutesPerSession * 60 * 1000).longValue();

                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
                    startActivityForResult(intent, CALENDAR_REQUEST);
                }
                break;
            case WAIT_LIST_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    ActivitySession session = mSelectedDateActivitySessions.get(data.getIntExtra("position", 0));
                    if (session == null) {
                        return;
                    }

                    runOnUiThread(() -> {
                        // As with confirmations, the waitlist count goes up only the first time
                        // the member joins.
                        if (!session.inMyWaitlist) {
                            session.inMyWaitlist = true;
                            session.waitlistCount = session.waitlistCount + 1;
                            mAdapter.refreshItem(mSelectedDateActivitySessions, data.getIntExtra("position", 0));
                        }
                    });
                }
                break;
        }
    }


    @Override
    public void onApplyClicked(ActivityListFilterDialogFragment fragment, ActivityListFilter filter) {
        // The old filter is replaced and sessions are loaded again. The calendar already exists by
        // then, so updateCalendar keeps the chosen day.
        mWasFilterApplied = true;
        mFilter = filter;
        loadActivities();
    }
}
