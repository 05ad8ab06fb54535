/*
 * Decides whether a change of geofence status triggers an enter or an exit. Entering needs INSIDE
 * now after OUTSIDE or UNKNOWN; exiting needs INSIDE to OUTSIDE, so UNKNOWN to OUTSIDE triggers
 * nothing.
 */
package com.leanplum;

public class GeofenceStatus {
    static final int UNKNOWN = 1;

    static final int INSIDE = 2;

    static final int OUTSIDE = 4;

    GeofenceStatus() {
    }

    static boolean shouldTriggerEnteredGeofence(Number previousStatus, Number currentStatus) {
        // Codes are compared by exact equality after intValue(), so a combined value such as 6
        // matches none of them.
        return (previousStatus.intValue() == OUTSIDE || previousStatus.intValue() == UNKNOWN) &&
                currentStatus.intValue() == INSIDE;
    }

    static boolean shouldTriggerExitedGeofence(Number previousStatus, Number currentStatus) {
        return previousStatus.intValue() == INSIDE &&
                currentStatus.intValue() == OUTSIDE;
    }
}
