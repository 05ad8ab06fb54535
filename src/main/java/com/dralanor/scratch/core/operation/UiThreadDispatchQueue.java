/*
 * Runs queued tasks on the Android main thread, one at a time. A task runs inline only when add is
 * called on the main thread and nothing else is queued or running; otherwise it is posted to the
 * main looper so it runs after the current work.
 */
package com.dralanor.scratch.core.operation;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Exécute l'opération sur le thread principal.
 */
public class UiThreadDispatchQueue implements SCRATCHDispatchQueue {

    /**
     * Counts tasks added but not yet finished; it is incremented in add and decremented after each
     * run.
     */
    private final AtomicInteger count = new AtomicInteger();
    private final Handler mainLooperHandler = new Handler(Looper.getMainLooper());

    private static final SCRATCHDispatchQueue sharedInstance = new UiThreadDispatchQueue();

    /**
     * Le constructeur est privé; utiliser newInstance().
     */
    private UiThreadDispatchQueue() {

    }

    /**
     * Each call returns a separate queue with its own counter and handler.
     */
    public static SCRATCHDispatchQueue newInstance() {
        return new UiThreadDispatchQueue();
    }

    /**
     * Fournis toujours la même référence à l'instance singleton.
     * @return
     */
    @Deprecated
    public static SCRATCHDispatchQueue getSharedInstance() {
        return sharedInstance;
    }

    @Override
    public void add(final SCRATCHQueueTask queueTask) {
        final int currentCount = count.incrementAndGet();
        // For example, on the main thread with an idle queue the count becomes 1 and the task runs
        // inline. If that task adds another, the count becomes 2 and the second task is posted, so
        // it is not run nested inside the first.
        if (Looper.myLooper() != Looper.getMainLooper() || currentCount != 1) {
            mainLooperHandler.post(new Runnable() {
                @Override
                public void run() {
                    runQueueTask(queueTask);
                }
            });
        } else {
            runQueueTask(queueTask);
        }
    }

    private void runQueueTask(final SCRATCHQueueTask task) {
        task.run();
        count.decrementAndGet();
    }

    @Override
    public boolean isSerial() {
        // Every task runs on the single main thread, so tasks never overlap.
        return true;
    }
}
