/*
 * onCreate reads the extras and starts loadMembers. loadMembers fetches the members through
 * Retrofit behind a progress dialog and, on success, fills a multiple-choice list whose positions
 * match mMembers index for index. Members already taking part start checked. Every tap goes
 * through onMemberClicked, which keeps those members checked and undoes any check that takes the
 * total past mLimit. Done walks the checked positions and returns only members who were not
 * already taking part, while the left option leaves without setting a result.
 */
package com.tordeno.android.golfer.groups;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks club members. Extras: "limit" (how many members may be picked in all, those already
 * taking part included), "selected_golfer_ids" (members already taking part: shown picked and
 * kept) and "member_group_id" (0 for every member). "mode" has the one value AMENITIES. Done
 * returns RESULT_OK with the newly picked members in "selected_members".
 */
public class MemberListActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    /**
     * Replaced by the response body in loadMembers. Its indices are the list positions that
     * onMemberClicked and rightOptionClicked look up, so it must only change together with the
     * adapter.
     */
    private ArrayList<LightMember> mMembers = new ArrayList<>();
    /**
     * Never null after onCreate, because a missing extra becomes an empty list. Each member's
     * golferId is looked up in it with contains.
     */
    private ArrayList<Integer> mSelectedGolferIds;
    /**
     * Defaults to 0 when the extra is missing. In that case any new check takes the count to at
     * least 1, which is above 0, so it is undone at once.
     */
    private int mLimit;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        mLimit = getIntent().getIntExtra("limit", 0);
        mSelectedGolferIds = getIntent().getIntegerArrayListExtra("selected_golfer_ids");
        if (mSelectedGolferIds == null) {
            mSelectedGolferIds = new ArrayList<>();
        }
        ToolbarView toolbar = findViewById(R.id.member_list_toolbar);
        toolbar.setToolbarViewListener(this);
        toolbar.setToolbarTitle("Members");
        toolbar.setRightOptionText("Done");
        mListView = findViewById(R.id.member_list_view);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The ListView toggles the row's checked state before this listener runs, so
        // onMemberClicked sees the state after the tap.
        mListView.setOnItemClickListener((parent, view, position, id) -> onMemberClicked(position));
        loadMembers(getIntent().getIntExtra("member_group_id", 0));
    }

    private void loadMembers(int memberGroupId) {
        startProgress("Loading...");
        MemberListService service = Common.getRetrofit(this).create(MemberListService.class);
        // A group id of 0 or less is sent as null, which drops the query parameter and lists every
        // member. On Android, Retrofit delivers both callbacks on the main thread, so views can be
        // touched directly.
        service.listMembers(Common.getMemberID(this), memberGroupId > 0 ? memberGroupId : null).enqueue(new Callback<ArrayList<LightMember>>() {
            @Override
            public void onResponse(Call<ArrayList<LightMember>> call, Response<ArrayList<LightMember>> response) {
                // The progress dialog is closed before either branch, so it never stays up after
                // an error.
                endProgress();
                // A non-2xx status and a missing body are handled like a network failure: the
                // alert closes the screen.
                if (!response.isSuccessful() || response.body() == null) {
                    showLoadError();
                    return;
                }
                mMembers = response.body();
                ArrayList<String> names = new ArrayList<>();
                for (LightMember member : mMembers) {
                    // Names are added in the same order as mMembers, so row i shows
                    // mMembers.get(i).
                    names.add(member.firstName + " " + member.lastName);
                }
                mListView.setAdapter(new ArrayAdapter<>(MemberListActivity.this, android.R.layout.simple_list_item_multiple_choice, names));
                for (int i = 0; i < mMembers.size(); i++) {
                    // Checks every member who is already taking part. This adds to
                    // getCheckedItemCount, so those members count against mLimit.
                    mListView.setItemChecked(i, mSelectedGolferIds.contains(mMembers.get(i).golferId));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<LightMember>> call, Throwable t) {
                endProgress();
                showLoadError();
            }
        });
    }

    private void showLoadError() {
        // The alert's action calls finish, so the screen cannot be used without a member list.
        Common.showAlertDialog(this, "Members", "The club's members could not be loaded.", "OK", null, this::finish);
    }

    private void onMemberClicked(int position) {
        // The tap has already toggled this row. Re-checking it undoes that toggle for a member who
        // is already taking part.
        if (mSelectedGolferIds.contains(mMembers.get(position).golferId)) {
            // Members already taking part are removed on the booking screen, not here.
            mListView.setItemChecked(position, true);
        } else if (mListView.getCheckedItemCount() > mLimit) {
            mListView.setItemChecked(position, false);
        }
    }

    @Override
    public void leftOptionClicked() {
        // No result is set, so the caller receives RESULT_CANCELED.
        super.onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
        ArrayList<LightMember> picked = new ArrayList<>();
        // Keyed by position. get(i) returns false for positions that were never checked.
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mMembers.size(); i++) {
            // Leaves out members already taking part, so the result holds only new picks.
            if (checked.get(i) && !mSelectedGolferIds.contains(mMembers.get(i).golferId)) {
                picked.add(mMembers.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selected_members", picked));
        finish();
    }
}
