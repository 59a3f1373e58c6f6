/*
 * Gson model of one session's spot list. Each Cell pairs the identifier later sent as
 * cell_identifier with is_available, which decides whether that spot's button is enabled.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The spots (cells) of a session's reservation resource, each free or taken.
 */
public class SpotPickerData {
    @SerializedName("cells")
    public ArrayList<Cell> cells;

    public static class Cell {
        @SerializedName("cell_identifier")
        public String cellIdentifier;
        @SerializedName("is_available")
        public boolean isAvailable;
    }
}
