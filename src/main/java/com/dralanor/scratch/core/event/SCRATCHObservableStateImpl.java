/*
 * A behavior subject whose latest value is a state record: pending, success with data, or errors
 * with optional partial data. The notify helpers build one of these states and send it through the
 * overridden notifyEvent, which drops a state that equals the last one. notifyResult turns an
 * operation result into one of the helpers. The two subscribe helpers wrap a callback in a
 * filtering proxy: one delivers the first non-pending state and then cancels, the other forwards
 * every non-pending, error-free state. Each notify helper returns this, so calls can be chained.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.operation.SCRATCHCancelledError;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHUnknownError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableStateImpl<T> extends SCRATCHBehaviorSubject<SCRATCHStateData<T>> implements Serializable {

    // --------------------------------------------------------------------------------
    // Notify: Pending
    // --------------------------------------------------------------------------------

    @Nonnull
    public SCRATCHObservableStateImpl<T> notifyPending() {
        notifyEvent(SCRATCHStateData.<T>createPending());
        return this;
    }

    // --------------------------------------------------------------------------------
    // Notify: Success
    // --------------------------------------------------------------------------------

    @Nonnull
    public SCRATCHObservableStateImpl<T> notifySuccess(T result) {
        notifyEvent(SCRATCHStateData.createSuccess(result));
        return this;
    }

    // --------------------------------------------------------------------------------
    // Notify: Error
    // --------------------------------------------------------------------------------

    @Nonnull
    public SCRATCHObservableStateImpl<T> notifyError(SCRATCHOperationError error) {
        notifyErrors(Collections.singletonList(error));
        return this;
    }

    @Nonnull
    public SCRATCHObservableStateImpl<T> notifyErrors(List<SCRATCHOperationError> errors) {
        // The new error state keeps the last state's data as partial result. For example, if the
        // last state was a success carrying "A", notifyError(e) emits errors [e] with partial
        // result "A". With no previous state the partial result is null.
        T value = null;
        if (getLastResult() != null) {
            value = getLastResult().getData();
        }
        return notifyErrors(errors, value);
    }

    @Nonnull
    public SCRATCHObservableStateImpl<T> notifyErrors(List<SCRATCHOperationError> errors, @Nullable T partialResult) {
        notifyEvent(SCRATCHStateData.createWithErrors(errors, partialResult));
        return this;
    }

    // --------------------------------------------------------------------------------
    // Notify: Operation result
    // --------------------------------------------------------------------------------

    /**
     * Same as SCRATCHBehaviorSubject.notifyEvent, but doesn't notify if the last result is equals to the new result
     */
    @Override
    public void notifyEvent(@Nullable SCRATCHStateData<T> result) {
        boolean isNewResult;

        synchronized (this) {
            // Null and null count as equal, and a state equal to the last one is dropped. The
            // comparison is done while holding this object's lock; the emission after it is not.
            isNewResult = !SCRATCHObjectUtils.nullSafeObjectEquals(getLastResult(), result);
        }

        if (isNewResult) {
            super.notifyEvent(result);
        }
    }

    public void notifyResult(SCRATCHOperationResult<T> result) {
        // Order matters: success is tested first; an errors result keeps its success value as
        // partial data; a cancelled result becomes the shared cancelled error; anything else
        // becomes the default unknown error.
        if (result.isSuccess()) {
            notifySuccess(result.getSuccessValue());
        } else if (result.hasErrors()) {
            notifyErrors(result.getErrors(), result.getSuccessValue());
        } else if (result.isCancelled()) {
            notifyError(SCRATCHCancelledError.sharedInstance());
        } else {
            notifyError(SCRATCHUnknownError.defaultError);
        }
    }

    // --------------------------------------------------------------------------------
    // Subscribe: Not pending
    // --------------------------------------------------------------------------------

    @Nonnull
    public Token subscribeOnceForNotPending(Callback<SCRATCHStateData<T>> callback) {
        return subscribeOnceForNotPending(callback, null);
    }

    @Nonnull
    public Token subscribeOnceForNotPending(Callback<SCRATCHStateData<T>> callback, @Nullable SCRATCHDispatchQueue dispatchQueue) {
        // The dispatch queue, possibly null, is handed to subscribe unchanged.
        return subscribe(new SubscribeOnceForNotPendingProxy<T>(callback), dispatchQueue);
    }

    @FieldsAreNonnullByDefault
    private static class SubscribeOnceForNotPendingProxy<T> implements Callback<SCRATCHStateData<T>> {
        @Nonnull
        private final Callback<SCRATCHStateData<T>> delegate;

        SubscribeOnceForNotPendingProxy(@Nonnull Callback<SCRATCHStateData<T>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onEvent(@Nonnull Token token, SCRATCHStateData<T> value) {
            // Null and pending states are ignored. The token is cancelled before the delegate
            // runs, so the subscription ends after this first non-pending state even if the
            // delegate throws, and the delegate receives an already cancelled token.
            if (value != null && !value.isPending()) {
                token.cancel();
                delegate.onEvent(token, value);
            }
        }
    }

    // --------------------------------------------------------------------------------
    // Subscribe: Success
    // --------------------------------------------------------------------------------

    @Nonnull
    public Token subscribeForSuccess(Callback<SCRATCHStateData<T>> callback) {
        return subscribeForSuccess(callback, null);
    }

    @Nonnull
    public Token subscribeForSuccess(Callback<SCRATCHStateData<T>> callback, @Nullable SCRATCHDispatchQueue dispatchQueue) {
        return subscribe(new SubscribeForSuccessProxy<T>(callback), dispatchQueue);
    }

    @FieldsAreNonnullByDefault
    private static class SubscribeForSuccessProxy<T> implements Callback<com.dralanor.scratch.core.event.SCRATCHStateData<T>> {
        private final Callback<SCRATCHStateData<T>> delegate;

        SubscribeForSuccessProxy(@Nonnull Callback<com.dralanor.scratch.core.event.SCRATCHStateData<T>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onEvent(@Nonnull Token token, com.dralanor.scratch.core.event.SCRATCHStateData<T> value) {
            // Unlike the once proxy, this one never cancels the token, so the delegate is called
            // for every later non-pending, error-free state until the caller cancels.
            if (value != null && !value.isPending() && !value.hasErrors()) {
                delegate.onEvent(token, value);
            }
        }
    }
}
