/*
 * Lists the actions a reservation can offer, each paired with its lowercase string form, and maps
 * those strings back to constants and to button labels. valueFromString compares strings
 * case-insensitively and falls back to UNKNOWN, including for null, because equalsIgnoreCase(null)
 * is false.
 */
package com.tordeno.android.golfer.myreservations.enums;

public enum MyReservationAction {
    VIEW("view"),
    CHECK_IN("check_in"),
    CANCEL("cancel"),
    EDIT("edit"),
    UNKNOWN("unknown");

    private String actionString;

    MyReservationAction(String actionString) {
        this.actionString = actionString;
    }

    public String stringValue() {
        return actionString;
    }

    /**
     * UNKNOWN gets an empty label; the bottom sheet skips UNKNOWN actions before it asks for a
     * label.
     */
    public String getDisplayString(MyReservationType type) {
        String displayString = "";

        switch (this) {
            case VIEW:
                displayString = "View";
                break;
            case CHECK_IN:
                displayString = "Check In";
                break;
            case EDIT:
                displayString = "Edit";
                break;
            case CANCEL:
                displayString = "Cancel";
                break;
            default:
                break;
        }

        return displayString;
    }

    public static MyReservationAction valueFromString(String value) {
        for (MyReservationAction action : MyReservationAction.values()) {
            if(action.stringValue().equalsIgnoreCase(value)) return action;
        }

        return UNKNOWN;
    }
}
