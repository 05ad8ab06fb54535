/*
 * Observable single that emits one fixed, non-null value to every subscriber and then completes.
 * Each subscribe creates a fresh token and posts a task to the chosen queue. That task calls
 * onSubscribe, then onEvent with the value, then onCompleted, checking the token between steps so
 * that cancelling stops the remaining calls. No per-subscription state lives on the observable, so
 * every subscriber receives the value and the constants can be shared freely.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHSingleValueObservable<T> extends SCRATCHObservable.SCRATCHSingle<T>
{
    public static final SCRATCHObservable.SCRATCHSingle<Boolean> TRUE = new SCRATCHSingleValueObservable<Boolean>(true);
    public static final SCRATCHObservable.SCRATCHSingle<Boolean> FALSE = new SCRATCHSingleValueObservable<Boolean>(false);
    public static final SCRATCHObservable.SCRATCHSingle<String> EMPTY_STRING = new SCRATCHSingleValueObservable<String>("");
    public static final SCRATCHObservable.SCRATCHSingle<SCRATCHNoContent> NO_CONTENT = new SCRATCHSingleValueObservable<SCRATCHNoContent>(SCRATCHNoContent.sharedInstance());

    private final T value;

    public SCRATCHSingleValueObservable(T value)
    {
        super(null);
        // Null values are refused here, so value is never null in emitted events or in doDescribe.
        this.value = Validate.notNull(value);
    }

    @Nonnull
    public static <T> SCRATCHSingleValueObservable<T> from(T value)
    {
        return new SCRATCHSingleValueObservable<T>(value);
    }

    @Nonnull
    @Override
    public SCRATCHObservable.Token subscribe(SCRATCHObservable.Callback<T> callback)
    {
        // Uses the inherited defaultDispatchQueue; the two-argument overload does the same when
        // given a null queue.
        return subscribe(callback, defaultDispatchQueue);
    }

    /**
     * Subscribes a `callback` to the observable.
     * If the provided `callback` is an instance of `SubscriptionTokenDecorator` then the `decorateSubscriptionTokenSynchronous()` will be called synchronously such as
     * to allow the `callback` to have access to the `token` from inside the callbacks.
     *
     * @param callback The callback that consumes the emitted value.
     * @param queue    the queue to dispatch the listener call on.
     *
     * @return the `Token` to be used to unsubscribe.
     */
    @Deprecated
    @Nonnull
    @Override
    public SCRATCHObservable.Token subscribe(SCRATCHObservable.Callback<T> callback, @Nullable SCRATCHDispatchQueue queue)
    {
        Validate.notNull(callback, "callback cannot be null");

        if (queue == null)
        {
            queue = this.defaultDispatchQueue;
        }
        // Each call gets its own token, so cancelling one subscription leaves others on the same
        // instance untouched.
        SingleValueObservableToken token = new SingleValueObservableToken();
        if (callback instanceof SCRATCHObservable.SubscriptionTokenDecorator)
        {
            ((SCRATCHObservable.SubscriptionTokenDecorator) callback).decorateSubscriptionTokenSynchronous(token);
        }

        // The token is returned whether or not the task has already run, so unsubscribing after
        // delivery has no further effect.
        queue.add(new CallbackOnEventQueueTask<T>(asCallbackWithLifecycle(callback), value, token));
        return token;
    }

    @Override
    public void doDescribe(SCRATCHMutableJsonNode mutableJsonNode)
    {
        mutableJsonNode.setString("name", this.getName());
        mutableJsonNode.setString("value", this.value.toString());
    }

    /**
     * Nothing to release, since subscriptions keep no state on the observable.
     */
    @Override
    public void cleanup()
    {
        // nothing to do
    }

    /**
     * Cancellation flag shared by the caller and the queued task. unsubscribe and cancel both set
     * it, and once it is set the token reports itself ready to clean.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SingleValueObservableToken implements SCRATCHObservable.Token, SCRATCHCancelable.Cleanable
    {
        private final AtomicBoolean isCancelled = new AtomicBoolean();

        @Override
        public boolean isCancelled()
        {
            return isCancelled.get();
        }

        @Override
        public void unsubscribe()
        {
            isCancelled.set(true);
        }

        @Override
        public void cancel()
        {
            isCancelled.set(true);
        }

        @Override
        public boolean isReadyToClean()
        {
            return isCancelled.get();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CallbackOnEventQueueTask<T> extends SCRATCHQueueTaskImpl
    {
        private final SCRATCHObservable.CallbackWithLifecycle<T> callback;
        private final T value;
        private final SingleValueObservableToken token;

        CallbackOnEventQueueTask(SCRATCHObservable.CallbackWithLifecycle<T> callback, T value, SingleValueObservableToken token)
        {
            super(SCRATCHQueueTask.Priority.NORMAL);
            this.callback = callback;
            this.value = value;
            this.token = token;
        }

        /**
         * Example: a callback that unsubscribes inside onSubscribe gets neither onEvent nor
         * onCompleted. One that unsubscribes inside onEvent has received the value but gets no
         * onCompleted.
         */
        @Override
        public void run()
        {
            callback.onSubscribe(token);
            if (!token.isCancelled())
            {
                callback.onEvent(token, value);
            }
            if (!token.isCancelled())
            {
                callback.onCompleted();
            }
        }
    }
}
