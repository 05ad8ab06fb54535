package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;

import javax.annotation.Nonnull;

/**
 * Asynchronous unit of work whose result comes through didFinishEvent.
 */
public interface SCRATCHOperation<T> extends SCRATCHCancelable {
    /**
     * Starts the processing of the operation.
     */
    void start();

    /**
     * Cancels the operation.
     */
    @Override
    void cancel();

    /**
     * @return An Observable that will be triggered with the result
     * once the operation has been processed.
     */
    SCRATCHObservable<SCRATCHOperationResult<T>> didFinishEvent();

    /**
     * Sets the requested {@link SCRATCHErrorHandlingStrategy}
     */
    void setErrorHandlingStrategy(SCRATCHErrorHandlingStrategy errorHandlingStrategy);

    /**
     * Cancels the operation (see {@link SCRATCHOperation#cancel()}) and removes all
     * listeners ( {@link SCRATCHObservable.Callback} ) registered to
     * {@link SCRATCHOperation#didFinishEvent()}.
     */
    void cleanupEventsAndCancel();

    /**
     * Sets where notifications and result events are posted.
     */
    void setDispatchQueue(SCRATCHDispatchQueue dispatchQueue);

    /**
     * Applies the function to this operation and returns its output, for chaining conversions.
     */
    @Nonnull
    <R> R convert(@Nonnull SCRATCHFunction<? super SCRATCHOperation<T>, ? extends R> transformation);
}
