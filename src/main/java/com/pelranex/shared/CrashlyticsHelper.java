package com.pelranex.shared;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Description: This purpose of this class is to add custom keys that Crashlytics will log within the Crashlytics console.
 */
public class CrashlyticsHelper {
    /**
     * Overwrites the single "currentActivity" key on every call, so a crash report shows only the
     * most recent context passed in.
     */
    public static void logCrashlyticsData(Context resourceContext) {
        FirebaseCrashlytics.getInstance().setCustomKey("currentActivity", resourceContext.getClass().getName());
    }
}
