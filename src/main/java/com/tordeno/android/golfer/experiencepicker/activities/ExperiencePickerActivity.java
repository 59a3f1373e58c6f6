/*
 * Shows the experiences passed in the launching intent as a vertical list, with row heights set so
 * three rows fill the space below the toolbar, and handles each row's phone, directions and launch
 * taps. Launching loads the chosen experience's test or production JSON settings into the
 * ApplicationPS singleton, chosen by its debug flag, and records the organization code and id
 * there. It then swaps the previously stored organization code for the new one inside the golfer
 * groups string, saves the new code, broadcasts "HideMenu" locally and closes. Adapter positions
 * index mExperiences directly, so both must keep the same order.
 */
package com.tordeno.android.golfer.experiencepicker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.experiencepicker.adapter.ExperiencePickerListAdapter;
import com.tordeno.android.golfer.experiencepicker.models.Experience;
import com.tordeno.android.location.ApplicationPS;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.SecurePreferences;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExperiencePickerActivity extends ProgressDialogActivity implements ExperiencePickerListAdapter.ExperiencePickerListener, ToolbarView.ToolbarViewListener {

    /**
     * Intent extra keys; callers put a title string and a parcelable list of Experience under
     * these.
     */
    public static final String EXPERIENCE_PICKER_TITLE = "experience_picker_title";
    public static final String EXPERIENCE_PICKER_LIST_KEY = "experience_picker_list_key";
    /**
     * Null when the launching intent carries no list extra.
     */
    private ArrayList<Experience> mExperiences;
    private ToolbarView mToolbar;
    /**
     * Divisor in getItemHeight, so this many rows share the free height.
     */
    private static final int MAX_ITEM_ON_SCREEN = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_picker);
        // Read before setupUI because the adapter is built from this list.
        mExperiences = getIntent().getParcelableArrayListExtra(EXPERIENCE_PICKER_LIST_KEY);
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ExperiencePickerActivity.this);
        firebaseAnalytics.setCurrentScreen(this, "Experience Picker", null);
    }

    private void setupUI() {
        mToolbar = findViewById(R.id.experience_picker_toolbar);
        mToolbar.setToolbarViewListener(this);
        // The layout's default title stays unless Common.isStringValid accepts the extra.
        String toolbarTitle = getIntent().getStringExtra(EXPERIENCE_PICKER_TITLE);
        if(Common.isStringValid(toolbarTitle)) {
            mToolbar.setToolbarTitle(toolbarTitle);
        }
        RecyclerView recyclerView = findViewById(R.id.experience_picker_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // getItemHeight reads mToolbar, so the toolbar lookup above must come first.
        ExperiencePickerListAdapter experiencePickerListAdapter = new ExperiencePickerListAdapter(this, mExperiences, getItemHeight(), this);
        recyclerView.setAdapter(experiencePickerListAdapter);
    }

    private int getDisplayHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private int getStatusBarHeight() {
        int result = 0;
        // A zero identifier means the platform defines no such dimension, and the height stays 0
        // so the subtraction is unaffected.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private int getNavigationBarHeight() {
        int result = 0;
        // Same lookup as the status bar, returning 0 when the dimension is absent.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private int getItemHeight() {
        int displayHeight = getDisplayHeight();
        int statusBarHeight = getStatusBarHeight();
        int navigationBarHeight = getNavigationBarHeight();
        // This is the declared layout height, so it is a pixel value only for a fixed size;
        // wrap_content gives -2.
        int toolbarHeight = mToolbar.getLayoutParams().height;
        // Free screen space plus a small allowance, split evenly among the visible items
        int totalHeight = displayHeight - statusBarHeight - toolbarHeight - navigationBarHeight + 6;
        // Integer division truncates: 1920 display, 63 status, 170 toolbar and 126 navigation give
        // 1920-63-170-126+6 = 1567, and 1567/3 = 522.
        return totalHeight / MAX_ITEM_ON_SCREEN;
    }

    @Override
    public void onPhoneClicked(int position) {
        Experience experience = mExperiences.get(position);
        // ACTION_CALL places the call directly instead of opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + experience.organizationPhone));
        startActivity(intent);
    }

    @Override
    public void onDirectionsClicked(int position) {
        Experience experience = mExperiences.get(position);
        // The address is URL-encoded so spaces and commas survive in the daddr destination
        // parameter.
        String map = "http://maps.google.com/maps?daddr=" + Uri.encode(experience.organizationAddress);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
        startActivity(intent);
    }

    @Override
    public void onLaunchClicked(int position) {
        Experience experience = mExperiences.get(position);
        try {
            // A malformed settings string makes JSONObject throw, which skips every later step
            // here, though finish still runs.
            if(ApplicationPS.getInstance().debugEnabled) {

                ApplicationPS.getInstance().experienceConfig = new JSONObject(experience.testSettings);
            }else{
                ApplicationPS.getInstance().experienceConfig = new JSONObject(experience.prodSettings);

            }
            ApplicationPS.getInstance().currentOrganizationCode = experience.organizationCode;
            ApplicationPS.getInstance().currentOrganizationId = experience.organizationId;


            // Replace the stored organization code in the golfer groups with the selected one
            SecurePreferences session = new SecurePreferences(this, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
            // The code saved by the previous launch, which is the one to replace.
            String organizationCode = session.getString("organization_code");
            String groups = ApplicationPS.getInstance().getCurrentGolferGroups();
            // Groups are codes joined by "|". The first branch handles the stored code leading the
            // string, the next handles it trailing, the next handles it as the only code, and the
            // last handles it in the middle. If it is absent, the groups are stored back unchanged.
            if(groups.startsWith(organizationCode + "|")){
                // Example: groups "A|B|C", stored "A", new "X" gives "X" + "|B|C" = "X|B|C". When
                // the code both leads and trails, only the leading copy is swapped.
                groups=experience.organizationCode + groups.substring(organizationCode.length());
                ApplicationPS.getInstance().setCurrentGolferGroups(this,groups);
            }else if(groups.endsWith("|" +organizationCode )){
                // Example: groups "A|B|C", stored "C", new "X" gives "A|B|" + "X".
                groups=groups.substring(0, groups.length() - organizationCode.length()) + experience.organizationCode;
                ApplicationPS.getInstance().setCurrentGolferGroups(this,groups);
            }else if(groups.equals(organizationCode)){
                ApplicationPS.getInstance().setCurrentGolferGroups(this,experience.organizationCode);
            }else{
                // Example: groups "A|B|C", stored "B", new "X" gives "A|X|C".
                ApplicationPS.getInstance().setCurrentGolferGroups(this,ApplicationPS.getInstance().getCurrentGolferGroups().replace("|" +organizationCode +"|","|" + experience.organizationCode+"|"));
            }
            // The selected code is now the stored one, which the next switch replaces.
            session.put("organization_code", experience.organizationCode);
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
            // Sent only within this app's process, to receivers registered for the "HideMenu"
            // action.
            lbm.sendBroadcast(new Intent("HideMenu"));



        } catch (Exception e) {

        }
        // Runs whether or not the launch steps succeeded.
        finish();
    }

    @Override
    public void leftOptionClicked() {
        // The left toolbar option acts as the back button.
        super.onBackPressed();
    }

    /**
     * The right toolbar option has no action on this screen.
     */
    @Override
    public void rightOptionClicked() {

    }


}
