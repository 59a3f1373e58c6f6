/*
 * Keeps app-wide state in the Application object and exposes it through a static instance for code
 * that has no context. onCreate publishes the instance and registers itself for activity
 * callbacks, which keep track of the resumed activity. Brand font and colours come from fixed
 * system typefaces and colour resources, and golfer groups are stored in private shared
 * preferences so they outlast the process.
 */
package com.tordeno.android.location;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.FontType;

import org.json.JSONObject;

/**
 * The application: the current club experience, the brand's font and colours, the member's golfer
 * groups and the activity in front.
 */
public class ApplicationPS extends Application implements Application.ActivityLifecycleCallbacks {

    private static final String PREFERENCES_NAME = "application-ps";
    private static final String GOLFER_GROUPS_KEY = "current_golfer_groups";

    /**
     * Null until onCreate runs; every static helper that reads it, such as BrandAttribute and
     * Common, needs the application created first.
     */
    public static ApplicationPS sharedInstance;

    /**
     * Picks the test settings of an experience instead of the production ones.
     */
    public boolean debugEnabled;
    public JSONObject experienceConfig;
    public String currentOrganizationCode;
    public int currentOrganizationId;

    private Activity currentActivity;

    public static ApplicationPS getInstance() {
        return sharedInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before anything else, so the API client's interceptor and static helpers can
        // reach the application from then on.
        sharedInstance = this;
        // The application is its own listener; only resume and pause are acted on.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * The system typeface in the weight asked for; the brand names no font file.
     */
    public Typeface getCustomFont(FontType fontType) {
        // Anything other than MEDIUM or BOLD falls through to the regular weight.
        switch (fontType) {
            case MEDIUM:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case BOLD:
                return Typeface.create("sans-serif", Typeface.BOLD);
            default:
                return Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    public int getMenuSectionColor() {
        return ContextCompat.getColor(this, R.color.brand_section_color);
    }

    public int getMenuSectionFontColor() {
        return ContextCompat.getColor(this, R.color.brand_font_color);
    }

    /**
     * The member's group codes joined by "|", empty when none were stored.
     */
    public String getCurrentGolferGroups() {
        // Reads through the application itself, while setCurrentGolferGroups writes through the
        // context it is given; both use the same file and key.
        return getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE).getString(GOLFER_GROUPS_KEY, "");
    }

    public void setCurrentGolferGroups(Context context, String groups) {
        // apply() saves in the background, but a read right after in this process already sees the
        // new value.
        context.getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE).edit().putString(GOLFER_GROUPS_KEY, groups).apply();
    }

    /**
     * The resumed activity, or null between a pause and the next resume.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The last activity to resume replaces whatever was held.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compared first, so a pause from an activity other than the one held leaves the record
        // alone.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
