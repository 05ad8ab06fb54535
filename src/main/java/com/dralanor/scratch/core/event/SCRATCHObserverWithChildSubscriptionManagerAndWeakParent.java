package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.Nonnull;

/**
 * An observer receiving each event along with a child subscription manager and its parent.
 *
 * @param <T> the event type
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class SCRATCHObserverWithChildSubscriptionManagerAndWeakParent<T, ParentType> {

    /**
     * Gets the value, a child subscription manager and the parent. Override the other hooks only
     * when needed.
     */
    public abstract void onNext(T value, @Nonnull SCRATCHSubscriptionManager childSubscriptionManager, @Nonnull ParentType parent);

    public void onSubscribe(@Nonnull SCRATCHObservable.Token subscriptionToken) {

    }

    public void onError(@Nonnull SCRATCHOperationError exception) {

    }

    public void onComplete() {

    }

}
