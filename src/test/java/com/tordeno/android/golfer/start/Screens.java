/*
 * Maps a screen name to a Screen that knows the intent to launch, when the launched activity has
 * finished loading, and an optional follow-up action. Each case of get builds a fresh anonymous
 * Screen whose intent fills its extras from the stub's seed JSON or fixed values, whose loaded
 * checks views for rows, dialogs or empty-state text, and whose afterLoad taps through to the part
 * worth showing. A caller builds the intent, launches the activity, polls loaded, then calls
 * afterLoad. The shared helpers read seed files with ClubApiStub.seedJson and parse them with
 * Gson.
 */
package com.tordeno.android.golfer.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import clubapi.ClubApiStub;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.PicassoProvider;
import com.tordeno.android.golfer.DigitalMembershipActivity;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivityListActivity;
import com.tordeno.android.golfer.activities.ActivityListParams;
import com.tordeno.android.golfer.activities.ActivityService;
import com.tordeno.android.golfer.activities.ActivitySessionDetailActivity;
import com.tordeno.android.golfer.activities.BookedSession;
import com.tordeno.android.golfer.amenities.AmenityJavascriptInterface;
import com.tordeno.android.golfer.amenities.activities.AmenityActivity;
import com.tordeno.android.golfer.amenities.activities.AmenityReservationsListActivity;
import com.tordeno.android.golfer.experiencepicker.activities.ExperiencePickerActivity;
import com.tordeno.android.golfer.experiencepicker.models.Experience;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.golfer.myreservations.models.MyReservationParams;
import com.tordeno.android.golfer.newsfeed.NewsfeedActivity;
import com.tordeno.android.golfer.photogallery.PhotoGalleryAlbumActivity;
import com.tordeno.android.golfer.weather.WeatherAQIForecast;
import com.tordeno.android.golfer.weather.WeatherForecast;
import com.tordeno.android.golfer.weather.WeatherForecastActivity;
import com.tordeno.android.util.Common;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** The screens the start command opens, by NAME: the intent the app's missing menu would send, from the stub's data. */
public final class Screens {

    private Screens() {
    }

