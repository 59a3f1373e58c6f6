package com.tordeno.android.golfer.myreservations.enums;

/**
 * Action values matched by their lower-case wire string.
 */
public enum MyReservationAction {
    VIEW("view"),
    CHECK_IN("check_in"),
    CANCEL("cancel"),
    EDIT("edit"),
    UNKNOWN("unknown");

    private String actionString;

    MyReservationAction(String str) {
        actionString = str;
    }

    public String stringValue() {
        return actionString;
    }

    /**
     * UNKNOWN and any action not listed yield an empty string.
     */
    public String getDisplayString(MyReservationType type) {
        String str = "";

        switch (this) {
            case VIEW:
                str = "View";
                break;
            case CHECK_IN:
                str = "Check In";
                break;
            case EDIT:
                str = "Edit";
                break;
            case CANCEL:
                str = "Cancel";
                break;
            default:
                break;
        }

        return str;
    }

    /**
     * Matching ignores case; null or unrecognised input gives UNKNOWN.
     */
    public static MyReservationAction valueFromString(String str) {
        for (MyReservationAction action : MyReservationAction.values()) {
            if(action.stringValue().equalsIgnoreCase(str)) return action;
        }

        return UNKNOWN;
    }
}
