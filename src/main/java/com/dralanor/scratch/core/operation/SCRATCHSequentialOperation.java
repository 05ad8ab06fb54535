/*
 * Runs a chain of continuation blocks one after another, passing each block the result the
 * previous block dispatched, and ends the operation with the last result. Callers build the chain
 * with beginWith and the continueWith, continueWithSuccess and catchError methods; each call
 * appends a ChainedContinuation to a list and registers it for cancellation, and start may be
 * called only once. internalRun queues an ExecuteNextTask on a private serial queue. Each task
 * stores the incoming result in lastResult, and executeNext then removes the head block and runs
 * it with a one-shot dispatcher, whose dispatch queues the next task. When the list is empty,
 * lastResult is type-checked and dispatched; cancel and dispatchResult cancel the remaining
 * blocks.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public class SCRATCHSequentialOperation<T> extends SCRATCHBaseOperation<T> {
    /**
     * Set by the first start call, so a second start throws instead of queueing the chain again.
     */
    private final AtomicBoolean alreadyStarted = new AtomicBoolean(false);
    /**
     * Blocks not yet executed, in run order; executeNext removes index 0, so the head is always
     * the next block to run.
     */
    private final List<ChainedContinuation> chainedContinuationList;
    private final SCRATCHSerialQueue serialQueue;
    /**
     * Holds every added block, so cancelling the operation also cancels continuations that have
     * not run yet.
     */
    protected SCRATCHSubscriptionManager cancelableManager;

    /**
     * Input for the next block and, once the list is empty, the source of the final result; each
     * block's dispatched result replaces it.
     */
    private SCRATCHOperationResult<T> lastResult;
    /**
     * Starts at -1 and is incremented just before a block executes, so it reads 0 during the first
     * block; it only feeds the diagnostic message built in executeNext.
     */
    private int currentBlockIndex = -1;
    /**
     * Created on the first captureValue call, so it stays null until then.
     */
    private Map<Object, Object> capturedValues;
    /**
     * Used only by validateSuccessfullValueExpectedType; it may be null when a subclass overrides
     * that check, as the list variant does.
     */
    private final Class<T> successfulResultClass;

    /**
     * Wraps one continuation and keeps the owning operation so that chaining methods called on it
     * append to that same operation. The base form runs its continuation whether the previous
     * result succeeded or failed; parent is cleared once the block executes or is cancelled, which
     * is what isReadyToClean reports.
     */
    public static class ChainedContinuation<TInput, TOutput> implements SCRATCHCancelable, SCRATCHCancelable.Cleanable, SCRATCHDebug.Id {
        /**
         * Volatile, so a clear made on the thread that runs the block is seen by isReadyToClean on
         * other threads.
         */
        private volatile SCRATCHSequentialOperation parent;
        protected SCRATCHContinuation<TInput, TOutput> continuation;

        public ChainedContinuation(SCRATCHSequentialOperation parent, SCRATCHContinuation<TInput, TOutput> continuation) {
            Validate.notNull(parent);
            Validate.notNull(continuation);

            this.parent = parent;
            this.continuation = continuation;
        }

        /**
         * Chaining calls must happen before this block executes or is cancelled, because both
         * clear parent. The new block goes to the end of the parent's list, so call order is run
         * order.
         */
        public <TNewOutputResult> ChainedContinuation<TOutput, TNewOutputResult> continueWith(SCRATCHContinuation<TOutput, TNewOutputResult> continuation) {
            ChainedContinuation<TOutput, TNewOutputResult> chainedSequentialOperation = new ChainedContinuation<>(parent, continuation);
            parent.addChainedContinuation(chainedSequentialOperation);
            return chainedSequentialOperation;
        }

        /**
         * Starts the whole parent operation, not just this block; calling it twice for the same
         * chain throws.
         */
        public void startSequence() {
            parent.start();
        }

        public <TNewOutputResult> ChainedContinuation<TOutput, TNewOutputResult> continueWithSuccess(SCRATCHContinuation<TOutput, TNewOutputResult> continuation) {
            Validate.notNull(continuation);
            ChainedContinuation<TOutput, TNewOutputResult> chainedSequentialOperation = new SuccessfulChainedContinuation<>(parent, continuation);
            parent.addChainedContinuation(chainedSequentialOperation);
            return chainedSequentialOperation;
        }

        public <TNewOutputResult> ChainedContinuation<TOutput, TNewOutputResult> catchError(SCRATCHContinuation<TOutput, TNewOutputResult> continuation) {
            ChainedContinuation<TOutput, TNewOutputResult> chainedSequentialOperation = new ErrorOnlyChainedContinuation<>(parent, continuation);
            parent.addChainedContinuation(chainedSequentialOperation);
            return chainedSequentialOperation;
        }

        /**
         * The chain only moves on when the continuation calls the dispatcher, either during this
         * call or later; the dispatcher keeps its own link to the operation, so clearing parent
         * here does not stop a later dispatch.
         */
        public void execute(SCRATCHOperationResult<TInput> previousResponse, SCRATCHContinuation.ResultDispatcher<TOutput> resultDispatcher) {
            continuation.then(previousResponse, resultDispatcher);
            removeReferenceToParent();
        }

        @Override
        public void cancel() {
            continuation.cancel();
            removeReferenceToParent();
        }

        protected void removeReferenceToParent() {
            parent = null;
        }

        @Override
        public boolean isReadyToClean() {
            return parent == null;
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(continuation);
        }
    }

    /**
     * Runs its continuation only when the previous block succeeded; otherwise it forwards the
     * previous errors unchanged, so a later catchError block can still handle them.
     */
    private static class SuccessfulChainedContinuation<TInput, TOutput> extends ChainedContinuation<TInput, TOutput> {

        private SuccessfulChainedContinuation(SCRATCHSequentialOperation parent, SCRATCHContinuation<TInput, TOutput> continuation) {
            super(parent, continuation);
        }

        @Override
        public void execute(SCRATCHOperationResult<TInput> previousResponse, SCRATCHContinuation.ResultDispatcher<TOutput> resultDispatcher) {
            if (previousResponse.isSuccess()) {
                continuation.then(previousResponse, resultDispatcher);
            } else {
                resultDispatcher.dispatchErrors(previousResponse.getErrors());
            }

            removeReferenceToParent();
        }
    }

    /**
     * {@link com.dralanor.scratch.core.operation.SCRATCHSequentialOperation.ChainedContinuation} wrapper
     * that is only executed when last result has errors.
     *
     * @param <TInput> The continuation input type
     * @param <TOutput> The continuation output type
     */
    private static class ErrorOnlyChainedContinuation<TInput, TOutput> extends ChainedContinuation<TInput, TOutput> {

        private ErrorOnlyChainedContinuation(SCRATCHSequentialOperation parent, SCRATCHContinuation<TInput, TOutput> continuation) {
            super(parent, continuation);
        }

        @Override
        public void execute(SCRATCHOperationResult<TInput> previousResponse, SCRATCHContinuation.ResultDispatcher<TOutput> resultDispatcher) {
            // When there are no errors, the previous success value is not passed through: the next
            // block receives a null value.
            if (previousResponse.hasErrors()) {
                continuation.then(previousResponse, resultDispatcher);
            } else {
                // dispatch an empty result instead
                resultDispatcher.dispatchResult(new SCRATCHOperationResultResponse<>((TOutput) null));
            }

            removeReferenceToParent();
        }
    }

    public SCRATCHSequentialOperation(Class<T> successfulResultClass) {
        this(successfulResultClass, null, null);
    }

    /**
     * Without an operation queue, the serial queue wraps the shared synchronous queue, so blocks
     * run on the calling thread. A block that dispatches during its own execute then has the next
     * task queued behind the current one rather than run recursively.
     */
    public SCRATCHSequentialOperation(Class<T> successfulResultClass, SCRATCHOperationQueue operationQueue, SCRATCHDispatchQueue dispatchQueue) {
        super(operationQueue, dispatchQueue);

        this.successfulResultClass = successfulResultClass;
        if (operationQueue != null) {
            serialQueue = new SCRATCHSerialQueue(operationQueue);
        } else {
            // Ensure to always use a serial queue
            serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());
        }

        chainedContinuationList = new ArrayList<>();
        // A response built from a null value, the same form dispatchSuccess(null) yields; the
        // first block receives it as input.
        lastResult = new SCRATCHOperationResultResponse<T>((T) null);

        cancelableManager = new SCRATCHSubscriptionManager();
    }

    @Override
    public void cancel() {
        super.cancel();

        // Cancels every registered block, including those still waiting in the list.
        cancelableManager.cancel();
    }

    @Override
    public void internalRun() {
        // The empty optional leaves lastResult at its initial value for the first block.
        serialQueue.add(new ExecuteNextTask<>(this, SCRATCHOptional.empty()));
    }

    /**
     * After the final result goes out, the remaining blocks are cancelled and the list is emptied,
     * so none of them runs afterwards.
     */
    @Override
    public synchronized void dispatchResult(SCRATCHOperationResult<T> result) {
        super.dispatchResult(result);

        cancelableManager.cancel();
        chainedContinuationList.clear();
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class ExecuteNextTask<T> extends SCRATCHQueueTaskImpl {
        private final SCRATCHWeakReference<SCRATCHSequentialOperation<T>> weakParent;
        private final SCRATCHOptional<SCRATCHOperationResult<T>> optionalResult;

        public ExecuteNextTask(final SCRATCHSequentialOperation<T> parent, final SCRATCHOptional<SCRATCHOperationResult<T>> optionalResult) {
            super(SCRATCHQueueTask.Priority.NORMAL);

            this.weakParent = new SCRATCHWeakReference<>(parent);
            this.optionalResult = optionalResult;
        }

        @Override
        public void run() {
            SCRATCHSequentialOperation<T> parent = weakParent.get();
            if (parent != null) {
                // Present only for tasks queued from a block's dispatch; a null dispatched result
                // becomes an empty optional and leaves lastResult unchanged.
                if (optionalResult.isPresent()) {
                    parent.lastResult = optionalResult.get();
                }

                parent.executeNext();
            }
        }

        @Override
        public String getDebugId() {
            SCRATCHSequentialOperation<T> parent = weakParent.get();
            if (parent == null) {
                return getClass().getName();
            } else {
                return parent.getNextDebugId();
            }
        }
    }

    /**
     * Chooses among three cases: a cancelled operation dispatches a cancelled result, an empty
     * list finishes with lastResult, and otherwise the head block runs. Any throwable from these
     * paths is logged and rethrown wrapped, with the same identity-hash id in both, so the log
     * entry and the exception message can be matched.
     */
    private void executeNext() {
        try {
            if (isCancelled()) {
                dispatchCancelledOperationResult();
            } else if (chainedContinuationList.isEmpty()) {
                dispatchLastResultAsDidFinishEvent();
            } else {
                // The head is removed before it runs, so each block executes at most once, and a
                // fresh dispatcher ties this block's single result to the next step.
                executeNextUnchecked(chainedContinuationList.remove(0), lastResult, new ResultDispatcherImpl<T>(this));
            }
        } catch (final Throwable throwable) {
            int exceptionId = System.identityHashCode(this);
            SCRATCHLogger.e("SCRATCH", String.format("unexpected error in SequentialOperation block. Source exception (id: %d)", exceptionId), throwable);
            StringBuilder builder = new StringBuilder("An unexpected error occurred while trying to execute next sequential block");

            builder
                    .append("\nException Id: ").append(exceptionId)
                    .append("\nSequentialOperation class: ").append(getClass().getCanonicalName())
                    .append("\nBlock index: ").append(currentBlockIndex)
                    .append("\nResult class: ").append(successfulResultClass)
                    .append("\nException: ").append(throwable);

            if (throwable.getCause() != null) {
                builder.append("\nCause: ").append(throwable.getCause());
            }

            throw new RuntimeException(builder.toString(), throwable);
        }
    }

    private void handleChainedContinuationResult(SCRATCHOperationResult<T> result) {
        // Queueing instead of calling executeNext directly keeps one block at a time and avoids
        // deep recursion when blocks dispatch synchronously.
        serialQueue.add(new ExecuteNextTask<>(SCRATCHSequentialOperation.this, SCRATCHOptional.ofNullable(result)));
    }

    @SuppressWarnings("unchecked")
    public String getNextDebugId() {
        if (isCancelled()) {
            return "dispatchCancelled@" + getClass().getName();
        } else if (chainedContinuationList.isEmpty()) {
            return "dispatchLastResult@" + getClass().getName();
        } else {
            return "SequentialOperationNext@" + SCRATCHDebug.getDebugId(chainedContinuationList.get(0));
        }
    }

    @SuppressWarnings("unchecked")
    private void executeNextUnchecked(ChainedContinuation next, SCRATCHOperationResult<T> previousResponse, ResultDispatcherImpl<T> resultDispatcher) {
        currentBlockIndex++;
        next.execute(previousResponse, resultDispatcher);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class ResultDispatcherImpl<T> implements SCRATCHContinuation.ResultDispatcher<T> {
        private final AtomicReference<SCRATCHSequentialOperation<T>> parent = new AtomicReference<>(null);

        private ResultDispatcherImpl(SCRATCHSequentialOperation<T> parent) {
            this.parent.set(parent);
        }

        @Override
        public void dispatchResult(SCRATCHOperationResult<T> result) {
            SCRATCHSequentialOperation<T> el = parent.getAndSet(null);
            if (el != null) {
                el.handleChainedContinuationResult(result);
            }
        }

        @Override
        public void dispatchSuccess(@Nullable T result) {
            // The convenience methods all funnel into dispatchResult, so the one-shot rule covers
            // every form.
            dispatchResult(new SCRATCHOperationResultResponse<T>(result));
        }

        @Override
        public void dispatchErrors(List<SCRATCHOperationError> errors) {
            dispatchResult(new SCRATCHOperationResultResponse<T>(errors));
        }

        @Override
        public void dispatchError(SCRATCHOperationError error) {
            dispatchErrors(Collections.singletonList(error));
        }
    }

    /**
     * Appends to the end of the list like any other chaining call; the block's input is the
     * initial null-valued lastResult.
     */
    public <TOutput> ChainedContinuation<Void, TOutput> beginWith(SCRATCHContinuation<Void, TOutput> continuation) {
        return addChainedContinuation(new ChainedContinuation<>(this, continuation));
    }

    /**
     * Registration comes before insertion into the list, so every queued block is reachable by
     * cancel.
     */
    protected <TInput, TOutput> ChainedContinuation<TInput, TOutput> addChainedContinuation(ChainedContinuation<TInput, TOutput> chainedContinuation) {
        Validate.notNull(chainedContinuation);
        cancelableManager.add(chainedContinuation);
        chainedContinuationList.add(chainedContinuation);

        return chainedContinuation;
    }

    /**
     * Errors take precedence over cancellation; only a result with neither is checked as an
     * executed success and then type-checked before being dispatched.
     */
    private void dispatchLastResultAsDidFinishEvent() {
        if (lastResult.hasErrors()) {
            dispatchOperationResultWithErrors(lastResult.getErrors());
        } else if (lastResult.isCancelled()) {
            dispatchCancelledOperationResult();
        } else {
            Validate.isTrue(lastResult.isExecuted());
            T successValue = lastResult.getSuccessValue();

            SCRATCHOperationError resultTypeError = validateSuccessfullValueExpectedType(successValue);
            if (resultTypeError != null) {
                dispatchOperationResultWithError(resultTypeError);
            } else {
                dispatchSuccessResult(successValue);
            }
        }
    }

    /**
     * A null value always passes. Otherwise the value's class must be assignable to
     * successfulResultClass: with Number expected, an Integer passes, while a String yields an
     * error with code 0 naming both classes.
     */
    public SCRATCHOperationError validateSuccessfullValueExpectedType(Object successValue) {
        if (successValue != null) {
            Validate.notNull(successfulResultClass);
            if (!successfulResultClass.isAssignableFrom(successValue.getClass())) {
                String error = String.format("Cannot automatically convert last sequential block result as OperationResult, class types differs: %s is not assignable from %s", successfulResultClass.getCanonicalName(), successValue.getClass().getCanonicalName());
                return new SCRATCHError(0, error);
            }
        }

        return null;
    }

    /**
     * Lets blocks share values through the operation; putting an existing key again replaces its
     * value.
     */
    public void captureValue(Object key, Object value) {
        if (capturedValues == null) {
            capturedValues = new HashMap<>();
        }

        capturedValues.put(key, value);
    }

    /**
     * Fails validation if nothing has been captured yet; after any capture, an unknown key returns
     * null.
     */
    public Object getCapturedValue(Object key) {
        Validate.notNull(capturedValues, "No values has been captured yet.");
        return capturedValues.get(key);
    }

    @Override
    public void start() {
        // getAndSet lets exactly one caller through, even when several threads call start at the
        // same time.
        if (this.alreadyStarted.getAndSet(true)) {
            throw new IllegalStateException("The sequential operation was already started");
        }

        super.start();
    }
}
