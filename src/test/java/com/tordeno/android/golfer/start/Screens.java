package com.tordeno.android.golfer.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import clubapi.ClubApiStub;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.activities.AmenityReservationsListActivity;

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

    static Screen get(String name) {
        switch (name) {
            case "amenity-reservations":
                return new Screen(AmenityReservationsListActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        String title = ClubApiStub.seedJson("amenity-bookings.json").getAsJsonObject().get("menuTitle").getAsString();
                        return super.intent(ctx).putExtra(AmenityReservationsListActivity.TITLE_KEY, title);
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        RecyclerView list = activity.findViewById(R.id.amenity_reservation_list_recycler_view);
                        return list.getAdapter().getItemCount() > 0
                                || activity.findViewById(R.id.amenity_reservation_list_empty_text_view).getVisibility() == View.VISIBLE;
                    }
                };
            default:
                throw new IllegalArgumentException("unknown screen '" + name + "'");
        }
    }
}
