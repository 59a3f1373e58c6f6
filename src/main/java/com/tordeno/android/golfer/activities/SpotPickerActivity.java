/*
 * Decodes the session from the "activity_session" extra, fetches its spots with
 * fetchSpotPickerData, and adds one button per spot to a container. Tapping an enabled button
 * builds a SessionSignup with that spot's identifier and passes it to
 * ActivitySessionSignupActivity.sendSignup. sendSignup shows progress, reports refusals and, on
 * success, finishes with the same extras as that screen. A failed load leaves the list empty,
 * shows a toast and offers no retry.
 */
package com.tordeno.android.golfer.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the spots of a session's reservation resource; tapping a free one signs the member up with
 * it and returns to ActivityListActivity as ActivitySessionSignupActivity does.
 */
public class SpotPickerActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    private static final String TAG = "SpotPickerActivity";

    private ActivitySession mSession;
    /**
     * Row index from the caller, 0 by default, echoed back by sendSignup.
     */
    private int mPosition;
    /**
     * Built once in onCreate and reused for both the spot fetch and the signup.
     */
    private ActivityService mService;
    private LinearLayout mSpotsContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_picker);

        mSession = new Gson().fromJson(getIntent().getStringExtra("activity_session"), ActivitySession.class);
        mPosition = getIntent().getIntExtra("session_item_position", 0);
        mService = Common.getRetrofit(this).create(ActivityService.class);

        ToolbarView toolbarView = findViewById(R.id.sp_toolbar);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(mSession.activityName);
        ((TextView) findViewById(R.id.sp_time)).setText(mSession.getStartDateTimeFormatted());
        mSpotsContainer = findViewById(R.id.sp_spots_container);

        // Loads at once; a recreated activity runs onCreate again and fetches the spots afresh.
        loadSpots();
    }

    private void loadSpots() {
        startProgress("Loading...");
        mService.fetchSpotPickerData(Common.getMemberID(this), mSession.activityId, mSession.activitySessionId)
                .enqueue(new Callback<SpotPickerData>() {
                    @Override
                    public void onResponse(@NonNull Call<SpotPickerData> call, @NonNull Response<SpotPickerData> response) {
                        endProgress();
                        // A success status with an empty body is handled as an error, so showSpots
                        // never receives a null object.
                        if (response.isSuccessful() && response.body() != null) {
                            showSpots(response.body());
                        } else {
                            Toast.makeText(SpotPickerActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SpotPickerData> call, @NonNull Throwable t) {
                        Log.e(TAG, "failure loading spots", t);
                        endProgress();
                        Toast.makeText(SpotPickerActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * One button a spot; a taken spot is disabled.
     */
    private void showSpots(SpotPickerData data) {
        // Buttons follow the order of the server's cells list.
        for (SpotPickerData.Cell cell : data.cells) {
            Button spotButton = new Button(this);
            spotButton.setText(cell.cellIdentifier);
            spotButton.setBackgroundResource(R.drawable.spot_background);
            // A disabled button takes no clicks, so only available spots reach signup.
            spotButton.setEnabled(cell.isAvailable);
            // Each lambda captures its own cell, so a tap signs up with the identifier shown on
            // that button.
            spotButton.setOnClickListener(v -> signup(cell.cellIdentifier));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves 20 pixels below each button; setMargins takes pixels, not dp.
            params.setMargins(0, 0, 0, 20);
            mSpotsContainer.addView(spotButton, params);
        }
    }

    private void signup(String cellIdentifier) {
        // Built fresh on each tap from the session ids and the tapped spot.
        SessionSignup signup = new SessionSignup();
        signup.activityId = mSession.activityId;
        signup.activitySessionId = mSession.activitySessionId;
        signup.cellIdentifier = cellIdentifier;
        // No request code is used here: picking a spot is always a full signup, never a waitlist
        // join.
        ActivitySessionSignupActivity.sendSignup(this,
                mService.signupSession(Common.getMemberID(this), signup.activityId, signup.activitySessionId, signup),
                signup, mPosition);
    }

    @Override
    public void leftOptionClicked() {
        // Behaves as the system Back.
        super.onBackPressed();
    }

    /**
     * Taps on the right option do nothing on this screen.
     */
    @Override
    public void rightOptionClicked() {
    }
}
