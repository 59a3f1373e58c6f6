package com.tordeno.android.golfer.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivityListActivity;
import com.tordeno.android.golfer.activities.ActivityListParams;
import com.tordeno.android.golfer.activities.ActivityService;
import com.tordeno.android.golfer.activities.ActivitySessionDetailActivity;
import com.tordeno.android.golfer.activities.BookedSession;
import com.tordeno.android.util.Common;

import java.io.IOException;
import java.util.ArrayList;

import org.robolectric.Robolectric;

/** The screens the start command opens, by NAME: the intent the app's missing menu would send, from the stub's data. */
final class Screens {

    private Screens() {
    }

    abstract static class Screen {
        final Class<? extends Activity> activity;

        Screen(Class<? extends Activity> activity) {
            this.activity = activity;
        }

        /** The intent with its extras. */
        Intent intent(Context ctx) {
            return new Intent(ctx, activity);
        }

        /** True once the screen's loading has ended. */
        abstract boolean loaded(Activity activity);

        /** What a person would do next to show the job, if anything (a tap, a tab). */
        void afterLoad(Activity activity) {
        }
    }

    /** What the menu's activities entry sends: lessons and fitness sessions for two weeks (tags URL-encoded). */
    static ActivityListParams activityListParams() {
        ActivityListParams params = new ActivityListParams();
        params.filterTags = "lessons%2Cfitness";
        params.weeksToLoad = 2;
        return params;
    }

    /** The signed-in member's sessions, as My Reservations fetches them. */
    static ArrayList<BookedSession> mySessions(Context ctx) {
        try {
            return Common.getRetrofit(ctx).create(ActivityService.class).listMySessions(Common.getMemberID(ctx), "false", null).execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Screen get(String name) {
        switch (name) {
            case "activities":
                return new Screen(ActivityListActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        Robolectric.setupContentProvider(PicassoProvider.class);
                        return super.intent(ctx).putExtra(ActivityListActivity.ACTIVITIES_PARAM_KEY, activityListParams())
                                .putExtra(ActivityListActivity.ACTIVITIES_TITLE_KEY, "Lessons & Fitness");
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        return ((RecyclerView) activity.findViewById(R.id.cvActivityDayPicker)).getAdapter() != null;
                    }
                };
            case "activity-session":
                return new Screen(ActivitySessionDetailActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        return super.intent(ctx).putExtra("asd_booked_session", new Gson().toJson(mySessions(ctx).get(0)));
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        return true;
                    }
                };
            default:
                throw new IllegalArgumentException("unknown screen '" + name + "'");
        }
    }
}
