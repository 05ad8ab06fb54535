package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

/**
 * Runs an Http operation and converts its successful result with a {@link PostOperation}.
 *
 * @see SCRATCHHttpOperation
 * @see PostOperation
 */
public class SCRATCHHttpOperationWithPostOperation<TInternalModel, TExternalModel> extends SCRATCHAbstractOperation {
    /**
     * An adapter that simply adapts an object of a type to another type.
     *
     * @param <TInternalModel> The input type.
     * @param <TExternalModel> The output type.
     */
    public interface PostOperation<TInternalModel, TExternalModel> {
        /**
         * Adapts the internal object to the external object.
         *
         * @param object The internal object to adapt.
         * @return The external object that has been adapted from the specified input.
         */
        TExternalModel run(TInternalModel object);
    }

    private final SCRATCHHttpOperation<TInternalModel> operation;
    private final PostOperation<TInternalModel, TExternalModel> postOperation;

    public SCRATCHHttpOperationWithPostOperation(SCRATCHOperationQueue operationQueue, SCRATCHDispatchQueue dispatchQueue, SCRATCHHttpOperation<TInternalModel> operation, PostOperation<TInternalModel, TExternalModel> postOperation) {
        super(operationQueue, dispatchQueue);
        this.operation = operation;
        this.postOperation = postOperation;
    }

    @Override
    public void internalRun() {
        if (operation != null) {
            // Observes on the synchronous queue so the result is handled on the thread that emits
            // it, before it is re-dispatched on this operation's queue.
            operation.didFinishEvent().observeOn(SCRATCHSynchronousQueue.getInstance()).subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<TInternalModel>>() {
                @Override
                public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<TInternalModel> result) {
                    // A success with a null value never reaches postOperation; it ends with an
                    // empty result instead.
                    if (result.isSuccess()) {
                        if (result.getSuccessValue() != null) {
                            dispatchResult(new SCRATCHOperationResultResponse<TExternalModel>(postOperation.run(result.getSuccessValue())));
                        } else {
                            dispatchResult(createEmptyOperationResult());
                        }
                    } else {
                        // Failures are passed on with the inner operation's errors, untouched.
                        dispatchOperationResultWithErrors(result.getErrors());
                    }
                }
            });
            // Subscribes before start so a result emitted straight away is not missed.
            operation.start();
        } else {
            // Without an inner operation it finishes at once with an empty result.
            dispatchResult(createEmptyOperationResult());
        }
    }

    @Override
    public void cancel() {
        // Cancels the inner HTTP operation first, then this wrapper.
        if (operation != null) {
            operation.cancel();
        }
        super.cancel();
    }

    @Override
    public SCRATCHOperationResult createEmptyOperationResult() {
        return new SCRATCHOperationResultResponse<>();
    }
}
