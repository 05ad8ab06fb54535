/*
 * Runs an operation built by a factory and sends every failure through an error handling strategy,
 * retrying with a fresh operation when the strategy asks for one. start creates one attempt,
 * subscribes to its finish event and starts it. Success or cancellation is passed straight on as
 * this operation's result. Errors produce an outcome whose restart hook calls start again. Each
 * retry is announced on a behavior subject before the outcome's retry runs, and that subject's
 * subscriptions are cleaned up after a final result is dispatched.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHRestartable;

import javax.annotation.Nonnull;

/**
 * Runs an operation created by a factory and hands failures to an error handling strategy.
 *
 * When the strategy decides the execution should be retried, the outcome is published on
 * {@link #willRetryForOutcome()} and a brand new operation is created by the factory on restart.
 * Otherwise the translated errors are dispatched as the result of this operation.
 */
public class SCRATCHOperationErrorHandling<T> extends SCRATCHShallowOperation<T> {

    /**
     * Creates a new operation for each attempt.
     */
    public interface OperationFactory<Y> {
        SCRATCHOperation<Y> createNewOperation();
    }

    /**
     * Publishes each outcome that leads to a retry, just before that outcome's retry is invoked.
     */
    private final SCRATCHBehaviorSubject<SCRATCHErrorHandlingStrategy.Outcome> willRetryForOutcome = SCRATCHObservables.behaviorSubject();
    private final OperationFactory<T> factory;
    private final SCRATCHErrorHandlingStrategy errorHandlingStrategy;

    public SCRATCHOperationErrorHandling(final OperationFactory<T> factory, final SCRATCHErrorHandlingStrategy errorHandlingStrategy) {
        this.factory = factory;
        this.errorHandlingStrategy = errorHandlingStrategy;
    }

    @Override
    public void start() {
        super.start();

        // Each call, including each call made through restart, asks the factory for a new
        // operation, so an earlier attempt is never reused.
        SCRATCHOperation<T> operation = factory.createNewOperation();
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback.WithDebugId<SCRATCHOperationResult<T>>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<T> result) {
                // Success and cancellation skip the strategy and end this operation unchanged; any
                // other result is treated as a failure.
                if (result.isSuccess() || result.isCancelled()) {
                    dispatchResult(result);
                } else {
                    // The restartable gives the strategy a way to run start again, which builds
                    // and subscribes to a new attempt.
                    final SCRATCHErrorHandlingStrategy.Outcome outcome = errorHandlingStrategy.generateOutcome(new SCRATCHRestartable() {

                        @Override
                        public void restart() {
                            start();
                        }
                    }, result.getErrors());

                    // Errors that the strategy dispatches itself are sent out as this operation's
                    // errors.
                    outcome.setErrorDispatcher(new SCRATCHErrorHandlingStrategy.ErrorDispatcher() {

                        @Override
                        public void dispatchError(SCRATCHOperationError error) {
                            SCRATCHOperationErrorHandling.this.dispatchError(error);
                        }
                    });
                    // The outcome is registered as a cancelable of this operation, in the same way
                    // as each attempt's operation.
                    registerCancelable(outcome);
                    if (outcome.shouldRetryExecution()) {
                        // Observers of willRetryForOutcome learn of the outcome before retry is
                        // called.
                        willRetryForOutcome.notifyEvent(outcome);
                        outcome.retry();
                    } else {
                        // Without a retry, the strategy's translated errors, not the raw ones,
                        // become this operation's result.
                        dispatchErrors(outcome.getTranslatedErrors());
                    }
                }
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(SCRATCHOperationErrorHandling.this);
            }
        });
        registerCancelable(operation);
        // The callback was subscribed before this call, so a finish event raised while start runs
        // still reaches it.
        operation.start();
    }

    public SCRATCHObservable<SCRATCHErrorHandlingStrategy.Outcome> willRetryForOutcome() {
        return willRetryForOutcome;
    }

    @Override
    public void dispatchResult(SCRATCHOperationResult<T> result) {
        // The result is delivered first; only then are subscriptions to the retry subject cleaned
        // up.
        super.dispatchResult(result);
        willRetryForOutcome.cleanupSubscriptions();
    }
}
