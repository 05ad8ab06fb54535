/*
 * Runs perform(parent) at most once per timeout window. The first call sets a lock flag and
 * schedules a timer, later calls return at once, and the timer callback clears the lock. The lock
 * and the current timer are shared by perform, startTimer and onTimeCompletion.
 */
package com.dralanor.scratch.viewmodel.components.control.action;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallbackWithWeakParent;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class DebouncingAction<T> implements Action {

    private final SCRATCHTimer.Factory timerFactory = SCRATCHConfiguration.timerFactory();
    private final AtomicReference<SCRATCHTimer> timerRef = new AtomicReference<>();
    /**
     * Set from a successful perform until the timer fires; the constructor starts it at false.
     */
    private final AtomicReference<Boolean> lock = new AtomicReference<>();

    @Nonnull
    private final SCRATCHDuration timeout;

    private final SCRATCHWeakReference<T> weakParent;

    public DebouncingAction(@Nonnull SCRATCHDuration timeout, T parent) {
        this.timeout = timeout;
        this.weakParent = new SCRATCHWeakReference<T>(parent);

        this.lock.set(false);
    }

    @Override
    public void perform() {
        // Example with a 500 ms timeout: calls at 0, 100 and 600 ms run, are skipped, and run
        // again, provided the timer clears the lock at 500 ms.
        if (lock.get()) {
            return;
        }

        T parent = weakParent.get();
        // A missing parent leaves the lock unset and starts no timer, so the next call tries
        // again.
        if (parent != null) {
            lock.set(true);
            perform(parent);
            startTimer();
        }
    }

    private void startTimer() {
        final SCRATCHTimer timer = timerFactory.createNew();
        // Swapping in the new timer and cancelling the previous one keeps one pending completion
        // per action.
        SCRATCHCancelableUtil.safeCancel(timerRef.getAndSet(timer));

        timer.schedule(new SCRATCHTimerCallbackWithWeakParent<DebouncingAction>(this) {
            @Override
            protected void onTimeCompletion(DebouncingAction action) {
                action.onTimeCompletion();
            }
        }, timeout.toMillis());
    }

    private void onTimeCompletion() {
        lock.set(false);
    }

    protected abstract void perform(T parent);
}
