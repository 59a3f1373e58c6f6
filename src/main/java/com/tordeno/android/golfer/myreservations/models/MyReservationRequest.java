/*
 * Pairs an action name with the reservation it applies to; Gson sends them as "action" and "item"
 * in the POST body.
 */
package com.tordeno.android.golfer.myreservations.models;

import com.google.gson.annotations.SerializedName;

public class MyReservationRequest {
    @SerializedName("action")
    public String action;

    @SerializedName("item")
    public MyReservation myReservation;

    public MyReservationRequest(String action, MyReservation myReservation) {
        this.action = action;
        this.myReservation = myReservation;
    }
}
