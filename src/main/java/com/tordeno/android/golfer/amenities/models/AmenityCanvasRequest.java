/*
 * Builds commands for the canvas page and turns them into JSON with Gson. An Action names the
 * command, and a map keyed by DataKey carries its arguments.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * This class represents a command sent to the canvas page, e.g. {"action":"SET_ZOOM_LEVEL",
 * "data":{"ZOOM_LEVEL":2}}. The page's handleRequest receives it as that JSON string.
 */
public class AmenityCanvasRequest
{
  public enum Action
  {
    ZOOM_IN, ZOOM_OUT, SET_ZOOM_LEVEL, SCROLL_TO_COMPONENT, SHOW_BOOKINGS
  }

  /**
   * Map keys are written by their enum names, so these names must match the keys the canvas page
   * reads.
   */
  public enum DataKey
  {
    COMPONENT_ID, ZOOM_LEVEL, TIMESTAMP, BOOKINGS
  }

  @SerializedName("action")
  public Action action;

  /**
   * Values of the action, or null when it takes none.
   */
  @SerializedName("data")
  public Map<DataKey, ?> data;

  /**
   * Keeps a reference to the caller's map rather than a copy, so changes made to it before
   * requestDataString is called appear in the JSON.
   */
  public AmenityCanvasRequest(Action action, Map<DataKey, ?> data)
  {
    this.action = action;
    this.data = data;
  }

  /**
   * Returns the request as the JSON string the canvas page reads.
   */
  public String requestDataString()
  {
    // A new Gson is built on each call, and with its default settings a null data field is left
    // out: new AmenityCanvasRequest(Action.ZOOM_IN, null) gives {"action":"ZOOM_IN"}, with the
    // enum written by name.
    return new Gson().toJson(this);
  }
}
