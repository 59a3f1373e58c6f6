/*
 * Gson model with a single field, message, which Gson leaves null when the JSON lacks it.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to signupSession and signupWaitlist; a refused call carries the reason in message.
 */
public class SignupResponse {
    @SerializedName("message")
    public String message;
}
