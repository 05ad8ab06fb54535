/*
 * Schedules one-shot callbacks on a shared java.util.Timer thread, and each expiry is handed to a
 * dispatch queue, where the callback actually runs. Factory owns one daemon Timer and one queue,
 * and every timer it creates shares both. Each JVMScratchTimer holds a single TimerTaskImpl:
 * schedule creates it, and cancel and fire act on it. The task drops its callback once run or
 * cancelled, so a later run finds nothing to call.
 */
package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;

import java.util.Timer;
import java.util.TimerTask;

public class JVMScratchTimer implements SCRATCHTimer {
    private final Timer timer;
    private final SCRATCHDispatchQueue dispatchQueue;
    private TimerTaskImpl task;

    protected JVMScratchTimer(final Timer timer, final SCRATCHDispatchQueue dispatchQueue) {
        this.timer = timer;
        this.dispatchQueue = dispatchQueue;
    }

    @Override
    public synchronized void schedule(final SCRATCHTimerCallback onComplete, final long milliseconds) {
        // The task field is never cleared, so even after cancel or fire a second schedule throws.
        if (task != null) {
            throw new IllegalStateException("You can only schedule a timer once");
        }

        task = new TimerTaskImpl(onComplete, dispatchQueue);
        // Timer.schedule throws IllegalArgumentException for a negative delay.
        timer.schedule(task, milliseconds);
    }

    @Override
    public synchronized void cancel() {
        final TimerTaskImpl currentTask = task;
        if (currentTask != null) {
            // Before schedule there is no task, so cancel does nothing.
            currentTask.cancel();
        }
    }

    @Override
    public synchronized void fire() {
        final TimerTaskImpl currentTask = task;
        if (currentTask != null) {
            // Run before cancel, which clears the callback; running clears it too, so a queued
            // run does nothing.
            currentTask.runImmediately();
            currentTask.cancel();
        }
    }

    private static class TimerTaskImpl extends TimerTask {
        private SCRATCHTimerCallback callback;
        private SCRATCHDispatchQueue dispatchQueue;

        private TimerTaskImpl(final SCRATCHTimerCallback callback, final SCRATCHDispatchQueue dispatchQueue) {
            this.callback = callback;
            this.dispatchQueue = dispatchQueue;
        }

        @Override
        public void run() {
            // Runs on the Timer's thread, and the callback is posted to the dispatch queue rather
            // than called here.
            runAsync();
        }

        @Override
        public boolean cancel() {
            callback = null;
            dispatchQueue = null;

            return super.cancel();
        }

        private void runAsync() {
            final SCRATCHDispatchQueue currentDispatchQueue = dispatchQueue;
            // A null queue means cancel ran after the Timer had picked the task up, so nothing is
            // posted.
            if (currentDispatchQueue == null) {
                return;
            }

            currentDispatchQueue.add(new SCRATCHQueueTask() {
                @Override
                public void run() {
                    // Runs on the queue later, and if cancel or fire ran in between, callback is
                    // already null and nothing is called.
                    TimerTaskImpl.this.runImmediately();
                }

                @Override
                public Priority getPriority() {
                    return Priority.NORMAL;
                }
            });
        }

        void runImmediately() {
            final SCRATCHTimerCallback currentCallback = callback;
            // Cleared, so a later fire() does not run the callback a second time.
            callback = null;
            if (currentCallback != null) {
                currentCallback.onTimeCompletion();
            }
        }
    }

    /**
     * A Timer-based implementation of the {@code SCRATCHTimer.Factory} interface.
     */
    public static class Factory implements SCRATCHTimer.Factory {
        /**
         * A daemon thread, so pending timers do not keep the JVM alive; one thread runs the
         * expiries of all timers from this factory in turn.
         */
        protected final Timer timer = new Timer("SCRATCHTimer", true);
        protected final SCRATCHDispatchQueue dispatchQueue;

        /**
         * @param dispatchQueue used for dispatching results
         */
        public Factory(final SCRATCHDispatchQueue dispatchQueue) {
            this.dispatchQueue = SCRATCHSynchronousQueue.nullSafeDispatchQueue(dispatchQueue);
        }

        @Override
        public SCRATCHTimer createNew() {
            return new JVMScratchTimer(timer, dispatchQueue);
        }
    }
}
