package com.tordeno.android.golfer.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import clubapi.ClubApiStub;
import com.google.gson.JsonObject;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.weather.WeatherAQIForecast;
import com.tordeno.android.golfer.weather.WeatherForecast;
import com.tordeno.android.golfer.weather.WeatherForecastActivity;

/** The screens the start command opens, by NAME: the intent the app's missing menu would send, from the stub's data. */
public final class Screens {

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
            case "weather":
                return new Screen(WeatherForecastActivity.class) {
                    @Override
                    Intent intent(Context ctx) {
                        return weather(ctx, "us");
                    }

                    @Override
                    boolean loaded(Activity a) {
                        return ((RecyclerView) a.findViewById(R.id.dsweather_hourly_recyclerview)).getChildCount() > 0
                                && ((ViewGroup) a.findViewById(R.id.dsweather_daily_details_container)).getChildCount() > 0;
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
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return sent;
    }
}
