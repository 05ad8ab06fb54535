/*
 * Base for an asynchronous operation that runs its subclass's internalRun on an operation queue
 * and reports its result through a behavior subject. start adds the operation to the operation
 * queue; run checks the cancel flag and either reports a cancelled result or calls internalRun,
 * which reports through the dispatch methods. dispatchResult lets only the first result through
 * until restart clears the flag. Errors go to the error-handling strategy, which may translate
 * them and retry. Otherwise a task is posted on the dispatch queue that notifies the subject and
 * then completes it.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategyImplDispatchAllErrors;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHRestartable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

public abstract class SCRATCHAbstractOperation<T> implements SCRATCHOperation<T>, SCRATCHQueueTask, SCRATCHRestartable, SCRATCHCancelable.Cleanable {
    /**
     * Outcome of a retry in progress, kept so that cancel and the next dispatchResult can cancel
     * it.
     */
    protected SCRATCHErrorHandlingStrategy.Outcome pendingInRetryOutcome;
    private static final SCRATCHOperationError OPERATION_CANCELLED_ERROR = new SCRATCHError(0, "The operation has been cancelled.");

    protected SCRATCHBehaviorSubject<SCRATCHOperationResult<T>> didFinishEvent = SCRATCHObservables.behaviorSubject();

    /**
     * Set by cancel and never cleared here; restart leaves it set.
     */
    public AtomicBoolean isCancelledField = new AtomicBoolean(false);

    /**
     * Lets dispatchResult accept one result per attempt; only restart clears it.
     */
    public AtomicBoolean resultDispatched = new AtomicBoolean(false);
    public SCRATCHQueueTask.Priority priority = SCRATCHQueueTask.Priority.NORMAL;
    public final SCRATCHOperationQueue operationQueue;
    /**
     * Not final, because setDispatchQueue may replace it after construction.
     */
    protected SCRATCHDispatchQueue dispatchQueue;
    protected SCRATCHErrorHandlingStrategy errorHandlingStrategy;

    public SCRATCHAbstractOperation(final SCRATCHOperationQueue operationQueue, final SCRATCHDispatchQueue dispatchQueue) {
        Validate.notNull(operationQueue);
        Validate.notNull(dispatchQueue);

        this.operationQueue = operationQueue;
        this.dispatchQueue = dispatchQueue;
        // The default strategy is a shared instance; setErrorHandlingStrategy replaces it and
        // rejects null.
        this.errorHandlingStrategy = SCRATCHErrorHandlingStrategyImplDispatchAllErrors.getSharedInstance();
    }

    public abstract void internalRun();

    @Override
    public void setErrorHandlingStrategy(final SCRATCHErrorHandlingStrategy errorHandlingStrategy) {
        Validate.notNull(errorHandlingStrategy);
        this.errorHandlingStrategy = errorHandlingStrategy;
    }

    @Override
    public void start() {
        operationQueue.add(this);
    }

    @Override
    public void restart() {
        // The flag is cleared before start; without this, the next attempt's dispatchResult would
        // drop its result.
        resultDispatched.set(false);
        start();
    }

    @Override
    public void cancel() {
        isCancelledField.set(true);
        // Also cancels any retry outcome still pending. A run that has not started yet, or a
        // DispatchResultTask still queued, sees the flag and reports a cancelled result instead.
        SCRATCHCancelableUtil.safeCancel(pendingInRetryOutcome);
    }

    @Override
    public void cleanupEventsAndCancel() {
        cleanupEvents();
        cancel();
    }

    public void cleanupEvents() {
        this.didFinishEvent.cleanupSubscriptions();
    }

    @SuppressWarnings("CastToConcreteClass")
    private void callDidFinishCallback(final SCRATCHOperationResult<T> operationResult) {
        // The result is emitted before completion, so subscribers get the value before the
        // completion signal.
        didFinishEvent.notifyEvent(operationResult);
        didFinishEvent.dispatchOnCompleted();
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<T>> didFinishEvent() {
        return didFinishEvent;
    }

    @Override
    public void run() {
        // A cancel that arrives before the queue runs this task skips internalRun entirely but
        // still reports a cancelled result.
        if (isCancelledField.get()) {
            dispatchResult(createCancelledOperationResult());
        } else {
            internalRun();
        }
    }

    @Override
    public SCRATCHQueueTask.Priority getPriority() {
        return priority;
    }

    public void setPriority(final SCRATCHQueueTask.Priority priority) {
        this.priority = priority;
    }

    @Override
    public synchronized void setDispatchQueue(final SCRATCHDispatchQueue dispatchQueue) {
        // A null queue falls back to SCRATCHSynchronousQueue's instance instead of being stored.
        this.dispatchQueue = dispatchQueue != null ? dispatchQueue : SCRATCHSynchronousQueue.getInstance();
    }

    public void dispatchOperationResultWithError(final SCRATCHOperationError error) {
        this.dispatchOperationResultWithErrors(Collections.singletonList(error));
    }

    public void dispatchOperationResultWithErrors(final List<SCRATCHOperationError> errors) {
        this.dispatchResult(createOperationResultWithErrors(errors));
    }

    /**
     * Starts from the subclass's empty result so the result matches the operation's concrete
     * result type.
     */
    protected SCRATCHOperationResult<T> createOperationResultWithErrors(final List<SCRATCHOperationError> errors) {
        final SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeWithErrors(errors);

        return result;
    }

    public abstract SCRATCHOperationResult<T> createEmptyOperationResult();

    public SCRATCHOperationResult<T> createCancelledOperationResult() {
        final SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeAsCancelled();

        return result;
    }

    protected void dispatchCancelledOperationResult() {
        dispatchResult(createCancelledOperationResult());
    }

    public void dispatchResult(final SCRATCHOperationResult<T> operationResult) {
        // only one attempt can be allowed per operation
        if (!resultDispatched.getAndSet(true)) {
            // Any outcome left from an earlier retry is cancelled and cleared before this result
            // is handled, so at most one outcome is held at a time.
            final SCRATCHErrorHandlingStrategy.Outcome previousOutcome = pendingInRetryOutcome;
            if (previousOutcome != null) {
                previousOutcome.cancel();
            }
            pendingInRetryOutcome = null;

            if (operationResult.hasErrors()) {
                final SCRATCHErrorHandlingStrategy.Outcome outcome = errorHandlingStrategy.generateOutcome(this, operationResult.getErrors());
                // The strategy's translated errors replace the originals before the
                // retry-or-dispatch choice, so subscribers only ever see translated errors.
                operationResult.initializeWithErrors(outcome.getTranslatedErrors());
                // On retry this result is not dispatched and resultDispatched stays true; a later
                // result gets through only after restart clears the flag.
                if (outcome.shouldRetryExecution()) {
                    pendingInRetryOutcome = outcome;
                    outcome.retry();
                } else {
                    dispatchQueue.add(new DispatchResultTask(operationResult));
                }
            } else {
                // Results without errors bypass the strategy.
                dispatchQueue.add(new DispatchResultTask(operationResult));
            }
        }
    }

    public void dispatchSuccess(final T response) {
        dispatchResult(new SCRATCHOperationResultResponse<>(response));
    }

    public boolean isCancelled() {
        return isCancelledField.get();
    }

    @Override
    public boolean isReadyToClean() {
        // True once cancelled, or once a result has passed dispatchResult even if its
        // DispatchResultTask has not run yet.
        return isCancelledField.get() || resultDispatched.get();
    }

    /**
     * Task that delivers a result on the dispatch queue, running at the operation's priority.
     */
    private class DispatchResultTask implements SCRATCHQueueTask, SCRATCHDebug.Id {
        final SCRATCHOperationResult<T> operationResult;

        public DispatchResultTask(final SCRATCHOperationResult<T> operationResult) {
            this.operationResult = operationResult;
        }

        @Override
        public void run() {
            // Cancel is checked again at delivery: if the operation is cancelled after
            // dispatchResult but before this task runs, a fresh cancelled result is sent in place
            // of the queued one, so a success queued and then cancelled is reported as cancelled.
            final SCRATCHOperationResult<T> operationResultToDispatch = isCancelledField.get() ? createCancelledOperationResult() : this.operationResult;
            callDidFinishCallback(operationResultToDispatch);
        }

        @Override
        public SCRATCHQueueTask.Priority getPriority() {
            // Reads the operation's priority when asked, not the value it had when the task was
            // created.
            return priority;
        }

        @Override
        public String toString() {
            return "DispatchResultTask@" + SCRATCHAbstractOperation.this;
        }

        @Override
        public String getDebugId() {
            return "DispatchResultTask@" + SCRATCHDebug.getDebugId(SCRATCHAbstractOperation.this) + "(" + didFinishEvent.getDebugId() + ")";
        }
    }

    @Override
    public <R> R convert(@Nonnull SCRATCHFunction<? super SCRATCHOperation<T>, ? extends R> function) {
        // Applies the function to this operation and returns its result, so callers can convert an
        // operation inline.
        return function.apply(this);
    }
}
