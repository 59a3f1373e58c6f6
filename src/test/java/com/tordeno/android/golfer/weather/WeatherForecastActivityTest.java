/*
 * Checks WeatherForecastActivity against the stub forecast that Screens.weather packs into an
 * intent: the current summary, twelve hourly items, five day tabs, each day's detail rows, unit
 * labels per units flag, tab names in the forecast's time zone, an empty daily list, and the
 * padding of the bottom container. Each test builds a fresh activity with setup() and reads views
 * by id. rows turns the detail container into an ordered title-to-description map that most
 * assertions go through.
 */
package com.tordeno.android.golfer.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.start.Screens;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The forecast of stubs/data/weather.json: today brings 0.0412/h of rain, an S wind of 9.4, visibility 9, a storm 12 away. */
@RunWith(RobolectricTestRunner.class)
public class WeatherForecastActivityTest {

    @Before
    public void setUp() {
        // Each test starts from UTC; the Honolulu test replaces this default after it has been
        // set.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /**
     * units is the forecast's unit flag, one of us, si, ca or uk2 in these tests.
     */
    private static Activity open(String units) {
        return Robolectric.buildActivity(WeatherForecastActivity.class,
                Screens.weather(RuntimeEnvironment.getApplication(), units)).setup().get();
    }

    /** The detail rows shown, title to description. */
    private static Map<String, String> rows(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.dsweather_daily_details_container);
        // LinkedHashMap keeps the on-screen order, and a repeated title would keep only its last
        // description.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Each child is a row view holding a title TextView and a description TextView.
            rows.put(((TextView) container.getChildAt(i).findViewById(R.id.newsfeed_event_detail_title)).getText().toString(),
                    ((TextView) container.getChildAt(i).findViewById(R.id.newsfeed_event_detail_description)).getText().toString());
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNowTheHoursAndTodayOfTheDays() {
        Activity activity = open("us");
        assertEquals("75°, Partly Cloudy", text(activity, R.id.dsweather_current_forecast_summary));
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.dsweather_hourly_recyclerview)).getAdapter().getItemCount());
        TabLayout tabs = activity.findViewById(R.id.dsweather_tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Tomorrow", tabs.getTabAt(1).getText());
        Map<String, String> today = rows(activity);
        assertEquals("42 (Good)", today.get("Air Quality Index"));
        // The S wind of 9.4 shows rounded to 9, with the bearing first.
        assertEquals("S 9 MPH", today.get("Wind Speed"));
        // in the forecast's time zone, not the device's
        assertEquals("6:20 AM", today.get("Sunrise Time"));
    }

    @Test
    public void aTabShowsThatDaysRowsAloneAndTheTodayOnlyRowsOnlyOnToday() {
        Activity activity = open("us");
        TabLayout tabs = activity.findViewById(R.id.dsweather_tab_layout);
        tabs.getTabAt(1).select();
        Map<String, String> tomorrow = rows(activity);
        // Tomorrow has 7 rows against today's 9, because Air Quality Index and Nearest Storm
        // appear only on today.
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.dsweather_daily_details_container)).getChildCount());
        assertFalse(tomorrow.containsKey("Air Quality Index"));
        assertFalse(tomorrow.containsKey("Nearest Storm"));
        assertEquals("S 8 MPH", tomorrow.get("Wind Speed"));
        assertEquals("Partly cloudy throughout the day.", text(activity, R.id.dsweather_daily_forecast_summary));
        assertEquals("90°", text(activity, R.id.dsweather_daily_high_temp));

        // Going back to today brings both today-only rows back, so the count is 9 again.
        tabs.getTabAt(0).select();
        assertEquals(9, rows(activity).size());
        assertTrue(rows(activity).containsKey("Nearest Storm"));
    }

    @Test
    public void theDayTabsAreNamedInTheForecastsTimeZoneAndAForecastWithoutDaysStillOpens() {
        // west of the forecast's Chicago, where its midnights fall on the evening before
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"));
        TabLayout tabs = open("us").findViewById(R.id.dsweather_tab_layout);
        // Had the day been named in the device's zone, its Chicago midnight would fall on the
        // evening before and give the previous weekday; Wednesday shows that the forecast's zone
        // is used.
        assertEquals("Wednesday", tabs.getTabAt(2).getText());

        // The forecast is taken out of the intent, its daily list emptied and put back, so the
        // activity gets a forecast with no days.
        Intent intent = Screens.weather(RuntimeEnvironment.getApplication(), "us");
        WeatherForecast forecast = intent.getParcelableExtra(WeatherForecastActivity.WEATHER_FORECAST);
        forecast.daily.data = new ArrayList<>();
        intent.putExtra(WeatherForecastActivity.WEATHER_FORECAST, forecast);
        Activity activity = Robolectric.buildActivity(WeatherForecastActivity.class, intent).setup().get();
        // The current summary still shows, and no tabs are built.
        assertEquals("75°, Partly Cloudy", text(activity, R.id.dsweather_current_forecast_summary));
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.dsweather_tab_layout)).getTabCount());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aDaysDetailsArePaddedToFillTheScrollAreaAfterATabChange() {
        Activity activity = open("us");
        TabLayout tabs = activity.findViewById(R.id.dsweather_tab_layout);
        View scroll = activity.findViewById(R.id.dsweather_scrollview);
        View bottom = activity.findViewById(R.id.dsweather_bottom_container);
        // tomorrow's 7 rows, then today's 9
        for (int tab : new int[] {1, 0}) {
            tabs.getTabAt(tab).select();
            // Idling runs the tab change and the layout it posts.
            shadowOf(Looper.getMainLooper()).idle();
            // the padding set while the rows were laid out shows at the next layout
            bottom.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            // The bottom container ends up exactly as tall as the scroll view, for 7 rows and for
            // 9 alike.
            assertEquals(scroll.getHeight(), bottom.getHeight());
        }
    }

    @Test
    public void unitsFollowTheForecastFlag() {
        // The numbers stay the same for every flag and only the unit words change; uk2 pairs
        // millimeters of rain with miles and MPH.
        String[][] expected = {
                // units, amount of rain, wind, nearest storm, visibility
                {"us", "1 inch", "S 9 MPH", "12 miles", "9 miles"},
                {"si", "1 millimeter", "S 9 m/s", "12 kilometers", "9 kilometers"},
                {"ca", "1 millimeter", "S 9 km/h", "12 kilometers", "9 kilometers"},
                {"uk2", "1 millimeter", "S 9 MPH", "12 miles", "9 miles"},
        };
        for (String[] units : expected) {
            Map<String, String> today = rows(open(units[0]));
            // The flag is passed as the assertion message, so a failure names its case.
            assertEquals(units[0], units[1], today.get("Amount of Rain"));
            assertEquals(units[0], units[2], today.get("Wind Speed"));
            assertEquals(units[0], units[3], today.get("Nearest Storm"));
            assertEquals(units[0], units[4], today.get("Visibility"));
        }
    }
}
