/*
 * A Gson model of the member profile, plus a process-wide cache of the last profile the server
 * returned. refresh fetches through MemberStateService using the stored member id, and it replaces
 * the cache only on a successful response. get reads the cache at the moment it is called. Callers
 * that need fresh data therefore call refresh first and call get from its callback.
 */
package com.tordeno.android.golfer;

import android.content.Context;
import android.os.Handler;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.util.Common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in member's profile as the club API gives it, kept once loaded. refresh loads it
 * again; get hands the kept state (null before the first load) to a runnable on the main thread.
 */
public class MemberState {

    @SerializedName("member_number")
    public String memberNumber;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("avatar_path")
    public String avatarPath;

    /**
     * Template of the barcode content, "{MEMBER_NUMBER}" standing for the number.
     */
    @SerializedName("membership_card_format")
    public String membershipCardFormat;

    /**
     * Shared by all callers; stays null until the first successful response.
     */
    private static MemberState current;

    /**
     * A runnable that receives the member state in its own field before it runs.
     */
    public abstract static class MemberStateRunnable implements Runnable {
        /**
         * Filled by get just before posting, so it holds the cache as it was at the call, not when
         * run starts.
         */
        public MemberState memberState;
    }

    /**
     * Loads the profile again, then runs callback; when the load fails the last state is kept.
     */
    public static void refresh(Context context, Runnable callback) {
        MemberStateService service = Common.getRetrofit(context).create(MemberStateService.class);
        service.getMemberState(Common.getMemberID(context)).enqueue(new Callback<MemberState>() {
            @Override
            public void onResponse(Call<MemberState> call, Response<MemberState> response) {
                // An error status keeps the previous cache but still runs the callback, so the
                // caller hears back on every outcome.
                if (response.isSuccessful()) {
                    current = response.body();
                }
                callback.run();
            }

            @Override
            public void onFailure(Call<MemberState> call, Throwable t) {
                callback.run();
            }
        });
    }

    public static void get(Context context, MemberStateRunnable runnable) {
        runnable.memberState = current;
        // Posting to the main looper means run happens later, even when get is called on the main
        // thread.
        new Handler(context.getMainLooper()).post(runnable);
    }
}
