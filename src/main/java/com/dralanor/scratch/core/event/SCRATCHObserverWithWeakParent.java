package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.Nonnull;

/**
 * An observer receiving each event along with its parent.
 *
 * @param <T> the event type
 */
@SuppressWarnings("UnusedDeclaration")
public abstract class SCRATCHObserverWithWeakParent<T, ParentType> {

    /**
     * The parent is passed in with each event and is never null here.
     */
    public abstract void onNext(T value, @Nonnull ParentType parent);

    public void onSubscribe(@Nonnull SCRATCHObservable.Token subscriptionToken) {

    }

    public void onError(@Nonnull SCRATCHOperationError exception) {

    }

    public void onComplete() {

    }

}
