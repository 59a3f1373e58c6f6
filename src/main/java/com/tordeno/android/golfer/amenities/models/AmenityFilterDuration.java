/*
 * Holds one duration choice as Gson maps it: an integer value and the text shown for it.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a reservation length choice: its value in minutes and its label.
 */
public class AmenityFilterDuration
{
  @SerializedName("value")
  public int value;

  @SerializedName("display")
  public String display;
}
