/*
 * Shows a paged list of newsfeed events and announcements fetched from a Retrofit service. Tabs
 * choose all dates, one picked day or the coming week, and a dialog sets the reservable and
 * guests-allowed flags. Each change of tab, date or filter clears the list and sends page 1;
 * scrolling to the end advances pageNumber and appends the next page. mPageNumberInProgress and
 * mNewsfeedCall keep one page on its way and drop the answers of replaced calls. Tapping an item
 * fetches its details, plus its roster for reservable events, before opening the detail screen,
 * and that screen's result refreshes the matching row.
 */
package com.tordeno.android.golfer.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.golfer.DateSelectionDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.adapter.NewsfeedAdapter;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListItem;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.golfer.newsfeed.services.NewsfeedService;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.SpacingItemDecoration;
import com.tordeno.android.widget.ToolbarView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

//TODO Consider implementing data binding for easier tracking and maintenance of view elements
public class NewsfeedActivity
        extends ProgressDialogActivity
        implements NewsfeedAdapter.NewsfeedAdapterOnClickListener,
        TabLayout.OnTabSelectedListener,
        ToolbarView.ToolbarViewListener,
        NewsfeedFilterDialogFragment.NewsfeedFilterDialogListener,
        DateSelectionDialogFragment.DateSelectionDialogFragmentListener
{
    private static final String TAG = "NewsfeedActivity";
    /**
     * Intent extra keys: TITLE replaces the toolbar title, TAGS is sent with every request, and
     * PAGE_SIZE sets the page size, 60 when absent.
     */
    public static final String TITLE = "title";
    public static final String TAGS = "tags";
    public static final String PAGE_SIZE = "page_size";

    private NewsfeedService mNewsfeedService;
    /**
     * The request each fetch is built from. A hard reset swaps in a new object, and the scroll
     * listener reads this field on each call, so it always advances the current one.
     */
    private NewsfeedListRequest mListRequest;
    private LinearLayoutManager mRecyclerViewLayoutManager;
    /**
     * Holds the page number on its way, 0 when none is: its answer, a failure or a reset clears
     * it.
     */
    private int mPageNumberInProgress;
    /** The page request last sent; the answers of earlier ones are dropped. */
    private Call<List<NewsfeedListItem>> mNewsfeedCall;
    /**
     * Kept apart from the request so a hard reset can carry the tags over.
     */
    private String mTags;

    // The purpose of "self" is to provide a reference to the activity inside callbacks,
    // where "this" refers to the callback object instead
    private final NewsfeedActivity self = this;

    private NewsfeedAdapter mNewsfeedAdapter;
    private RecyclerView mRecyclerView;
    private TextView mEmptyDataSetView;
    private ArrayList<String> mFilterOptions;
    /**
     * These indices are tab positions, because initViews adds one tab per entry of mFilterOptions
     * in list order.
     */
    private static final int FILTER_OPTION_ALL = 0;
    private static final int FILTER_OPTION_DAY = 1;
    private static final int FILTER_OPTION_WEEK = 2;
    private TabLayout mFilterTabLayout;

    public NewsfeedActivity() {
        mPageNumberInProgress = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed);

        this.mNewsfeedService = Common.getRetrofit(this).create(NewsfeedService.class);

        this.mNewsfeedAdapter = new NewsfeedAdapter(this, new ArrayList<NewsfeedListItem>(), this);

        this.mFilterOptions = new ArrayList<String>() {{
            add("All");
            add("Day");
            add("Week");
        }};

        this.mListRequest = new NewsfeedListRequest();
        // The page size also decides when the end is reached: a page shorter than it is taken as
        // the last.
        this.mListRequest.pageSize = getIntent().getIntExtra(PAGE_SIZE, 60);
        this.mTags = getIntent().getStringExtra(TAGS);
        if (Common.isStringValid(this.mTags)) {
            this.mListRequest.tags = this.mTags;
        }

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Reported on every resume, so returning from the detail screen logs the screen again.
        firebaseAnalytics.setCurrentScreen(this, "Newsfeed", null);
    }

    private void initViews() {
        ToolbarView toolbarView = this.findViewById(R.id.n_toolbar_view);

        String title = "Newsfeed";
        String titleExtra = getIntent().getStringExtra(TITLE);
        if (Common.isStringValid(titleExtra)) {
            title = titleExtra;
        }
        toolbarView.setToolbarTitle(title);

        toolbarView.setToolbarViewListener(this);

        this.mFilterTabLayout = findViewById(R.id.newsfeed_filter_tab_layout);

        this.mFilterTabLayout.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());

        this.mFilterTabLayout.setSelectedTabIndicatorColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        this.mFilterTabLayout.setTabTextColors(
                ApplicationPS.sharedInstance.getMenuSectionFontColor(),
                ApplicationPS.sharedInstance.getMenuSectionFontColor()
        );

        // The listener is attached before the tabs are added, so selecting the first tab as it is
        // added reaches onTabSelected, and that sends the first page 1 request.
        this.mFilterTabLayout.addOnTabSelectedListener(this);
        for (String filter : this.mFilterOptions) {
            this.mFilterTabLayout.addTab(this.mFilterTabLayout.newTab().setText(filter));
        }

        this.mRecyclerViewLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        this.mRecyclerView = findViewById(R.id.newsfeed_recyclerview);
        this.mRecyclerView.setLayoutManager(this.mRecyclerViewLayoutManager);
        this.mRecyclerView.addItemDecoration(new SpacingItemDecoration(10, 15, 15, 10));
        this.mRecyclerView.setAdapter(this.mNewsfeedAdapter);
        // The listener fires when the list is scrolled near its end, and that drives loading of
        // every page after the first.
        this.mRecyclerView.addOnScrollListener(createInfiniteScrollListener());

        this.mEmptyDataSetView = findViewById(R.id.newsfeed_empty_list_textview);

        // The adapter starts with an empty list, so the empty-state text shows until the first
        // page arrives.
        updateEmptyDataSetViewVisibility();
    }

    /**
     * true replaces the whole request, dropping dates, filter flags and page number but keeping
     * the tags and the page size. false keeps the request as it is. Either way the list, the end
     * flag and the page on its way are cleared.
     */
    private void resetRequestHard(boolean shouldResetRequest) {
        if (shouldResetRequest) {
            this.mListRequest = new NewsfeedListRequest();
            this.mListRequest.tags = this.mTags;
            this.mListRequest.pageSize = getIntent().getIntExtra(PAGE_SIZE, 60);
        }

        this.mNewsfeedAdapter.setEndReached(false);
        this.mPageNumberInProgress = 0;
        // A page still on its way belongs to the old list: its answer is dropped, and its wait ends.
        this.mNewsfeedCall = null;
        endProgress();

        ArrayList<NewsfeedListItem> items = new ArrayList<>();
        this.mNewsfeedAdapter.setNewsfeeds(items);
        this.mNewsfeedAdapter.notifyDataSetChanged();
    }

    private void updateEmptyDataSetViewVisibility() {
        // A null or empty list shows the empty text and hides the list; the recycler view is
        // always given the opposite visibility of the text.
        boolean hasDisplayedNewsfeeds = this.mNewsfeedAdapter.getNewsfeeds() != null &&
                this.mNewsfeedAdapter.getNewsfeeds().size() != 0;

        this.mEmptyDataSetView.setVisibility(hasDisplayedNewsfeeds ? View.GONE : View.VISIBLE);
        this.mRecyclerView.setVisibility((this.mEmptyDataSetView.getVisibility() != View.GONE) ? View.GONE : View.VISIBLE);
    }

    private InfiniteScrollListener createInfiniteScrollListener() {
        // The page size is read once here. Hard resets set the same value from the intent, so it
        // stays in step with the request.
        return new InfiniteScrollListener(mListRequest.pageSize, this.mRecyclerViewLayoutManager) {
            @Override
            public void onScrolledToEnd(int firstVisibleItemPosition) {
                // Nothing more is asked for while a page is on its way. Otherwise the page number
                // is advanced before the fetch, and getNewsfeeds sends whatever page number is
                // current.
                if (mPageNumberInProgress != 0) {
                    return;
                }
                mListRequest.pageNumber++;

                getNewsfeeds();
            }
        };
    }

    /**
     * Sends the page named by mListRequest.pageNumber unless the last page was already reached or
     * that same page is on its way. For example, with page 2 in flight a second call for page 2 is
     * ignored.
     */
    private void getNewsfeeds() {
        if (this.mNewsfeedAdapter.getEndReached()) {
            Log.d(TAG, "No more newsfeeds to load!");
            return;
        } else if (this.mListRequest.pageNumber == this.mPageNumberInProgress) {
            Log.d(TAG, "Received request to load page " + this.mListRequest.pageNumber.toString() + ", but already in progress so ignoring...");
            return;
        }

        this.mPageNumberInProgress = this.mListRequest.pageNumber;
        // Only the first page shows a progress dialog; later pages load without blocking the
        // screen.
        if (this.mListRequest.pageNumber == 1) {
            startProgress("Retrieving events...");
        }

        // The organization id is passed only when it is positive, and null otherwise.
        this.mNewsfeedCall = this.mNewsfeedService.getNewsfeed(Common.getClientID(this), this.mListRequest.queryParameters(), ApplicationPS.sharedInstance.currentOrganizationId > 0 ? ApplicationPS.sharedInstance.currentOrganizationId : null);
        this.mNewsfeedCall.enqueue(new Callback<List<NewsfeedListItem>>() {
            @Override
            public void onResponse(Call<List<NewsfeedListItem>> call, Response<List<NewsfeedListItem>> response) {
                // A page asked for before the tab, date or filter changed is dropped.
                if (call != mNewsfeedCall) {
                    return;
                }
                // An error status fails like a lost connection.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                mPageNumberInProgress = 0;
                // A missing body counts as an empty page. The copy gives the adapter its own list,
                // which later pages are appended to.
                ArrayList<NewsfeedListItem> items = response != null && response.body() != null ? new ArrayList<>(response.body()) : new ArrayList<NewsfeedListItem>();

                // With a page size of 60, a page of 42 items marks the end, while a full page of
                // 60 leaves loading open.
                if (items.size() == 0 || items.size() < mListRequest.pageSize) {
                    mNewsfeedAdapter.setEndReached(true);
                }

                // Page 1 replaces the list. Later pages are added in place to the list the adapter
                // already holds.
                if (mListRequest.pageNumber == 1) {
                    endProgress();
                    mNewsfeedAdapter.setNewsfeeds(items);
                    mNewsfeedAdapter.notifyDataSetChanged();
                } else {
                    mNewsfeedAdapter.getNewsfeeds().addAll(items);
                    mNewsfeedAdapter.notifyDataSetChanged();
                }

                updateEmptyDataSetViewVisibility();
            }

            @Override
            public void onFailure(Call<List<NewsfeedListItem>> call, Throwable t) {
                if (call != mNewsfeedCall) {
                    return;
                }
                endProgress();
                mPageNumberInProgress = 0;
                // Only a failed first page warns the user. A failed page 1 drops pageNumber to 0,
                // and the next scroll to the end raises it back to 1.
                if (mListRequest.pageNumber == 1) {
                    Toast.makeText(self, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                }
                // The next scroll to the end asks for the failed page again.
                mListRequest.pageNumber--;

                updateEmptyDataSetViewVisibility();
            }
        });
    }

    /**
     * Fetches the tapped item's details and opens the detail screen with request code 101. For
     * reservable events it first fetches the roster; if the roster call fails, the screen still
     * opens without it.
     */
    @Override
    public void listItemClicked(final NewsfeedListItem listItem) {
        String resource = listItem.isAnnouncement ? "announcement" : "event";
        startProgress("Getting " + resource + " details...");

        // Built up front so both the empty-answer branch and the failure callback can show the
        // same toast.
        final Toast errorToast = Toast.makeText(this, "Unable to get details at this time", Toast.LENGTH_SHORT);

        mNewsfeedService.getNewsfeedById(Common.getClientID(this), listItem.id, listItem.isAnnouncement).enqueue(new Callback<NewsfeedData>() {
            @Override
            public void onResponse(Call<NewsfeedData> call, Response<NewsfeedData> response) {
                if (response != null && response.body() != null) {
                    NewsfeedData data = response.body();
                    final Intent intent = new Intent(getApplicationContext(), NewsfeedDetailActivity.class);
                    intent.putExtra("newsfeed_details", data);

                    // Announcements and events that cannot be reserved skip the roster call.
                    if (listItem.isAnnouncement || !listItem.isReservable) {
                        endProgress();
                        startActivityForResult(intent, 101);
                    } else {
                        // The roster is looked up by member id, the detail's clientActivityId and
                        // the item id.
                        mNewsfeedService.getRoster(Common.getMemberID(self), data.clientActivityId, listItem.id).enqueue(new Callback<ArrayList<RosterData>>() {
                            @Override
                            public void onResponse(Call<ArrayList<RosterData>> call, Response<ArrayList<RosterData>> response) {
                                endProgress();
                                intent.putParcelableArrayListExtra("newsfeed_roster", response.body());
                                startActivityForResult(intent, 101);
                            }

                            @Override
                            public void onFailure(Call<ArrayList<RosterData>> call, Throwable t) {
                                endProgress();
                                startActivityForResult(intent, 101);
                            }
                        });
                    }
                } else {
                    endProgress();
                    errorToast.show();
                }
            }

            @Override
            public void onFailure(Call<NewsfeedData> call, Throwable t) {
                endProgress();
                errorToast.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only when the detail screen returns result code 101 with NewsfeedData in its
        // extras, then refreshes just that one row from the server.
        if (resultCode == 101) {
            Serializable details = data.getSerializableExtra("newsfeed_details");

            if (details instanceof NewsfeedData) {
                final NewsfeedData detailData = ((NewsfeedData) details);

                int position = -1;
                for (int i = 0; i < this.mNewsfeedAdapter.getNewsfeeds().size(); i++) {
                    NewsfeedListItem item = this.mNewsfeedAdapter.getNewsfeeds().get(i);
                    // An item matches only when both the id and the announcement flag agree.
                    if (item.id == detailData.newsfeedId && item.isAnnouncement == detailData.isAnnouncement) {
                        position = i;
                        break;
                    }
                }

                // If no item matches, for example because the list was reset while the detail
                // screen was open, nothing is fetched.
                if (position == -1) {
                    return;
                }

                final NewsfeedListItem listItem = this.mNewsfeedAdapter.getNewsfeeds().get(position);
                final int foundIndex = position;

                this.mNewsfeedService.getNewsfeedById(Common.getClientID(this), detailData.newsfeedId, detailData.isAnnouncement).enqueue(new Callback<NewsfeedData>() {
                    @Override
                    public void onResponse(Call<NewsfeedData> call, Response<NewsfeedData> response) {
                        if (response != null && response.body() != null) {
                            listItem.updateBasedOnNewsfeed(response.body());
                            // Only the changed row is redrawn; the item object is updated in
                            // place.
                            mNewsfeedAdapter.notifyItemChanged(foundIndex);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsfeedData> call, Throwable t) {
                        Log.d(TAG, "Unable to update list item.");
                    }
                });
            }
        }
    }

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
        // The dialog gets a new NewsfeedFilter copied from the request's flags, so its edits reach
        // the request only through onApplyFilter.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        NewsfeedFilterDialogFragment filterDialogFragment = new NewsfeedFilterDialogFragment();
        filterDialogFragment.setFilter(new NewsfeedFilter(this.mListRequest.onlyIncludeReservable, this.mListRequest.onlyIncludeGuestsAllowed));
        filterDialogFragment.listener = this;
        filterDialogFragment.show(transaction, "filter_dialog");
    }

    @Override
    public void onApplyFilter(NewsfeedFilter newFilter) {
        // Clears the list but keeps the dates and tags of the current request; the list starts
        // again at page 1.
        resetRequestHard(false);
        // Page 1 is set explicitly so the request starts over even though it was kept.
        this.mListRequest.pageNumber = 1;

        this.mListRequest.onlyIncludeReservable = newFilter.onlyIncludeReservableEvents;
        this.mListRequest.onlyIncludeGuestsAllowed = newFilter.onlyIncludeGuestsAllowed;

        getNewsfeeds();
    }

    @Override
    public void onCancelFilter() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Read before the hard reset clears it, so the day dialog opens at the last chosen date.
        Date previouslySelectedDate = this.mListRequest.startDate;

        // A hard reset also drops the reservable and guests-allowed flags, so changing tabs
        // returns the filter to its defaults.
        resetRequestHard(true);

        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        switch (tab.getPosition()) {
            case FILTER_OPTION_ALL:
                this.mListRequest.startDate = null;
                this.mListRequest.endDate = null;
                break;
            case FILTER_OPTION_DAY:
                // Loading continues once a date is picked in the dialog
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                DateSelectionDialogFragment frag = new DateSelectionDialogFragment();
                frag.date = previouslySelectedDate;
                frag.listener = this;
                frag.show(transaction, "date_selection_dialog");
                return;
            case FILTER_OPTION_WEEK:
                // The week runs from now until the same moment seven days later.
                this.mListRequest.startDate = now;
                calendar.setTime(now);
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                this.mListRequest.endDate = calendar.getTime();
                break;
        }

        // Puts back the plain "Day" label after a chosen date replaced it. The tab-count check
        // keeps the lookup of index 1 from running when that tab is missing.
        if (this.mFilterTabLayout.getTabCount() > 1) {
            this.mFilterTabLayout.getTabAt(FILTER_OPTION_DAY).setText(this.mFilterOptions.get(FILTER_OPTION_DAY));
        }

        getNewsfeeds();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping Day again reopens the date dialog. Reselecting other tabs does nothing.
        if (tab.getPosition() == FILTER_OPTION_DAY) {
            onTabSelected(tab);
        }
    }

    @Override
    public void onDateSelected(Date date) {
        resetRequestHard(true);

        this.mListRequest.startDate = date;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day covers 24 hours from the picked moment, for example midnight to the next
        // midnight.
        calendar.add(Calendar.HOUR, 24);
        this.mListRequest.endDate = calendar.getTime();

        // The Day tab label shows the picked date's weekday, month, day and year in US English.
        SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMM d, yyyy", Locale.US);
        this.mFilterTabLayout.getTabAt(FILTER_OPTION_DAY).setText(dateFormat.format(date));

        getNewsfeeds();
    }
}
