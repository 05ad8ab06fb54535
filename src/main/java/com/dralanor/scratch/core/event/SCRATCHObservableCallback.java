/*
 * Callback base that adapts the token-based CallbackWithLifecycle to a single onEvent(event) hook.
 * On subscribe it keeps the token and adds it to the master subscription manager. Completion and
 * errors are ignored unless a subclass overrides them.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;

@Deprecated
@FieldsAreNonnullByDefault
public abstract class SCRATCHObservableCallback<T> implements SCRATCHObservable.CallbackWithLifecycle<T> {
    private final SCRATCHSubscriptionManager masterSubscriptionManager;
    /**
     * Set only by onSubscribe, so getSubscriptionToken returns null before subscription has
     * happened.
     */
    private SCRATCHObservable.Token subscriptionToken;

    public SCRATCHObservableCallback(@Nonnull SCRATCHSubscriptionManager masterSubscriptionManager) {
        this.masterSubscriptionManager = Validate.notNull(masterSubscriptionManager);
    }

    @Nonnull
    public SCRATCHSubscriptionManager masterSubscriptionManager() {
        return this.masterSubscriptionManager;
    }

    @Nonnull
    public SCRATCHObservable.Token getSubscriptionToken() {
        return this.subscriptionToken;
    }

    protected abstract void onEvent(T event);

    @Override
    public void onSubscribe(@Nonnull SCRATCHObservable.Token token) {
        this.subscriptionToken = token;
        this.masterSubscriptionManager.add(token);
    }

    @Override
    public final void onEvent(@Nonnull SCRATCHObservable.Token t, T event) {
        onEvent(event);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(@Nonnull SCRATCHOperationError error) {
    }
}
