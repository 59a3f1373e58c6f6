/*
 * Reads the member record seeded for the stub and stores its member, client and organization codes
 * in SecurePreferences, so a screen opens already signed in; call signIn before the activity is
 * built.
 */
package com.tordeno.android.golfer.start;

import android.content.Context;
import clubapi.ClubApiStub;
import com.google.gson.JsonObject;
import com.tordeno.android.util.SecurePreferences;

/** Stands in for the sign-in, which is not rebuilt: writes the signed-in member of stubs/data/session.json. */
public final class Session {

    private Session() {
    }

    public static void signIn(Context ctx) {
        JsonObject member = ClubApiStub.seedJson("session.json").getAsJsonObject();
        SecurePreferences session = new SecurePreferences(ctx, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
        // A field absent from the seed makes get return null, and this line then throws.
        session.put("member_id", member.get("memberId").getAsString());
        session.put("client_id", member.get("clientId").getAsString());
        session.put("organization_code", member.get("organizationCode").getAsString());
    }
}