    /**
     * Holds the activity class to launch. The base intent has no extras, loaded is meant to be
     * polled until true, and afterLoad by default does nothing.
     */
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
        // Two weeks of sessions for the two tags, the comma between them written as %2C.
        ActivityListParams params = new ActivityListParams();
        params.filterTags = "lessons%2Cfitness";
        params.weeksToLoad = 2;
        return params;
    }

    /** The signed-in member's sessions, as My Reservations fetches them. */
    public static ArrayList<BookedSession> mySessions(Context ctx) {
        try {
            return Common.getRetrofit(ctx).create(ActivityService.class).listMySessions(Common.getMemberID(ctx), "false", null).execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every call builds a new Screen; an unknown name throws an IllegalArgumentException that
     * quotes it.
     */
    static Screen get(String name) {
        switch (name) {
            case "activities":
                return new Screen(ActivityListActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // The provider is registered while the intent is built, before launch, so
                        // Picasso is ready when the list's images load.
                        Robolectric.setupContentProvider(PicassoProvider.class);
                        return super.intent(ctx).putExtra(ActivityListActivity.ACTIVITIES_PARAM_KEY, activityListParams())
                                .putExtra(ActivityListActivity.ACTIVITIES_TITLE_KEY, "Lessons & Fitness");
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        // The day picker receives its adapter once the sessions are in, which ends
                        // the wait.
                        return ((RecyclerView) activity.findViewById(R.id.cvActivityDayPicker)).getAdapter() != null;
                    }
                };
            case "activity-session":
                return new Screen(ActivitySessionDetailActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // The first of the member's booked sessions, as Gson JSON under
                        // "asd_booked_session"; this needs a signed-in member with at least one
                        // session, or get(0) throws.
                        return super.intent(ctx).putExtra("asd_booked_session", new Gson().toJson(mySessions(ctx).get(0)));
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        // Everything the screen needs comes in the intent, so there is nothing to
                        // wait for.
                        return true;
                    }
                };
            case "weather":
                return new Screen(WeatherForecastActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // Uses "us" units and the parcelled intent of weather.
                        return weather(ctx, "us");
                    }

                    @Override
                    boolean loaded(Activity a) {
                        // Both the hourly list and the daily details container must have children.
                        return ((RecyclerView) a.findViewById(R.id.dsweather_hourly_recyclerview)).getChildCount() > 0
                                && ((ViewGroup) a.findViewById(R.id.dsweather_daily_details_container)).getChildCount() > 0;
                    }
                };
            case "amenity-reservations":
                return new Screen(AmenityReservationsListActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // The title is the menuTitle field of amenities.json.
                        String title = ClubApiStub.seedJson("amenities.json").getAsJsonObject().get("menuTitle").getAsString();
                        return super.intent(ctx).putExtra(AmenityReservationsListActivity.TITLE_KEY, title);
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        RecyclerView list = activity.findViewById(R.id.amenity_reservation_list_recycler_view);
                        // An empty reply also ends the wait, as long as the empty-state text is
                        // visible.
                        return list.getAdapter().getItemCount() > 0
                                || activity.findViewById(R.id.amenity_reservation_list_empty_text_view).getVisibility() == View.VISIBLE;
                    }
                };
            case "amenity":
                // The slot-list amenity: its booking-path question shows first; the first answer opens the slots.
                return new Screen(AmenityActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // Index 0 is the first, slot-list amenity.
                        return amenity(super.intent(ctx), 0);
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        DialogFragment paths = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                                .findFragmentByTag("search_paths_fragment_tag");
                        // The dialog's view exists only after it is created, so both the fragment
                        // and its view are required.
                        return paths != null && paths.getView() != null;
                    }

                    @Override
                    void afterLoad(Activity activity) {
                        DialogFragment paths = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                                .findFragmentByTag("search_paths_fragment_tag");
                        // The first answer button opens the slots; the wait keeps afterLoad from
                        // returning before they show.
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
                        // Index 1 is the canvas amenity; afterLoad reads its components from the
                        // same entry.
                        return amenity(super.intent(ctx), 1);
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        // Loaded as soon as the WebView has been told to load a URL; the page
                        // itself never runs.
                        return Shadows.shadowOf((WebView) activity.findViewById(R.id.amenity_web_view)).getLastLoadedUrl() != null;
                    }

                    @Override
                    void afterLoad(Activity activity) {
                        ShadowWebView web = Shadows.shadowOf((WebView) activity.findViewById(R.id.amenity_web_view));
                        // Prints the loaded URL and the names of the extra request headers to
                        // standard output.
                        System.out.println("canvas " + web.getLastLoadedUrl() + " headers " + web.getLastAdditionalHttpHeaders().keySet());
                        // Fetches the object the activity registered under the name "Android", the
                        // same one page scripts would call.
                        AmenityJavascriptInterface page = (AmenityJavascriptInterface) web.getJavascriptInterface("Android");
                        // The id of the first component of the second amenity, the one this screen
                        // opened.
                        String component = ClubApiStub.seedJson("amenities.json").getAsJsonObject().getAsJsonArray("amenities")
                                .get(1).getAsJsonObject().getAsJsonArray("components").get(0).getAsJsonObject().get("id").getAsString();
                        // The two messages are sent in order on one background thread, as a
                        // WebView calls bridge methods off the main thread; the wait needs both
                        // the thread finished and the slots shown.
                        Thread bridge = new Thread(() -> {
                            page.sendResponse("{\"action\":\"CANVAS_READY\"}");
                            page.sendResponse("{\"action\":\"COMPONENT_TAPPED\",\"identifier\":\"" + component + "\"}");
                        });
                        bridge.start();
                        Wait.until(() -> !bridge.isAlive() && slotsShown(activity));
                    }
                };
            case "experience-picker":
                return new Screen(ExperiencePickerActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // The picker gets its title and the clubs of clubs.json as a parcelable
                        // list.
                        return super.intent(ctx).putExtra(ExperiencePickerActivity.EXPERIENCE_PICKER_TITLE, "Choose a club")
                                .putParcelableArrayListExtra(ExperiencePickerActivity.EXPERIENCE_PICKER_LIST_KEY, clubs());
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        return ((RecyclerView) activity.findViewById(R.id.experience_picker_recycler_view)).getChildCount() > 0;
                    }
                };
            case "membership":
                // -Dstyle=... -Dbarcode=... pick the card (the pom passes them, style1 and qr unless given).
                return new Screen(DigitalMembershipActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // Only style and barcode come from system properties, defaulting to style1
                        // and qr; the images and text colour are fixed.
                        return super.intent(ctx).putExtra("style", System.getProperty("style", "style1"))
                                .putExtra("background", "membership_background.png").putExtra("club_logo", "club_logo.png")
                                .putExtra("barcode", System.getProperty("barcode", "qr")).putExtra("text_color", "white");
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        // Loaded when the session member's full name is shown anywhere in the
                        // visible view tree.
                        return shows(activity.getWindow().getDecorView(), signedInMemberName());
                    }
                };
            case "newsfeed":
                // Pages of 10, so the stub's 24 items make three pages; scrolling to the end loads the next.
                return new Screen(NewsfeedActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        return super.intent(ctx).putExtra(NewsfeedActivity.TITLE, "Club News").putExtra(NewsfeedActivity.PAGE_SIZE, 10);
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        // Loaded once the first page has laid out at least one row.
                        return ((RecyclerView) activity.findViewById(R.id.newsfeed_recyclerview)).getChildCount() > 0;
                    }
                };
            case "photos":
                // Album 3 of stubs/data/photos.json from its first photo, as the album list would open it.
                return new Screen(PhotoGalleryAlbumActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // The count is read from photos.json, so the pager's size follows the seed
                        // data.
                        Robolectric.setupContentProvider(PicassoProvider.class);
                        return super.intent(ctx).putExtra(PhotoGalleryAlbumActivity.ALBUM_ID, 3)
                                .putExtra(PhotoGalleryAlbumActivity.PHOTO_COUNT, albumPhotoCount(3));
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        // Picasso hands loaded images over in batches 200 ms apart: let that time pass.
                        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                        // Both views may not exist yet, hence the null checks; a caption and a set
                        // drawable together mean the first photo has arrived.
                        TextView description = activity.findViewById(R.id.photo_gallery_album_gallery_photo_description);
                        ImageView photo = activity.findViewById(R.id.photo_gallery_album_gallery_item_image);
                        return description != null && description.getText().length() > 0 && photo != null && photo.getDrawable() != null;
                    }
                };
            case "my-reservations":
                // Internal features with tags, the beach reservations, the guests and the dining integration.
                return new Screen(MyReservationsListActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        // The feature query is handed to MyReservationParams as written, one
                        // section per ~-separated name.
                        return super.intent(ctx).putExtra(MyReservationsListActivity.MY_RESERVATIONS_TITLE_KEY, "My Reservations")
                                .putExtra(MyReservationsListActivity.MY_RESERVATIONS_PARAMS_KEY, new MyReservationParams(
                                        "activities(lessons,fitness)~newsfeed~amenities~reservations~guests~sevenrooms"));
                    }

                    @Override
                    boolean loaded(Activity activity) {
                        RecyclerView list = activity.findViewById(R.id.mrl_recycler_view);
                        // Loaded when refreshing has ended and there are rows or the empty-state
                        // text is visible.
                        return !((SwipeRefreshLayout) activity.findViewById(R.id.mrl_swipe_refresh_layout)).isRefreshing()
                                && (list.getAdapter().getItemCount() > 0
                                || activity.findViewById(R.id.mrl_empty_text_view).getVisibility() == View.VISIBLE);
                    }
                };
            default:
                throw new IllegalArgumentException("unknown screen '" + name + "'");
        }
    }

    /**
     * The weather screen as the dashboard opens it: the forecast and air quality of stubs/data/weather.json (its
     * units flag set to {@code units}), parcelled as the system hands an intent on.
     */
    public static Intent weather(Context ctx, String units) {
        JsonObject seed = ClubApiStub.seedJson("weather.json").getAsJsonObject();
        // The forecast is parsed from seed JSON so its units flag can be changed before it is put
        // into the intent.
        WeatherForecast forecast = ClubApiStub.GSON.fromJson(seed.get("forecast"), WeatherForecast.class);
        forecast.flags.units = units;
        Intent intent = new Intent(ctx, WeatherForecastActivity.class)
                .putExtra(WeatherForecastActivity.WEATHER_TITLE, "Weather")
                .putExtra(WeatherForecastActivity.WEATHER_FORECAST, forecast)
                .putExtra(WeatherForecastActivity.WEATHER_AQI_FORECAST,
                        ClubApiStub.GSON.fromJson(seed.get("aqi"), WeatherAQIForecast.class))
                .putExtra(WeatherForecastActivity.WEATHER_TOP_TEXT, "Today at the club")
                .putExtra(WeatherForecastActivity.WEATHER_BOTTOM_TEXT, "Forecasts can change; check again before you tee off.")
                .putExtra(WeatherForecastActivity.WEATHER_IMAGE, "ic_weather_partly_cloudy_day_large");
        // Writing the intent to a Parcel and reading it back makes the activity receive re-created
        // extras, as after crossing a process boundary, instead of the objects built here.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading must start from the beginning of the written data; the parcel is recycled only
        // after the copy is made.
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return sent;
    }

    /** The booking screen of the index-th amenity of stubs/data/amenities.json (its rows load faces with Picasso). */
    private static Intent amenity(Intent intent, int index) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return intent.putExtra(AmenityActivity.AMENITY_ID_KEY, ClubApiStub.seedJson("amenities.json").getAsJsonObject()
                .getAsJsonArray("amenities").get(index).getAsJsonObject().get("amenityId").getAsString());
    }

    /** The bottom sheet's slot list has its rows, or says there are none. */
    private static boolean slotsShown(Activity activity) {
        RecyclerView slots = activity.findViewById(R.id.amenity_component_slots_recycler_view);
        return slots != null && (slots.getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.amenity_component_slots_empty_text_view).getVisibility() == View.VISIBLE);
    }

    /** The clubs of stubs/data/clubs.json, as the menu would hand them to the picker. */
    public static ArrayList<Experience> clubs() {
        // The TypeToken keeps the generic type ArrayList<Experience> for Gson, which a plain class
        // literal would lose.
        return ClubApiStub.GSON.fromJson(ClubApiStub.seedJson("clubs.json"), new TypeToken<ArrayList<Experience>>() { }.getType());
    }

    /** "First Last" of the session's member in stubs/data/member.json. */
    static String signedInMemberName() {
        // The memberId of session.json is compared with each member's golfer_id as strings; no
        // match throws an IllegalStateException.
        String id = ClubApiStub.seedJson("session.json").getAsJsonObject().get("memberId").getAsString();
        for (JsonElement element : ClubApiStub.seedJson("member.json").getAsJsonObject().getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("golfer_id").getAsString().equals(id)) {
                return member.get("first_name").getAsString() + " " + member.get("last_name").getAsString();
            }
        }
        throw new IllegalStateException("no member " + id);
    }

    /** True when a visible text view under view shows text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The number of photos of an album in stubs/data/photos.json. */
    static int albumPhotoCount(int albumId) {
        for (JsonElement album : ClubApiStub.seedJson("photos.json").getAsJsonObject().getAsJsonArray("albums")) {
            if (((JsonObject) album).get("id").getAsInt() == albumId) {
                return ((JsonObject) album).getAsJsonArray("photos").size();
            }
        }
        throw new IllegalArgumentException("no album " + albumId);
    }
}
