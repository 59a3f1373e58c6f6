/*
 * Decodes the session passed as JSON and fills the text fields. The inMyWaitlist flag picks the
 * labels and the cancel call. Tapping the button sends either cancelWaitlist or
 * cancelSessionSignup with the stored member id and shows a progress dialog while it runs. The
 * screen finishes only when the server answers with a success status; every other outcome leaves
 * it open with a toast. The toolbar's left option acts as Back.
 */
package com.tordeno.android.golfer.activities;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one of the member's sessions ("asd_booked_session", JSON BookedSession) and cancels the
 * signup or leaves the waitlist.
 */
public class ActivitySessionDetailActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {

    private static final String TAG = "ActivitySessionDetail";

    /**
     * Decoded once in onCreate and read later by cancel. A missing extra makes Gson return null,
     * and onCreate then fails when it sets the title.
     */
    private BookedSession mBookedSession;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_detail);

        mBookedSession = new Gson().fromJson(getIntent().getStringExtra("asd_booked_session"), BookedSession.class);

        ToolbarView toolbarView = findViewById(R.id.asd_toolbar);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(mBookedSession.activityName);
        ((TextView) findViewById(R.id.asd_time)).setText(mBookedSession.getStartDateTimeFormatted());
        ((TextView) findViewById(R.id.asd_detail)).setText(mBookedSession.resourceName);
        ((TextView) findViewById(R.id.asd_description)).setText(mBookedSession.activityDescription);
        TextView statusTextView = findViewById(R.id.asd_status);
        Button cancelButton = findViewById(R.id.asd_cancel_button);
        // The waitlist flag decides both labels here and the endpoint in cancel, so the two always
        // match.
        if (mBookedSession.inMyWaitlist) {
            statusTextView.setText("On the wait-list");
            cancelButton.setText("Leave wait-list");
        } else {
            // When Common.isStringValid accepts the spot identifier, for example B4, the status
            // reads "Signed up, spot B4"; otherwise it reads plain "Signed up".
            statusTextView.setText(Common.isStringValid(mBookedSession.myCellIdentifier)
                    ? String.format("Signed up, spot %s", mBookedSession.myCellIdentifier) : "Signed up");
            cancelButton.setText("Cancel signup");
        }
        cancelButton.setOnClickListener(v -> cancel());
    }

    private void cancel() {
        ActivityService service = Common.getRetrofit(this).create(ActivityService.class);
        String memberId = Common.getMemberID(this);
        // Both calls take the member id, the activity id and the session id; only the endpoint
        // differs.
        Call<Void> call = mBookedSession.inMyWaitlist
                ? service.cancelWaitlist(memberId, mBookedSession.activityId, mBookedSession.activitySessionId)
                : service.cancelSessionSignup(memberId, mBookedSession.activityId, mBookedSession.activitySessionId);

        // Started once the call is built; both callbacks end it, so the dialog is closed whatever
        // happens.
        startProgress("Cancelling...");
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                endProgress();
                // Any 2xx status counts, and the Void body is never read. finish returns to the
                // previous screen without setting a result.
                if (response.isSuccessful()) {
                    Toast.makeText(ActivitySessionDetailActivity.this, "Cancelled", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(ActivitySessionDetailActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Reached when no HTTP answer arrived at all; the screen stays open so the member
                // can tap again.
                Log.e(TAG, "failure cancelling", t);
                endProgress();
                Toast.makeText(ActivitySessionDetailActivity.this, "Sorry, something went wrong.", Toast.LENGTH_LONG).show();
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
