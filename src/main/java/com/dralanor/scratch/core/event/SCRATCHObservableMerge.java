/*
 * Merges the events of several source observables into one cold observable. On connect it
 * subscribes to every source through one serial queue built over the synchronous queue, and
 * registers each subscription in the given manager. Every event from any source is re-emitted as
 * it arrives, and any source's error is passed on at once. Completion is dispatched only when
 * every source has completed, tracked by an atomic counter that starts at the number of sources.
 * The description output lists the counter, the source count and each source's own description.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * An observable that merge multiple observables
 *
 * @param <T> the result type
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableMerge<T> extends SCRATCHColdObservable<T> {
    @SafeVarargs
    public SCRATCHObservableMerge(SCRATCHObservable<T>... observables) {
        // Passes a null dispatch queue to the main constructor; the base class decides what that
        // means.
        this(null, observables);
    }

    @SafeVarargs
    public SCRATCHObservableMerge(@Nullable SCRATCHDispatchQueue dispatchQueue, SCRATCHObservable<T>... observables) {
        super(dispatchQueue);
        // The sources are copied into an array owned by this instance, so changes the caller later
        // makes to its varargs array do not affect which sources are merged.
        this.observables = new SCRATCHObservable[observables.length];
        incompleteCount = new AtomicInteger(observables.length);

        System.arraycopy(observables, 0, this.observables, 0, observables.length);
        // The check runs on the copy, so it covers exactly the array that connect will iterate.
        Validate.noNullElements(this.observables);
    }

    @Nonnull
    public static <T> SCRATCHObservableMerge<T> newFromList(List<SCRATCHObservable<T>> observables) {
        // The zero-length array argument makes toArray allocate an array of the list's size; the
        // generic array type is unchecked.
        SCRATCHObservable<T>[] observableArray = observables.toArray(new SCRATCHObservable[0]);
        return new SCRATCHObservableMerge<T>(observableArray);
    }

    // --------------------------------------------------------------------------------
    // Subscription
    // --------------------------------------------------------------------------------

    private final SCRATCHObservable[] observables;
    /**
     * Counts the sources that have not completed yet; it is decremented once per source completion
     * and never reset here.
     */
    private final AtomicInteger incompleteCount;

    @Override
    public void connect(SCRATCHSubscriptionManager observableSubscriptionManager) {
        subscribeToObservables(observableSubscriptionManager);
    }

    private void subscribeToObservables(SCRATCHSubscriptionManager observableSubscriptionManager) {
        // One serial queue is shared by the subscriptions to all sources made in this connect
        // call, so callbacks from different sources pass through a single queue that runs on the
        // synchronous queue.
        SCRATCHDispatchQueue queue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());

        for (SCRATCHObservable observable : observables) {
            //noinspection unchecked
            observableSubscriptionManager.add(observable.observeOn(queue).subscribe(new OnObservableNotifyEvent<T>(SCRATCHObservableMerge.this)));
        }
    }

    private void dispatchCompletedIfAllCompleted() {
        // With three sources the counter starts at 3, and only the third completion brings it to 0
        // and dispatches completion. decrementAndGet is atomic, so two completions arriving
        // together cannot both observe zero.
        if (incompleteCount.decrementAndGet() == 0) {
            dispatchOnCompleted();
        }
    }

    @FieldsAreNonnullByDefault
    private static class OnObservableNotifyEvent<T> extends CallbackWithLifecycleWithWeakParent<T, SCRATCHObservableMerge<T>> {
        OnObservableNotifyEvent(@Nonnull SCRATCHObservableMerge<T> mergeObservable) {
            super(mergeObservable);
        }

        @Override
        protected void onSubscribe(@Nonnull Token token, @Nonnull SCRATCHObservableMerge<T> mergeObservable) {

        }

        @Override
        protected void onEvent(@Nonnull Token token, T t, @Nonnull SCRATCHObservableMerge<T> mergeObservable) {
            // Events are re-emitted in arrival order, with no tagging of which source produced
            // them.
            mergeObservable.notifyEvent(t);
        }

        @Override
        protected void onCompleted(@Nonnull SCRATCHObservableMerge<T> mergeObservable) {
            mergeObservable.dispatchCompletedIfAllCompleted();
        }

        @Override
        protected void onError(@Nonnull SCRATCHOperationError error, @Nonnull SCRATCHObservableMerge<T> mergeObservable) {
            // An error from a single source is dispatched at once, without waiting for the other
            // sources.
            mergeObservable.dispatchOnError(error);
        }
    }


    // --------------------------------------------------------------------------------
    // Description
    // --------------------------------------------------------------------------------

    @Override
    public void doDescribe(SCRATCHMutableJsonNode jsonNode) {
        jsonNode.setString("name", getName());
        // Snapshot of the remaining-source counter at the moment of description.
        jsonNode.setInt("incompleteCount", incompleteCount.get());
        jsonNode.setInt("observablesCount", observables.length);

        SCRATCHMutableJsonArray observableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (SCRATCHObservable observable : observables) {
            SCRATCHMutableJsonNode observableNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            //noinspection unchecked
            observable.doDescribe(observableNode);
            observableJsonArray.addNode(observableNode);
        }

        jsonNode.setJsonArray("observables", observableJsonArray);

        // Called last, so the base class writes its fields after the merge-specific ones.
        super.doDescribe(jsonNode);
    }

}
