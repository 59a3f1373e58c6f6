/*
 * Declares the single GET call; MemberState.refresh fills the memberCode path segment with the
 * stored member id.
 */
package com.tordeno.android.golfer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit endpoint for the signed-in member's profile (MemberState).
 */
public interface MemberStateService {

    @GET("golfers/{memberCode}/profile")
    Call<MemberState> getMemberState(@Path("memberCode") String memberCode);
}
