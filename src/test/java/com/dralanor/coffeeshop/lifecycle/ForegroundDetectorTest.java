/*
 * Checks that ForegroundDetector reports foreground and background for the whole app rather than
 * for each activity. setUp registers a listener on the application's detector that records each
 * callback into events. Each test drives activities through Robolectric lifecycles and compares
 * the recorded sequence.
 */
package com.dralanor.coffeeshop.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundDetectorTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        ForegroundDetector.get(RuntimeEnvironment.getApplication()).addListener(new ForegroundDetector.Listener() {
            @Override
            public void onBecameForeground() {
                events.add("foreground");
            }

            @Override
            public void onBecameBackground() {
                events.add("background");
            }
        });
    }

    @Test
    public void theAppIsInTheForegroundFromItsFirstStartedActivityToItsLastStoppedOne() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Both activities were started and resumed, so stopping the first still leaves the second
        // started: one foreground and no background.
        first.pause().stop();
        assertEquals(List.of("foreground"), events);

        // Stopping the last started activity gives the single background.
        second.pause().stop();
        assertEquals(List.of("foreground", "background"), events);
    }

    @Test
    public void anActivityRecreatedForAConfigurationChangeDoesNotLeaveTheForeground() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // recreate stops the old activity before starting its replacement. The expected list shows
        // that this gap reports neither a background nor a second foreground.
        controller.recreate();

        assertEquals(List.of("foreground"), events);
    }
}
