/*
 * Adds a default dispatch queue to SCRATCHObservable and routes the deprecated subscribeOnce and
 * subscribeWeak overloads through subscribe, first wrapping the callback with
 * asCallbackWithLifecycle and then in a proxy.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHBaseObservable<T> extends SCRATCHObservable<T> {

    /**
     * Queue used by the overloads that take no queue; never null after construction.
     */
    protected final SCRATCHDispatchQueue defaultDispatchQueue;

    public SCRATCHBaseObservable(@Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
        // A null argument falls back to the shared SCRATCHSynchronousQueue instance.
        this.defaultDispatchQueue = defaultDispatchQueue == null ? SCRATCHSynchronousQueue.getInstance() : defaultDispatchQueue;
    }

    @Deprecated
    @Override
    @Nonnull
    public Token subscribeOnce(Callback<T> callback) {
        // The overloads without a queue delegate to their queue-taking twins, passing
        // defaultDispatchQueue.
        return subscribeOnce(callback, defaultDispatchQueue);
    }

    @Deprecated
    @Override
    @Nonnull
    public Token subscribeOnce(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
        return subscribe(new SubscribedOnceCallbackProxy<T>(asCallbackWithLifecycle(callback)), dispatchQueue);
    }

    @Deprecated
    @Override
    @Nonnull
    public Token subscribeWeak(Callback<T> callback) {
        return subscribeWeak(callback, defaultDispatchQueue);
    }

    @Deprecated
    @Override
    @Nonnull
    public Token subscribeWeak(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
        CallbackWithLifecycle<T> callbackWithLifecycle = asCallbackWithLifecycle(callback);
        // Weak subscriptions go through the same subscribe path as the others, only wrapped in
        // WeakCallbackProxy.
        return subscribe(new WeakCallbackProxy<>(callbackWithLifecycle), dispatchQueue);
    }
}
