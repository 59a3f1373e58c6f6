/*
 * Gson fills the one list from the JSON "reservations" array. The class holds no logic.
 */
package com.tordeno.android.golfer.myreservations.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response body of the internal and external reservation calls: one page of entries, ascending by
 * start time.
 */
public class MyReservations {

    @SerializedName("reservations")
    public ArrayList<MyReservation> myReservations;
}
