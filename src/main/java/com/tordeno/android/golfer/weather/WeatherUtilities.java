/*
 * Converts forecast values into the text and images the weather screens show. Icon names become
 * drawable ids by resource-name lookup, AQI values are graded against fixed level tops, and
 * bearings are snapped to eight compass points.
 */
package com.tordeno.android.golfer.weather;

import android.content.Context;

import com.tordeno.android.golfer.R;

public class WeatherUtilities {

    /**
     * Eight points 45 degrees apart, starting at north and going clockwise.
     */
    private static final String[] WIND_DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    /**
     * The highest AQI value of each level of R.array.weather_aqi_levels but the last.
     */
    private static final int[] AQI_LEVEL_TOPS = {50, 100, 150, 200, 300};

    /**
     * The drawable of a forecast icon name such as "partly-cloudy-day": ic_weather_partly_cloudy_day,
     * or ic_weather_partly_cloudy_day_large for the current conditions. 0 when there is none.
     */
    public static int getForecastIconID(Context context, String icon, boolean large) {
        // e.g. "clear-night" with large gives "ic_weather_clear_night_large"; getIdentifier
        // returns 0 when no such drawable exists.
        String name = "ic_weather_" + icon.replace('-', '_') + (large ? "_large" : "");
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * A temperature rounded to whole degrees, e.g. 71.6 gives "72°".
     */
    public static String getRoundedDoubleString(Context context, double value) {
        return context.getString(R.string.weather_degrees, Math.round(value));
    }

    /**
     * The value with its level, e.g. 42 gives "42 (Good)".
     */
    public static String getAQIString(Context context, int value) {
        String[] levels = context.getResources().getStringArray(R.array.weather_aqi_levels);
        int level = 0;
        // Stops at the first top the value does not exceed: 120 is past 50 and 100 but not 150, so
        // level 2; anything over 300 gets level 5, so the array needs six entries.
        while (level < AQI_LEVEL_TOPS.length && value > AQI_LEVEL_TOPS[level]) {
            level++;
        }
        return context.getString(R.string.weather_aqi, value, levels[level]);
    }

    /**
     * The compass point the wind comes from, e.g. 200 degrees gives "S".
     */
    public static String getWindDirection(int bearing) {
        // Rounds to the nearest point: 200 / 45 = 4.44 rounds to 4, "S"; 350 / 45 = 7.78 rounds to
        // 8, and the modulo turns that into 0, "N".
        return WIND_DIRECTIONS[(int) Math.round(bearing / 45.0) % WIND_DIRECTIONS.length];
    }
}
