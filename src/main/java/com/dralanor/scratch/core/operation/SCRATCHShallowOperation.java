/*
 * Operation that does no work of its own: start does nothing, and outside code completes it
 * through the dispatch methods. Only the first dispatched result counts; it is sent to
 * didFinishEvent subscribers, after which the subscriptions are cleaned up and the registered
 * cancelables are cancelled. cancel cancels those cancelables and then dispatches a cancelled
 * result, which is ignored if a result already went out. Setting a dispatch queue or an error
 * handling strategy throws.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Special kind of operation that wraps an asynchronous operation.
 *
 * @param <T> result type
 */
@SuppressWarnings("ReactiveStreamsUnusedPublisher")
public class SCRATCHShallowOperation<T> implements SCRATCHOperation<T>, SCRATCHCancelable.Cleanable, SCRATCHDebug.Id {
    public SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    private final SCRATCHBehaviorSubject<SCRATCHOperationResult<T>> didFinishEvent = SCRATCHObservables.behaviorSubject();
    /**
     * Null until the first dispatch; its compareAndSet is what makes dispatch happen only once.
     */
    private final AtomicReference<SCRATCHOperationResult<T>> dispatchedResult = new AtomicReference<>();

    /**
     * Register an object to this operation.
     *
     * @param cancelable The object that should be cancelled when this operation is cancelled.
     */
    public void registerCancelable(SCRATCHCancelable cancelable) {
        subscriptionManager.add(cancelable);
    }

    @Override
    public void cancel() {
        // Registered cancelables are cancelled before the cancelled result is sent.
        subscriptionManager.cancel();

        // notifyEvent result that operation was cancelled
        SCRATCHOperationResultResponse<T> result = new SCRATCHOperationResultResponse<>();
        result.initializeAsCancelled();

        dispatchResult(result);
    }

    @Override
    public boolean isReadyToClean() {
        // Ready exactly when the subscription manager says so; this operation adds no condition of
        // its own.
        return subscriptionManager.isReadyToClean();
    }

    @Override
    public void cleanupEventsAndCancel() {
        didFinishEvent.cleanupSubscriptions();
        subscriptionManager.cancel();
    }

    @Override
    public void start() {
        // nothing to do
    }


    public void dispatchSuccess(@Nullable T result) {
        dispatchResult(new SCRATCHOperationResultResponse<>(result));
    }

    public void dispatchError(SCRATCHOperationError error) {
        dispatchErrors(Collections.singletonList(error));
    }

    public void dispatchErrors(List<SCRATCHOperationError> errors) {
        dispatchResult(new SCRATCHOperationResultResponse<>(errors));
    }

    public void dispatchResult(SCRATCHOperationResult<T> result) {
        // Later results, including the one from a later cancel, fail the compareAndSet and are
        // dropped.
        if (dispatchedResult.compareAndSet(null, result)) {
            didFinishEvent.notifyEvent(result);
            didFinishEvent.cleanupSubscriptions();
            subscriptionManager.cancel();
        }
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<T>> didFinishEvent() {
        return didFinishEvent;
    }

    @Override
    public void setErrorHandlingStrategy(SCRATCHErrorHandlingStrategy errorHandlingStrategy) {
        throw new UnsupportedOperationException("Error handling strategy not supported by SCRATCHShallowOperation");
    }

    @Override
    public void setDispatchQueue(SCRATCHDispatchQueue dispatchQueue) {
        throw new UnsupportedOperationException("Unsupported: Please specify dispatch queue to use when registering to 'didFinish().subscribe()'");
    }

    @Override
    public <R> R convert(@Nonnull SCRATCHFunction<? super SCRATCHOperation<T>, ? extends R> function) {
        return function.apply(this);
    }

    @Override
    public String getDebugId() {
        return SCRATCHDebug.getDebugId(didFinishEvent);
    }
}
