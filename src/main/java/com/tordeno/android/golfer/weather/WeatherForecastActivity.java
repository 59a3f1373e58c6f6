/*
 * Shows a weather forecast screen built from Intent extras: a forecast, an optional air-quality
 * forecast, a title, top and bottom texts, and a drawable name. onCreate reads the two parcelable
 * forecasts, then setupUI fills the toolbar, current conditions, a horizontal hourly list and,
 * when days exist, a daily section with one tab per day. Choosing a different tab clears and
 * rebuilds that day's detail rows, then scrolls toward the bottom divider. The selected tab index,
 * the mScroll flag and the last applied padding are shared by the tab callbacks and a layout
 * listener that pads the bottom container.
 */
package com.tordeno.android.golfer.weather;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.golfer.R;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.FontType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WeatherForecastActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Keys for the Intent extras read in onCreate and setupUI; callers starting this screen must
     * use the same strings.
     */
    public static final String WEATHER_TITLE = "ds_weather_title";
    public static final String WEATHER_FORECAST = "ds_weather_forecast";
    public static final String WEATHER_AQI_FORECAST = "ds_weather_aqi_forecast";
    public static final String WEATHER_TOP_TEXT = "ds_weather_top_text";
    public static final String WEATHER_BOTTOM_TEXT = "ds_weather_bottom_text";
    public static final String WEATHER_IMAGE = "ds_weather_image";

    /**
     * Required: setupUI reads its fields without a null check on the object itself.
     */
    private WeatherForecast mForecast;
    /**
     * May be null when the extra is absent; the AQI row is then left out.
     */
    private WeatherAQIForecast mAQIForecast;
    private ImageView mDailyForecastImageView;
    private TextView mDailyForecastSummaryTextView;
    private TextView mDailyLowTempTextView;
    private TextView mDailyHighTempTextView;
    private TabLayout mDailyTabLayout;
    private LinearLayout mDailyDetailContainer;
    private ScrollView mScrollView;
    private LinearLayout mBottomContainer;
    /**
     * Index into mForecast.daily.data of the day whose details are shown; it matches the tab
     * position and starts at the first day.
     */
    private int mCurrentTabSelection = 0;
    /**
     * Bottom padding last applied by the layout listener, subtracted from the container height to
     * get the height of its content alone.
     */
    private int previousPadding = 0;
    /**
     * Stays false until the user switches to another day, so the first layout adds no padding.
     */
    private boolean mScroll = false;
    private View mBottomDividerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsweather_forecast);
        // getParcelableExtra returns null when the key is missing, which setupUI does not handle
        // for the main forecast.
        mForecast = getIntent().getParcelableExtra(WEATHER_FORECAST);
        mAQIForecast = getIntent().getParcelableExtra(WEATHER_AQI_FORECAST);
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Runs on every resume, so returning to this screen reports the "Weather" screen again.
        firebaseAnalytics.setCurrentScreen(this, "Weather", null);
    }

    /**
     * Picks the singular only for exactly 1, so 0 gives "0 inches" and 2 gives "2 miles";
     * String.format uses the default locale for the number.
     */
    private String unitFormatter(int value, String singularUnit, String pluralUnit) {
        String unit = value == 1 ? singularUnit : pluralUnit;
        return String.format("%d %s", value, unit);
    }

    /**
     * Chooses a unit label from the forecast's units flag, compared without case, and falls back
     * to the bare number for an unknown type. The three types differ: "uk2" counts as metric for
     * depth but gets miles for distance and MPH for speed.
     */
    private String formatMeasurement(int value, String type) {
        if (type.equals("depth")) {
            if (mForecast.flags.units.equalsIgnoreCase("si") || mForecast.flags.units.equalsIgnoreCase("ca") || mForecast.flags.units.equalsIgnoreCase("uk2")) {
                return unitFormatter(value, "millimeter", "millimeters");
            } else {
                return unitFormatter(value, "inch", "inches");
            }
        } else if (type.equals("distance")) {
            if (mForecast.flags.units.equalsIgnoreCase("si") || mForecast.flags.units.equalsIgnoreCase("ca")) {
                return unitFormatter(value, "kilometer", "kilometers");
            } else {
                return unitFormatter(value, "mile", "miles");
            }
        } else if (type.equals("speed")) {
            if (mForecast.flags.units.equalsIgnoreCase("si")) {
                return String.format("%d %s", value, "m/s");
            } else if (mForecast.flags.units.equalsIgnoreCase("ca")) {
                return String.format("%d %s", value, "km/h");
            } else {
                return String.format("%d %s", value, "MPH");
            }
        } else {
            return String.valueOf(value);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupUI() {
        Toolbar myToolbar = findViewById(R.id.dsweather_toolbar);
        myToolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        setSupportActionBar(myToolbar);

        ((ImageView) findViewById(R.id.ds_weather_back_image)).setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        ((TextView) findViewById(R.id.dsweather_toolbar_title)).setText(getIntent().getStringExtra(WEATHER_TITLE));

        mScrollView = findViewById(R.id.dsweather_scrollview);
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mBottomContainer = findViewById(R.id.dsweather_bottom_container);

        ImageView topImage = findViewById(R.id.dsweather_top_imageview);
        // getIdentifier looks up a drawable by the name passed in the Intent and returns 0 when
        // none matches, which hides the top image.
        int resid = getResources().getIdentifier(getIntent().getStringExtra(WEATHER_IMAGE), "drawable", getPackageName());
        if (resid != 0) {
            topImage.setImageResource(resid);
        } else {
            topImage.setVisibility(View.GONE);
        }

        TextView topTextView = findViewById(R.id.dsweather_top_textview);
        topTextView.setTextColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        topTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        topTextView.setText(getIntent().getStringExtra(WEATHER_TOP_TEXT));

        TextView bottomTextView = findViewById(R.id.dsweather_bottom_textview);
        bottomTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        bottomTextView.setText(getIntent().getStringExtra(WEATHER_BOTTOM_TEXT));

        ImageView currentForecastLogo = findViewById(R.id.dsweather_current_forecast_logo);
        // With no icon the logo keeps whatever the layout gives it.
        if (mForecast.currently.icon != null) {
            currentForecastLogo.setImageResource(WeatherUtilities.getForecastIconID(this, mForecast.currently.icon, true));
        }

        TextView currentForecastSummary = findViewById(R.id.dsweather_current_forecast_summary);
        currentForecastSummary.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));
        if (mForecast.currently.summary != null) {
            // The string resource combines the rounded current temperature with the summary text.
            currentForecastSummary.setText(getString(R.string.weather_current_summary, WeatherUtilities.getRoundedDoubleString(this, mForecast.currently.temperature), mForecast.currently.summary));
        }

        RecyclerView recyclerView = findViewById(R.id.dsweather_hourly_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (mForecast.hourly.data != null) {
            // The adapter gets a new list holding the hourly entries, plus the forecast's time
            // zone.
            WeatherHourlyAdapter hourlyAdapter = new WeatherHourlyAdapter(this, new ArrayList<>(mForecast.hourly.data), mForecast.timezone);
            recyclerView.setAdapter(hourlyAdapter);
        }

        TextView hourlySummary = findViewById(R.id.dsweather_hourly_summary);
        hourlySummary.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));
        if (mForecast.hourly.summary != null) {
            hourlySummary.setText(mForecast.hourly.summary);
        }

        mDailyForecastImageView = findViewById(R.id.dsweather_daily_forecast_logo);
        // A forecast without days skips the day's icon and summary here, and its tabs and details
        // below.
        boolean hasDailyData = mForecast.daily.data != null && mForecast.daily.data.size() > 0;
        // mCurrentTabSelection is still 0 here, so the first day is shown.
        if (hasDailyData && mForecast.daily.data.get(mCurrentTabSelection).icon != null) {
            mDailyForecastImageView.setImageResource(WeatherUtilities.getForecastIconID(this, mForecast.daily.data.get(mCurrentTabSelection).icon, false));
        }

        mDailyForecastSummaryTextView = findViewById(R.id.dsweather_daily_forecast_summary);
        mDailyForecastSummaryTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        if (hasDailyData && mForecast.daily.data.get(mCurrentTabSelection).summary != null) {
            mDailyForecastSummaryTextView.setText(mForecast.daily.data.get(mCurrentTabSelection).summary);
        }

        ((TextView) findViewById(R.id.dsweather_daily_low_header)).setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        ((TextView) findViewById(R.id.dsweather_daily_high_header)).setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        // The low and high views, the tab layout and the detail container are only looked up here,
        // so with no days they stay null and no detail rows or tabs are built.
        if (hasDailyData) {
            mDailyLowTempTextView = findViewById(R.id.dsweather_daily_low_temp);
            mDailyLowTempTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
            mDailyLowTempTextView.setText(WeatherUtilities.getRoundedDoubleString(this, mForecast.daily.data.get(0).temperatureLow));

            mDailyHighTempTextView = findViewById(R.id.dsweather_daily_high_temp);
            mDailyHighTempTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
            mDailyHighTempTextView.setText(WeatherUtilities.getRoundedDoubleString(this, mForecast.daily.data.get(0).temperatureHigh));

            mDailyTabLayout = findViewById(R.id.dsweather_tab_layout);
            mDailyTabLayout.setTabTextColors(Color.BLACK, ApplicationPS.sharedInstance.getMenuSectionFontColor());
            mDailyTabLayout.setSelected(true);
            mDailyTabLayout.setTabRippleColor(null);
            // The listener is added before the tabs: TabLayout selects the first tab added and
            // calls onTabSelected with position 0. That gives the first tab its pill background,
            // and because 0 equals mCurrentTabSelection it does not touch mDailyDetailContainer,
            // which is not yet assigned at this point.
            mDailyTabLayout.addOnTabSelectedListener(this);
            populateDailyTabs();

            mDailyDetailContainer = findViewById(R.id.dsweather_daily_details_container);

            // After each relayout of the detail rows, this pads the bottom container so its
            // content plus padding is at least as tall as the scroll view, giving the scroll to
            // the divider room to move.
            mDailyDetailContainer.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (mScroll) {
                    int scrollViewHeight = mScrollView.getHeight();
                    int bottomContainerHeight = mBottomContainer.getHeight();

                    // Example: scroll view 1000, container 700 with previous padding 0 gives
                    // content 700, so padding becomes 300. On the next pass the container is 1000
                    // with padding 300, content is again 700 and padding stays 300. When content
                    // reaches the scroll height, the old padding is left as is.
                    if (bottomContainerHeight - previousPadding < scrollViewHeight) {
                        // The contents of the bottom container do not fill the height of the scroll area, set padding
                        int requiredPadding = scrollViewHeight - (bottomContainerHeight - previousPadding);

                        if (requiredPadding > 0) {
                            previousPadding = requiredPadding;
                            mBottomContainer.setPadding(0, 0, 0, requiredPadding);
                        }
                    }
                }
            });
            // Builds the first day's rows; later days are built from onTabSelected.
            updateDailyForecastDetails(mForecast.daily.data.get(mCurrentTabSelection));
        }

        mBottomDividerView = findViewById(R.id.dsweather_bottom_divider);
    }

    /**
     * Appends rows without clearing, so a caller showing a new day must empty
     * mDailyDetailContainer first, as onTabSelected does. The low and high views must already be
     * set, which holds only when setupUI found daily data.
     */
    private void updateDailyForecastDetails(WeatherForecast.WeatherDailyForecastData weatherDailyForecastData) {
        if (weatherDailyForecastData.icon != null) {
            mDailyForecastImageView.setImageResource(WeatherUtilities.getForecastIconID(this, weatherDailyForecastData.icon, false));
        }

        if (weatherDailyForecastData.summary != null) {
            mDailyForecastSummaryTextView.setText(weatherDailyForecastData.summary);
        }

        mDailyLowTempTextView.setText(WeatherUtilities.getRoundedDoubleString(this, weatherDailyForecastData.temperatureLow));
        mDailyHighTempTextView.setText(WeatherUtilities.getRoundedDoubleString(this, weatherDailyForecastData.temperatureHigh));

        // Build the rows of data.
        DecimalFormat rainFormat = new DecimalFormat("#%");
        addDailyForecastDetail("Chance of Rain", rainFormat.format(weatherDailyForecastData.precipProbability), false);
        // The intensity is scaled by 24 and rounded to a whole number, e.g. 0.04 gives 0.96, shown
        // as "1 inch" under non-metric units.
        int rainRate = (int) Math.round(weatherDailyForecastData.precipIntensity * 24);
        addDailyForecastDetail("Amount of Rain", formatMeasurement(rainRate, "depth"), false);
        // This row and the nearest-storm row come from current or AQI data rather than the day's
        // entry, so they only appear on the first tab.
        if (mAQIForecast != null && mCurrentTabSelection == 0) {
            addDailyForecastDetail("Air Quality Index", WeatherUtilities.getAQIString(this, mAQIForecast.aqi.value), false);
        }
        // Combines the direction text from the bearing with the rounded speed, e.g. a direction
        // followed by "12 MPH".
        addDailyForecastDetail("Wind Speed", WeatherUtilities.getWindDirection(weatherDailyForecastData.windBearing) + " " + formatMeasurement((int) Math.round(weatherDailyForecastData.windSpeed), "speed"), false);
        if (mCurrentTabSelection == 0) {
            addDailyForecastDetail("Nearest Storm", formatMeasurement(mForecast.currently.nearestStormDistance, "distance"), false);
        }
        // The cast drops the fraction, so a visibility of 9.9 shows as 9.
        addDailyForecastDetail("Visibility", formatMeasurement((int) weatherDailyForecastData.visibility, "distance") , false);
        addDailyForecastDetail("UV Index", String.valueOf(weatherDailyForecastData.uvIndex), false);
        SimpleDateFormat sunsetFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        // Times are shown in the forecast's own zone; TimeZone.getTimeZone falls back to GMT for
        // an ID it does not recognise.
        sunsetFormat.setTimeZone(TimeZone.getTimeZone(mForecast.timezone));
        // The stored times are in seconds and Date needs milliseconds, hence the 1000L factor,
        // which also keeps the product in long.
        addDailyForecastDetail("Sunrise Time", sunsetFormat.format(new Date(weatherDailyForecastData.sunriseTime * 1000L)), false);
        // The last row passes true so no divider line is drawn under it.
        addDailyForecastDetail("Sunset Time", sunsetFormat.format(new Date(weatherDailyForecastData.sunsetTime * 1000L)), true);
    }

    private void addDailyForecastDetail(String title, String description, boolean removeDivider) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating against the container without attaching applies its layout parameters; addView
        // below then appends the row, so call order sets row order.
        View itemView = inflater.inflate(R.layout.newsfeed_event_detail_view, mDailyDetailContainer, false);

        TextView titleTextView = itemView.findViewById(R.id.newsfeed_event_detail_title);
        titleTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
        titleTextView.setText(title);

        TextView descriptionTextView = itemView.findViewById(R.id.newsfeed_event_detail_description);
        descriptionTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        descriptionTextView.setTextColor(Color.BLACK);
        descriptionTextView.setText(description);

        if (removeDivider) {
            View divider = itemView.findViewById(R.id.newsfeed_event_detail_divider);
            divider.setVisibility(View.GONE);
        }

        mDailyDetailContainer.addView(itemView);
    }

    /**
     * Labels tab 0 "Today" and tab 1 "Tomorrow"; later tabs get the full weekday name of that
     * day's time, read in seconds and formatted in the forecast's zone and default locale.
     */
    private void populateDailyTabs() {
        for (int i = 0; i < mForecast.daily.data.size(); i++) {
            if (i == 0) {
                mDailyTabLayout.addTab(mDailyTabLayout.newTab().setText("Today"));
            } else if (i == 1) {
                mDailyTabLayout.addTab(mDailyTabLayout.newTab().setText("Tomorrow"));
            } else {
                Date date = new Date(mForecast.daily.data.get(i).time * 1000L);
                SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
                weekFormat.setTimeZone(TimeZone.getTimeZone(mForecast.timezone));
                String formattedString = weekFormat.format(date);
                mDailyTabLayout.addTab(mDailyTabLayout.newTab().setText(formattedString));
            }
        }
    }

    public void onBackButtonClicked(View view) {
        // Closes this screen and returns to the one below it.
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Builds the pill background for the selected tab in the menu section colour.
        @SuppressLint("UseCompatLoadingForDrawables") GradientDrawable myGrad = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.pill_tab_background);
        if (myGrad != null) {
            // mutate gives this tab its own drawable state, so the colour filter does not change
            // other users of the same drawable resource.
            myGrad.mutate().setColorFilter(ApplicationPS.sharedInstance.getMenuSectionColor(), PorterDuff.Mode.SRC);
            tab.view.setBackground(myGrad);
        }
        // Only a change of day rebuilds the rows, so the automatic selection of the first tab
        // leaves the initial rows alone.
        if (tab.getPosition() != mCurrentTabSelection) {
            mDailyDetailContainer.removeAllViews();
            mCurrentTabSelection = tab.getPosition();
            // From now on the layout listener pads the bottom container when the new rows are laid
            // out.
            mScroll = true;
            updateDailyForecastDetails(mForecast.daily.data.get(mCurrentTabSelection));

            // Posting defers the scroll until after the pending layout, so the divider's bottom
            // reflects the rebuilt rows and new padding.
            mScrollView.post(() -> mScrollView.smoothScrollTo(0, mBottomDividerView.getBottom()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Replaces the pill background of the tab being left with a different drawable resource.
        tab.view.setBackground(ContextCompat.getDrawable(this, R.drawable.shadow_test));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
