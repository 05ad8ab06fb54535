/*
 * Restarts a failed operation after a growing delay, within a retry budget. Each generateOutcome
 * call spends one unit of the budget and takes the next delay from a list. Once the budget is used
 * up, or shouldRetryForErrors refuses, it returns a dispatch-errors outcome instead. Both counters
 * are shared by all the outcomes one instance creates, and nothing here resets them, so one
 * instance follows one sequence of failures.
 */
package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SCRATCHRetryAfterDelayErrorHandlingStrategy extends SCRATCHAbstractErrorHandlingStrategy implements SCRATCHErrorHandlingStrategy {

    /**
     * Passing this as retryCount makes retries unlimited, because the budget is then never
     * decremented.
     */
    public static final int NO_MAXIMUM_RETRY_COUNT_LIMIT = Integer.MAX_VALUE;
    private static final int NO_RETRY_DELAY = 0;

    /**
     * 5000 ms, the base unit that the delay list multiplies.
     */
    protected static final int DEFAULT_RETRY_DELAY_MS = (int) TimeUnit.SECONDS.toMillis(5);

    private int remainingRetryCount;
    private List<Integer> timeToWaitBeforeRetriesInMs = new ArrayList<>();
    private int currentRetryCount = 0;

    protected final SCRATCHTimer.Factory timerFactory;

    public SCRATCHRetryAfterDelayErrorHandlingStrategy(int retryCount, SCRATCHTimer.Factory timerFactory) {
        this.remainingRetryCount = retryCount;
        this.timerFactory = timerFactory;

        prepareIncrementalDelayBeforeRetries();
    }

    private void prepareIncrementalDelayBeforeRetries() {
        timeToWaitBeforeRetriesInMs.clear();
        // Wait 5 sec, then 10 sec, then 20 sec, then 30 sec, then 1 min and afterwards, fixed 1 min interval between each calls
        timeToWaitBeforeRetriesInMs.add(DEFAULT_RETRY_DELAY_MS);
        timeToWaitBeforeRetriesInMs.add(DEFAULT_RETRY_DELAY_MS * 2);
        timeToWaitBeforeRetriesInMs.add(DEFAULT_RETRY_DELAY_MS * 4);
        timeToWaitBeforeRetriesInMs.add(DEFAULT_RETRY_DELAY_MS * 6);
        timeToWaitBeforeRetriesInMs.add(DEFAULT_RETRY_DELAY_MS * 12);
    }

    @Override
    public Outcome generateOutcome(SCRATCHRestartable restartable, List<SCRATCHOperationError> errors) {
        // Example: with retryCount 2 the first failure leaves 1 and retries, the second leaves 0
        // and retries, and the third leaves -1 and dispatches the errors.
        if (remainingRetryCount != NO_MAXIMUM_RETRY_COUNT_LIMIT) {
            remainingRetryCount -= 1;
        }

        // The delay is taken before the limit check, so currentRetryCount advances even when the
        // errors end up dispatched.
        int delay = getNextRetryDelayInMs(errors);
        if (maximumRetryLimitReached() || !shouldRetryForErrors(errors)) {
            return new SCRATCHDispatchErrorsOutcome(restartable, errors, this);
        }
        // createOutcome is a hook that subclasses override to return their own outcome type.
        return createOutcome(restartable, errors, this, timerFactory, delay);
    }

    public Outcome createOutcome(SCRATCHRestartable restartable,
                                 List<SCRATCHOperationError> errors,
                                 RetryListener retryListener,
                                 SCRATCHTimer.Factory timerFactory,
                                 int delayInMs) {
        return new RetryAfterDelayOutcome(restartable, errors, this, timerFactory, delayInMs);
    }

    private boolean maximumRetryLimitReached() {
        return remainingRetryCount != NO_MAXIMUM_RETRY_COUNT_LIMIT && remainingRetryCount < 0;
    }

    /**
     * Relance l'opération après un délai, à l'aide d'une minuterie.
     */
    public static class RetryAfterDelayOutcome extends Outcome {

        private final SCRATCHTimer.Factory timerFactory;
        private final long timeToWaitBeforeRetryInMs;

        private SCRATCHTimer delayedRetryTimer;

        public RetryAfterDelayOutcome(SCRATCHRestartable restartable,
                                      List<SCRATCHOperationError> errors,
                                      RetryListener retryListener,
                                      SCRATCHTimer.Factory timerFactory,
                                      int timeToWaitBeforeRetryInMs) {
            super(restartable, errors, retryListener);

            // Tells callers that a new attempt is planned, so they call retry rather than
            // dispatching the errors.
            setShouldRetryExecution(true);
            this.timerFactory = timerFactory;
            this.timeToWaitBeforeRetryInMs = timeToWaitBeforeRetryInMs;
        }

        @Override
        public void retry() {
            // Notifies the retry listeners, at most once, before any restart is scheduled.
            super.retry();

            // A zero delay or a missing timer factory restarts at once instead of scheduling.
            if (timeToWaitBeforeRetryInMs != NO_RETRY_DELAY && timerFactory != null) {
                // Only one timer may be scheduled per outcome.
                Validate.isTrue(delayedRetryTimer == null, "DelayedRetryTimer should be null");

                delayedRetryTimer = timerFactory.createNew();
                delayedRetryTimer.schedule(new SCRATCHTimerCallback() {
                    @Override
                    public void onTimeCompletion() {
                        // The base hook returns false, so the timer firing always leads to
                        // restart.
                        if (shouldDelayExecution()) {
                            retry();
                        } else {
                            restart();
                        }
                    }
                }, timeToWaitBeforeRetryInMs);

                // Because the timer is added to the subscription manager, restart and cancel also
                // cancel it.
                subscriptionManager.add(delayedRetryTimer);
            } else {
                restart();
            }
        }

        protected void pauseTimer() {
            // Stops the pending timer without restarting; the outcome stays unrestarted until
            // restart is called some other way.
            SCRATCHCancelableUtil.safeCancel(delayedRetryTimer);
        }

        protected boolean shouldDelayExecution() {
            return false;
        }
    }

    /**
     * Replaces the list without copying it, so later changes by the caller are seen. It must not
     * be empty, or get(-1) below throws IndexOutOfBoundsException.
     */
    public void setTimeToWaitBeforeRetriesInMs(List<Integer> timeToWaitBeforeRetriesInMs) {
        this.timeToWaitBeforeRetriesInMs = timeToWaitBeforeRetriesInMs;
    }

    protected int getNextRetryDelayInMs(List<SCRATCHOperationError> error) {
        int delayIndex = currentRetryCount;

        // Past the end of the list the last delay repeats. For example, a count of 7 with 5
        // entries uses index 4, which is 60000 ms.
        if (currentRetryCount >= timeToWaitBeforeRetriesInMs.size()) {
            delayIndex = timeToWaitBeforeRetriesInMs.size() - 1;
        }

        incrementCurrentRetryCount();
        return timeToWaitBeforeRetriesInMs.get(delayIndex);
    }

    protected int getNextRetryDelayInMs() {
        return getNextRetryDelayInMs(null);
    }

    protected final void incrementCurrentRetryCount() {
        ++currentRetryCount;
    }

    /**
     * Hook for subclasses; the base retries on every error list.
     */
    protected boolean shouldRetryForErrors(List<SCRATCHOperationError> errors) {
        return true;
    }
}
