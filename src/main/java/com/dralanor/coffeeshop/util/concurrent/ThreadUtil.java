/*
 * Wraps one static main-looper handler; all three methods act on its queue, so work posted from
 * any thread runs on the main thread.
 */
package com.dralanor.coffeeshop.util.concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread. Every task goes through one shared handler, so
 * {@link #cancelRunnables()} drops all the tasks that are still waiting, whoever posted them.
 */
public final class ThreadUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    /**
     * Always posted, even from the main thread, so the task runs after the current one ends.
     */
    public static void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void cancelRunnables() {
        // A null token matches everything, so tasks posted by any caller through this class are
        // removed; tasks already running are not stopped.
        handler.removeCallbacksAndMessages(null);
    }
}
