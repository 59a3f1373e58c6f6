package com.tordeno.android.golfer.activities;

/**
 * One of the member's sessions from listMySessions: a signup, or a place on the waitlist. The
 * server sends it as it sends an ActivitySession.
 */
public class BookedSession extends ActivitySession {
}
