/*
 * Names the kinds of entry in the reservations list, each tied to the string that identifies it in
 * data, and maps those strings back to constants and to short category labels.
 */
package com.tordeno.android.golfer.myreservations.enums;

public enum MyReservationType {
    ACTIVITY("activities"),
    ACTIVITY_WAITLIST("activities_waitlist"),
    NEWSFEED("newsfeed"),
    NEWSFEED_WAITLIST("newsfeed_waitlist"),
    DINING_RESERVATION("sevenrooms"),
    BEACH_CLUB_RESERVATION("reservations"),
    GUEST_PERMANENT("guests_permanent"),
    GUEST_TEMPORARY_ACTIVE("guests_temporary_active"),
    GUEST_TEMPORARY_FUTURE("guests_temporary_future"),
    AMENITY("amenities"),
    UNKNOWN("unknown");

    private String typeString;

    MyReservationType(String typeString) {
        this.typeString = typeString;
    }

    public String stringValue() {
        return typeString;
    }

    /**
     * Waitlist variants share their base label and all three guest kinds read Guest, so the label
     * shows only the category; the list adapter shows status through colours and icons. UNKNOWN
     * returns an empty string.
     */
    public String getDisplayString() {
        String displayString = "";

        switch (this) {
            case ACTIVITY:
            case ACTIVITY_WAITLIST:
                displayString = "Activity";
                break;
            case NEWSFEED:
            case NEWSFEED_WAITLIST:
                displayString = "Newsfeed";
                break;
            case DINING_RESERVATION:
                displayString = "Dining";
                break;
            case BEACH_CLUB_RESERVATION:
                displayString = "Beach";
                break;
            case GUEST_PERMANENT:
            case GUEST_TEMPORARY_ACTIVE:
            case GUEST_TEMPORARY_FUTURE:
                displayString = "Guest";
                break;
            case AMENITY:
                displayString = "Amenity";
                break;
            default:
                break;
        }

        return displayString;
    }

    /**
     * Linear, case-insensitive search over values(). For example, ACTIVITIES maps to ACTIVITY,
     * while null or an unmatched string such as dining returns UNKNOWN.
     */
    public static MyReservationType valueFromString(String value) {
        for (MyReservationType type : MyReservationType.values()) {
            if(type.stringValue().equalsIgnoreCase(value)) return type;
        }

        return UNKNOWN;
    }

}
