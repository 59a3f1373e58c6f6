package com.tordeno.android.golfer.myreservations.enums;

/**
 * Each constant maps to a source string given by stringValue. UNKNOWN stands for any value that
 * does not match.
 */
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

    MyReservationType(String str) {
        typeString = str;
    }

    public String stringValue() {
        return typeString;
    }

    /**
     * Waitlist and guest variants share the label of their base type; UNKNOWN gives an empty
     * string.
     */
    public String getDisplayString() {
        String str = "";

        switch (this) {
            case ACTIVITY:
            case ACTIVITY_WAITLIST:
                str = "Activity";
                break;
            case NEWSFEED:
            case NEWSFEED_WAITLIST:
                str = "Newsfeed";
                break;
            case DINING_RESERVATION:
                str = "Dining";
                break;
            case BEACH_CLUB_RESERVATION:
                str = "Beach";
                break;
            case GUEST_PERMANENT:
            case GUEST_TEMPORARY_ACTIVE:
            case GUEST_TEMPORARY_FUTURE:
                str = "Guest";
                break;
            case AMENITY:
                str = "Amenity";
                break;
            default:
                break;
        }

        return str;
    }

    /**
     * Matching ignores case, so "Activities" gives ACTIVITY; null or unrecognised input gives
     * UNKNOWN.
     */
    public static MyReservationType valueFromString(String str) {
        for (MyReservationType type : MyReservationType.values()) {
            if(type.stringValue().equalsIgnoreCase(str)) return type;
        }

        return UNKNOWN;
    }

}
