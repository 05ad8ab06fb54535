/*
 * One step in a chain of operations: a subclass's then receives the previous result and reports
 * its own through a ResultDispatcher. The helper methods subscribe to an observable, an observable
 * state or an operation and pass the first value, or first success, on to that dispatcher.
 * Cancelables added through registerCancelable, including each operation started here, are held in
 * one subscription manager so that cancel stops them together.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableStateImpl;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class SCRATCHContinuation<TInput, TOutput> {

    /**
     * Holds what registerCancelable adds; cancel delegates to it.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    public abstract void then(final SCRATCHOperationResult<TInput> operationResult, final ResultDispatcher<TOutput> resultDispatcher);

    public void cancel() {
        subscriptionManager.cancel();
    }

    /**
     * Forwards the single value from observable.first() unchanged to dispatchResult; the
     * subscription itself is not added to the subscription manager.
     */
    public void dispatchObservableOperationResult(final SCRATCHObservable<SCRATCHOperationResult<TOutput>> observable, final ResultDispatcher<TOutput> resultDispatcher) {
        Validate.notNull(observable);

        // The debug id comes from the dispatcher, which ties this subscription to the step it
        // feeds.
        observable.first().subscribe(new SCRATCHObservable.Callback.WithDebugId<SCRATCHOperationResult<TOutput>>() {
            @Override
            public void onEvent(@Nonnull final SCRATCHObservable.Token token, final SCRATCHOperationResult<TOutput> operationResult) {
                resultDispatcher.dispatchResult(operationResult);
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(resultDispatcher);
            }
        });
    }

    /**
     * Same as the method above, except the plain value is reported as a success through
     * dispatchSuccess.
     */
    public void dispatchObservableAsSuccess(final SCRATCHObservable<TOutput> observable, final ResultDispatcher<TOutput> resultDispatcher) {
        Validate.notNull(observable);

        observable.first().subscribe(new SCRATCHObservable.Callback.WithDebugId<TOutput>() {
            @Override
            public void onEvent(@Nonnull final SCRATCHObservable.Token token, final TOutput data) {
                resultDispatcher.dispatchSuccess(data);
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(resultDispatcher);
            }
        });
    }

    public void dispatchSuccessfulObservableState(final SCRATCHObservableStateImpl<TOutput> observableState, final ResultDispatcher<TOutput> resultDispatcher) {
        Validate.notNull(observableState);

        observableState.subscribeForSuccess(new SCRATCHObservable.Callback.WithDebugId<SCRATCHStateData<TOutput>>() {
            @Override
            public void onEvent(@Nonnull final SCRATCHObservable.Token token, final SCRATCHStateData<TOutput> data) {
                // The token is cancelled on the first success, so later states are not dispatched;
                // the data is then wrapped as a successful result.
                token.cancel();

                final SCRATCHOperationResult<TOutput> operationResult = new SCRATCHOperationResultResponse<>(data.getData());
                resultDispatcher.dispatchResult(operationResult);
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(resultDispatcher);
            }
        });
    }

    /**
     * The operation is registered first, so cancel on this continuation can reach it once it is in
     * flight.
     */
    public void startOperationAndDispatchResult(final SCRATCHOperation<TOutput> operation, final ResultDispatcher<TOutput> resultDispatcher) {
        registerCancelable(operation);
        dispatchObservableOperationResult(operation.didFinishEvent(), resultDispatcher);

        // Start only once the result listener is subscribed.
        operation.start();
    }

    public void registerCancelable(final SCRATCHCancelable cancelable) {
        subscriptionManager.add(cancelable);
    }

    /**
     * Callback that a then implementation uses to report this step's outcome: a full result, a
     * success value, a single error or a list of errors.
     */
    public interface ResultDispatcher<TOutputInput> {
        void dispatchResult(final SCRATCHOperationResult<TOutputInput> operationResult);
        void dispatchSuccess(final TOutputInput responseObject);
        void dispatchError(final SCRATCHOperationError error);
        void dispatchErrors(final List<SCRATCHOperationError> errors);
    }
}
