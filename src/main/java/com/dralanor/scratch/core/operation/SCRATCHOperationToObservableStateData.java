/*
 * Turns an operation into a cold observable of state data. Connecting emits a pending state, then
 * starts the operation and emits one more state built from its result. The operation is added to
 * the connection's subscription manager. The finish subscription passes this observable as a
 * parameter to a static callback class, which holds no reference of its own to it. Errors and
 * cancellation both become error states carrying the optional default error data.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHColdObservable;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.Collections;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHOperationToObservableStateData<T> extends SCRATCHColdObservable<SCRATCHStateData<T>> {

    private final SCRATCHOperation<T> operation;
    /**
     * Data attached to every error state; it is null when the instance is built through from.
     */
    @Nullable
    private final T defaultErrorData;

    private SCRATCHOperationToObservableStateData(SCRATCHOperation<T> operation, @Nullable T defaultErrorData) {
        this.operation = operation;
        this.defaultErrorData = defaultErrorData;
    }

    public static <T> SCRATCHOperationToObservableStateData<T> from(SCRATCHOperation<T> operation) {
        return new SCRATCHOperationToObservableStateData<>(operation, null);
    }

    public static <T> SCRATCHOperationToObservableStateData<T> fromWithDefaultErrorData(SCRATCHOperation<T> operation, @Nullable T defaultErrorData) {
        return new SCRATCHOperationToObservableStateData<>(operation, defaultErrorData);
    }

    @Override
    public void connect(SCRATCHSubscriptionManager subscriptionManager) {
        // Notify that operation is pending
        notifyEvent(SCRATCHStateData.<T>createPending());

        subscriptionManager.add(operation);
        // The subscription is made before start, so a result reported while start runs is still
        // handled.
        operation.didFinishEvent().subscribe(subscriptionManager, this, new OperationDidFinishCallback());
        operation.start();
    }

    @ParametersAreNonnullByDefault
    private static class OperationDidFinishCallback<T> implements SCRATCHConsumer2<SCRATCHOperationResult<T>, SCRATCHOperationToObservableStateData<T>> {
        @Override
        public void accept(SCRATCHOperationResult<T> result, SCRATCHOperationToObservableStateData<T> observable) {
            observable.processOperationResult(result);
        }
    }

    /**
     * Checks run in order: success, then errors, then cancellation. A result matching none of them
     * emits nothing after the pending state.
     */
    private void processOperationResult(SCRATCHOperationResult<T> result) {
        if (result.isSuccess()) {
            notifyEvent(SCRATCHStateData.createSuccess(result.getSuccessValue()));
        } else if (result.hasErrors()) {
            notifyEvent(SCRATCHStateData.createWithErrors(result.getErrors(), defaultErrorData));
        } else if (result.isCancelled()) {
            // Cancellation becomes an error state holding the shared cancelled error, so
            // subscribers see it like any other failure.
            notifyEvent(SCRATCHStateData.createWithErrors(Collections.<SCRATCHOperationError>singletonList(SCRATCHCancelledError.sharedInstance()), defaultErrorData));
        }
    }
}
