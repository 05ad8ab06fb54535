package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.Nonnull;

/**
 * An observer receiving each event along with a child subscription manager.
 *
 * @param <T> the event type
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class SCRATCHObserverWithChildSubscriptionManager<T> {

    /**
     * Each event comes with a child subscription manager to hold subscriptions made for that
     * event.
     */
    public abstract void onNext(T value, @Nonnull SCRATCHSubscriptionManager childSubscriptionManager);

    public void onSubscribe(@Nonnull SCRATCHObservable.Token subscriptionToken) {

    }

    public void onError(@Nonnull SCRATCHOperationError exception) {

    }

    public void onComplete() {

    }

}
