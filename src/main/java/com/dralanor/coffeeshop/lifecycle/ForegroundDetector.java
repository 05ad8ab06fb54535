/*
 * Counts started activities through the application's lifecycle callbacks and notifies listeners
 * when the count goes from 0 to 1 and from 1 to 0. A stop that is part of a configuration change
 * sets a flag that suppresses the background event and, on the next start, the matching foreground
 * event; that start clears it. Listeners sit in a copy-on-write list, so they may be added while a
 * notification runs. Obtain the detector through get, which registers it.
 */
package com.dralanor.coffeeshop.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells when the app as a whole comes to the foreground (its first activity starts) and goes to
 * the background (its last started activity stops). An activity recreated for a configuration
 * change, such as a rotation, changes neither.
 */
public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundDetector instance;

    private final Application application;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Activities started and not yet stopped. Moving from activity A to B keeps it above 0, as B
     * starts before A stops.
     */
    private int startedActivities;
    private boolean changingConfiguration;

    private ForegroundDetector(Application application) {
        this.application = application;
    }

    /**
     * One detector per application; the first call for an application registers it there.
     */
    public static synchronized ForegroundDetector get(Application application) {
        if (instance == null || instance.application != application) {
            instance = new ForegroundDetector(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so the first start sees 0. On rotation, A stops
        // while changing configuration (count 0, flag set, nothing sent), then the new A starts
        // (old count 0, flag set, nothing sent) and clears the flag.
        if (startedActivities++ == 0 && !changingConfiguration) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
        changingConfiguration = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        changingConfiguration = activity.isChangingConfigurations();
        if (startedActivities == 0 && !changingConfiguration) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
