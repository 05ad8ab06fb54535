/*
 * Delayed retry strategy whose outcomes also watch a connection type observable. Losing the
 * internet cancels the pending retry timer. When any other connection type is reported afterwards,
 * the operation restarts at once rather than waiting out the rest of the delay. The subscription
 * is held by the outcome's subscription manager, so restart or cancel ends it together with the
 * timer.
 */
package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.timer.SCRATCHTimer;

import java.util.List;

import javax.annotation.Nonnull;

public class SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy extends SCRATCHRetryAfterDelayErrorHandlingStrategy {

    SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable;

    public SCRATCHRetryAfterDelayWithConnectivityErrorHandlingStrategy(int retryCount, SCRATCHTimer.Factory timerFactory, SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable) {
        super(retryCount, timerFactory);

        this.connectionTypeObservable = connectionTypeObservable;
    }

    @Override
    public Outcome createOutcome(SCRATCHRestartable restartable, List<SCRATCHOperationError> errors, RetryListener retryListener, SCRATCHTimer.Factory timerFactory, int delayInMs) {
        // Every outcome from this strategy subscribes to the same observable instance.
        return new RetryAfterDelayWithConnectivityOutcome(restartable, errors, this, timerFactory, delayInMs, connectionTypeObservable);
    }

    public static class RetryAfterDelayWithConnectivityOutcome extends RetryAfterDelayOutcome {
        SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable;
        /**
         * True from a NO_INTERNET event until the next event with another connection type triggers
         * the restart.
         */
        private boolean didCancel = false;

        public RetryAfterDelayWithConnectivityOutcome(SCRATCHRestartable restartable,
                                                      List<SCRATCHOperationError> errors,
                                                      RetryListener retryListener,
                                                      SCRATCHTimer.Factory timerFactory,
                                                      int timeToWaitBeforeRetryInMs,
                                                      SCRATCHObservable<SCRATCHConnectivityService.ConnectionType> connectionTypeObservable) {
            super(restartable, errors, retryListener, timerFactory, timeToWaitBeforeRetryInMs);

            this.connectionTypeObservable = connectionTypeObservable;
            // The subscription starts in the constructor, so connectivity events can arrive before
            // retry has scheduled any timer.
            listenToConnectivityChanges();
        }

        private void listenToConnectivityChanges() {
            subscriptionManager.add(connectionTypeObservable.subscribe(new SCRATCHObservable.Callback<SCRATCHConnectivityService.ConnectionType>() {
                @Override
                public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHConnectivityService.ConnectionType connectionType) {
                    if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                        pauseTimer();
                        didCancel = true;
                    } else {
                        // Other connection types that follow no loss are ignored, so the scheduled
                        // timer keeps running.
                        if (didCancel) {
                            // restart cancels the subscription manager, including this
                            // subscription, and restartCalled keeps the restart one-shot.
                            restart();
                            didCancel = false;
                        }
                    }
                }
            }));
        }
    }

}
