/*
 * onCreate reads the details and the optional roster from the extras and fills the title, the
 * start, the spots line, the description and the roster. It sets the result before anything else,
 * so every way out returns code 101 with the same details. startsAt is in seconds and is
 * multiplied by 1000 for Date, then formatted in US English in the device's time zone.
 */
package com.tordeno.android.golfer.newsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.widget.ToolbarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one event or announcement from "newsfeed_details" and, when given, the roster from
 * "newsfeed_roster". It finishes with result code 101 and the details, so the list refreshes
 * that row.
 */
public class NewsfeedDetailActivity extends AppCompatActivity implements ToolbarView.ToolbarViewListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed_detail);

        NewsfeedData data = (NewsfeedData) getIntent().getSerializableExtra("newsfeed_details");
        // A missing roster hides the roster section. An empty roster shows the no-signups message
        // instead.
        ArrayList<RosterData> roster = getIntent().getParcelableArrayListExtra("newsfeed_roster");
        // Set at once, so both finish and the system back gesture return this result.
        setResult(101, new Intent().putExtra("newsfeed_details", data));

        ToolbarView toolbarView = findViewById(R.id.nd_toolbar_view);
        // The announcement flag picks the toolbar title.
        toolbarView.setToolbarTitle(data.isAnnouncement ? "Announcement" : "Event");
        toolbarView.setToolbarViewListener(this);

        ((TextView) findViewById(R.id.nd_title)).setText(data.title);
        ((TextView) findViewById(R.id.nd_date)).setText(new SimpleDateFormat("EEEE, MMMM d, yyyy h:mm a", Locale.US).format(new Date(data.startsAt * 1000L)));
        TextView spots = findViewById(R.id.nd_spots);
        // For example, 3 sign-ups with a maximum of 10 read "3 of 10 spots taken".
        spots.setText(data.signupCount + " of " + data.maxSignups + " spots taken");
        // A maximum of 0 or less hides the line.
        spots.setVisibility(data.maxSignups > 0 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.nd_description)).setText(data.description);

        TextView rosterView = findViewById(R.id.nd_roster);
        if (roster == null) {
            findViewById(R.id.nd_roster_header).setVisibility(View.GONE);
            rosterView.setVisibility(View.GONE);
        } else {
            ArrayList<String> names = new ArrayList<>();
            for (RosterData member : roster) {
                names.add(member.name);
            }
            // Names are shown one per line, in roster order.
            rosterView.setText(names.isEmpty() ? "No one has signed up yet." : TextUtils.join("\n", names));
        }
    }

    @Override
    public void leftOptionClicked() {
        // Returns the result that was set in onCreate.
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
