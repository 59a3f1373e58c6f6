package com.tordeno.android.golfer.groups;

import com.tordeno.android.golfer.entities.LightMember;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint for the club's members other than the signed-in one.
 */
public interface MemberListService {

    /**
     * memberGroupId may be null, which leaves it out of the query and lists every member.
     */
    @GET("golfers/{memberCode}/members")
    Call<ArrayList<LightMember>> listMembers(
            @Path("memberCode") String memberCode,
            @Query("member_group_id") Integer memberGroupId
    );
}
