/*
 * An enum with a single constant, so any switch over it has one case.
 */
package com.tordeno.android.golfer.groups.enums;

/**
 * What the member list picks members for.
 */
public enum MemberListMode {
    AMENITIES
}
