/*
 * Checks that ThreadUtil.runOnUiThread posts its work to the main looper even when called from
 * that looper, and that cancelRunnables drops posted work that has not run yet.
 */
package com.dralanor.coffeeshop.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilTest {
    private final List<String> ran = new ArrayList<>();

    @Test
    public void tasksRunAfterTheCurrentOneAndCancellingDropsThoseStillWaiting() {
        ThreadUtil.runOnUiThread(() -> ran.add("posted"));
        ThreadUtil.runOnUiThread(() -> ran.add("delayed"), 1000);
        // Nothing runs inline: the test is already on the main thread and the list is still empty.
        assertEquals(List.of(), ran);

        // idle runs only the tasks due now, so the 1000 ms task is still waiting when
        // cancelRunnables runs. Idling 2 s afterwards shows that it was removed.
        shadowOf(Looper.getMainLooper()).idle();
        ThreadUtil.cancelRunnables();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of("posted"), ran);
    }
}
