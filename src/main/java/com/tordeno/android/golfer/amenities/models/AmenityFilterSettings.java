/*
 * Gson-mapped holder of the amenity filter options: the selectable attributes and the duration
 * choices.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AmenityFilterSettings
{
  @SerializedName("attributes")
  public ArrayList<AmenityFilterAttribute> attributes;

  @SerializedName("filterDurations")
  public ArrayList<AmenityFilterDuration> durations;
}
