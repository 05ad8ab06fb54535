package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.Nonnull;

/**
 * An observer with optional subscription, error and completion hooks.
 *
 * @param <T> the event type
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class SCRATCHObserver<T> {

    /**
     * Required; the other hooks default to doing nothing.
     */
    public abstract void onNext(T value);

    /**
     * Receives the subscription token, which can be kept for cancelling later. The default does
     * nothing.
     */
    public void onSubscribe(@Nonnull SCRATCHObservable.Token subscriptionToken) {

    }

    public void onError(@Nonnull SCRATCHOperationError exception) {

    }

    public void onComplete() {

    }

}
