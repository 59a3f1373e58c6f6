/*
 * Decodes the session and the prepared signup from JSON extras, shows the session, and labels the
 * button by the request code. The button builds one of two calls. signupWaitlist takes an empty
 * map as its body; signupSession takes the signup itself as its body. Either call goes to
 * sendSignup. sendSignup is static and accepts any ProgressDialogActivity, so SpotPickerActivity
 * reuses the same progress, result and error handling, and both screens return the same result
 * extras.
 */
package com.tordeno.android.golfer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the member up for a session ("assu_request_code" CONFIRM_REQUEST) or puts them on its
 * waitlist (WAIT_LIST_REQUEST), then returns to ActivityListActivity.
 */
public class ActivitySessionSignupActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    private static final String TAG = "ActivitySessionSignup";

    /**
     * Sent as the body of signupSession and returned to the caller as JSON; its ids also fill the
     * request path.
     */
    private SessionSignup mSignup;
    /**
     * Row index of the session in the caller's list, echoed back unchanged; it defaults to 0 when
     * absent.
     */
    private int mPosition;
    /**
     * Any value other than WAIT_LIST_REQUEST, including a missing extra, is handled as a confirm.
     */
    private int mRequestCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_signup);

        // The two extras are kept separate: the session only feeds the display, and the signup
        // only feeds the request.
        ActivitySession session = new Gson().fromJson(getIntent().getStringExtra("assu_activity_session"), ActivitySession.class);
        mSignup = new Gson().fromJson(getIntent().getStringExtra("assu_session_signup"), SessionSignup.class);
        mPosition = getIntent().getIntExtra("session_item_position", 0);
        mRequestCode = getIntent().getIntExtra("assu_request_code", ActivityListActivity.CONFIRM_REQUEST);

        ToolbarView toolbarView = findViewById(R.id.assu_toolbar);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(session.activityName);
        ((TextView) findViewById(R.id.assu_time)).setText(session.getStartDateTimeFormatted());
        ((TextView) findViewById(R.id.assu_detail)).setText(session.resourceName);
        ((TextView) findViewById(R.id.assu_description)).setText(session.activityDescription);

        Button confirmButton = findViewById(R.id.assu_confirm_button);
        confirmButton.setText(mRequestCode == ActivityListActivity.WAIT_LIST_REQUEST ? "Join wait-list" : "Sign up");
        confirmButton.setOnClickListener(v -> signup());
    }

    private void signup() {
        ActivityService service = Common.getRetrofit(this).create(ActivityService.class);
        String memberId = Common.getMemberID(this);
        // A waitlist request sends an empty map as its body, and the ids travel in the path. The
        // same mSignup is returned in both cases, so the caller gets it back even after a waitlist
        // join.
        sendSignup(this, mRequestCode == ActivityListActivity.WAIT_LIST_REQUEST
                ? service.signupWaitlist(memberId, mSignup.activityId, mSignup.activitySessionId, new HashMap<>())
                : service.signupSession(memberId, mSignup.activityId, mSignup.activitySessionId, mSignup),
                mSignup, mPosition);
    }

    /**
     * Sends a signup or waitlist call. When the server takes it, the screen finishes with RESULT_OK,
     * the signup as JSON under "signup" and the row index under "position", the names
     * ActivityListActivity reads. A refusal shows the server's reason and the screen stays.
     */
    static void sendSignup(ProgressDialogActivity activity, Call<SignupResponse> call, SessionSignup signup, int position) {
        // Started before enqueue so the dialog covers the whole request; both callbacks end it.
        activity.startProgress("Signing up...");
        call.enqueue(new Callback<SignupResponse>() {
            @Override
            public void onResponse(@NonNull Call<SignupResponse> call, @NonNull Response<SignupResponse> response) {
                activity.endProgress();
                if (response.isSuccessful()) {
                    Intent data = new Intent();
                    // The result carries the signup that was sent, not the server's SignupResponse
                    // body.
                    data.putExtra("signup", new Gson().toJson(signup));
                    data.putExtra("position", position);
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                } else {
                    // The error body is read as a SignupResponse. An empty body, or one without a
                    // message, falls back to the generic text.
                    SignupResponse refusal = new Gson().fromJson(response.errorBody().charStream(), SignupResponse.class);
                    Toast.makeText(activity, refusal != null && refusal.message != null ? refusal.message : "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SignupResponse> call, @NonNull Throwable t) {
                // Reached when no HTTP answer arrived; the screen stays open so the member can try
                // again.
                Log.e(TAG, "failure signing up", t);
                activity.endProgress();
                Toast.makeText(activity, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
            }
        });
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
