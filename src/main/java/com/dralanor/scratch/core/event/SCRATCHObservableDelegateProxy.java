/*
 * Behavior subject that re-publishes the events of whichever observable is currently set as its
 * delegate. setDelegate subscribes to the new source, swaps it atomically into
 * currentDelegateData, and then cancels the subscription it replaced. Forwarded events go through
 * notifyEventIfChanged. cancel simply sets the delegate to null.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableDelegateProxy<T> extends SCRATCHBehaviorSubject<T> implements SCRATCHCancelable {
    /**
     * Holds the current delegate together with its subscription token; null while no delegate is
     * attached.
     */
    private final AtomicReference<DelegateData<T>> currentDelegateData = new AtomicReference<>();

    public void setDelegate(@Nullable SCRATCHObservable<T> delegate) {
        if (delegate == null) {
            attachToNewDelegateData(null);
        } else {
            // Subscribes before the swap, so events from the new delegate may be forwarded before
            // the old subscription is cancelled.
            SCRATCHObservable.Token subscription = delegate.subscribe(new Callback<T>(this));
            attachToNewDelegateData(new DelegateData<T>(delegate, subscription));
        }
    }

    private void attachToNewDelegateData(@Nullable DelegateData<T> newDelegateData) {
        // getAndSet makes the swap atomic: when setDelegate calls race, each displaced
        // DelegateData is cancelled once, by the call that displaced it.
        DelegateData<T> previousDelegateData = currentDelegateData.getAndSet(newDelegateData);
        if (previousDelegateData != null) {
            previousDelegateData.cancel();
        }
    }

    @Override
    public void cancel() {
        // Only detaches the delegate. Nothing shown clears the subject's already-published value.
        setDelegate(null);
    }

    @FieldsAreNonnullByDefault
    private static class Callback<T> extends SCRATCHObservable.CallbackWithWeakParent<T, SCRATCHObservableDelegateProxy<T>> {
        /**
         * The callback keeps only a weak reference to the proxy, so a subscription does not keep
         * the proxy alive.
         */
        Callback(@Nonnull SCRATCHObservableDelegateProxy<T> observableDelegateProxy) {
            super(observableDelegateProxy);
        }

        @Override
        protected void onEvent(@Nonnull SCRATCHObservable.Token token, T event, @Nonnull SCRATCHObservableDelegateProxy<T> weakParent) {
            weakParent.notifyEventIfChanged(event);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DelegateData<T> implements Serializable {
        final SCRATCHObservable<T> delegate;
        final transient SCRATCHObservable.Token subscription;

        DelegateData(SCRATCHObservable<T> delegate, SCRATCHObservable.Token subscription) {
            this.delegate = delegate;
            this.subscription = subscription;
        }

        public void cancel() {
            // The subscription is cancelled through SCRATCHCancelableUtil.safeCancel rather than
            // by a direct call.
            SCRATCHCancelableUtil.safeCancel(subscription);
        }
    }

    @Override
    public void doDescribe(SCRATCHMutableJsonNode output) {
        output.setString("name", getName());
        // Reads the current delegate once and describes it, or writes the string "null" when none
        // is attached.
        DelegateData<T> delegateData = currentDelegateData.get();
        if (delegateData != null) {
            SCRATCHMutableJsonNode delegateDescription = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            delegateData.delegate.doDescribe(delegateDescription);
            output.setJsonNode("delegate", delegateDescription);
        } else {
            output.setString("delegate", "null");
        }
        super.doDescribe(output);
    }

}
