package com.tordeno.android.golfer.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import clubapi.ClubApiStub;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.AmenityJavascriptInterface;
import com.tordeno.android.golfer.amenities.activities.AmenityActivity;
import com.tordeno.android.golfer.amenities.activities.AmenityReservationsListActivity;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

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
            case "amenity":
                // The slot-list amenity: its booking-path question shows first; the first answer opens the slots.
                return new Screen(AmenityActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        return super.intent(ctx).putExtra(AmenityActivity.AMENITY_ID_KEY, amenityId(0));
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        DialogFragment paths = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                                .findFragmentByTag("search_paths_fragment_tag");
                        return paths != null && paths.getView() != null;
                    }

                    @Override
                    void afterLoad(Activity activity) {
                        DialogFragment paths = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                                .findFragmentByTag("search_paths_fragment_tag");
                        LinearLayout buttons = paths.requireView().findViewById(R.id.amenity_search_paths_button_container);
                        buttons.getChildAt(0).performClick();
                        Wait.until(() -> slotsShown(activity));
                    }
                };
            case "amenity-canvas":
                // The canvas amenity: the page runs no script here, so its side is played through the
                // "Android" bridge from another thread, as a WebView would: ready, then a tap on the first component.
                return new Screen(AmenityActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        return super.intent(ctx).putExtra(AmenityActivity.AMENITY_ID_KEY, amenityId(1));
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        return Shadows.shadowOf((WebView) activity.findViewById(R.id.amenity_web_view)).getLastLoadedUrl() != null;
                    }

                    @Override
                    void afterLoad(Activity activity) {
                        ShadowWebView web = Shadows.shadowOf((WebView) activity.findViewById(R.id.amenity_web_view));
                        System.out.println("canvas " + web.getLastLoadedUrl() + " headers " + web.getLastAdditionalHttpHeaders().keySet());
                        AmenityJavascriptInterface page = (AmenityJavascriptInterface) web.getJavascriptInterface("Android");
                        String component = ClubApiStub.seedJson("amenities.json").getAsJsonObject().getAsJsonArray("amenities")
                                .get(1).getAsJsonObject().getAsJsonArray("components").get(0).getAsJsonObject().get("id").getAsString();
                        Thread bridge = new Thread(() -> {
                            page.sendResponse("{\"action\":\"CANVAS_READY\"}");
                            page.sendResponse("{\"action\":\"COMPONENT_TAPPED\",\"identifier\":\"" + component + "\"}");
                        });
                        bridge.start();
                        Wait.until(() -> !bridge.isAlive() && slotsShown(activity));
                    }
                };
            default:
                throw new IllegalArgumentException("unknown screen '" + name + "'");
        }
    }

    private static String amenityId(int index) {
        return ClubApiStub.seedJson("amenities.json").getAsJsonObject().getAsJsonArray("amenities")
                .get(index).getAsJsonObject().get("amenityId").getAsString();
    }

    /** The bottom sheet's slot list has its rows, or says there are none. */
    private static boolean slotsShown(Activity activity) {
        RecyclerView slots = activity.findViewById(R.id.amenity_component_slots_recycler_view);
        return slots != null && (slots.getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.amenity_component_slots_empty_text_view).getVisibility() == View.VISIBLE);
    }
}
