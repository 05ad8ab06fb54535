/*
 * Abstract base that merges a fixed list of observables into one stream. On each connect it
 * subscribes to every source and records each source's latest event in its own slot of a shared
 * array. Once no slot is unset, it publishes the subclass's createCombinedResultFromArray result,
 * and it publishes again on every later event from any source. An error from any source cancels
 * all of that connection's source subscriptions and is then forwarded. With zero sources, one
 * combined event built from an empty array is published as soon as connect runs.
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
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Will notify event<br/>
 * <p>
 * <ul>
 * <li>Upon cancel call and all {@link SCRATCHSubscriptionManager} from all observables will be cancelled individually,</li>
 * <li>Any observable that throws an error, entire process will fail,</li>
 * <li>Only when <b>all</b> observables notify event</li>
 * <li>And will stop events from all observables and dispatch the error when one error occurs</li>
 * </ul>
 *
 * @param <TCombinedEventType> Output type of result from parameter
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHObservableCombineTuple<TCombinedEventType>
    extends SCRATCHColdObservable<TCombinedEventType> implements Serializable {
    /**
     * Replaced on each connect. dispatchOnError cancels whichever manager is current, and the
     * initial instance keeps that call from hitting null before the first connect.
     */
    private transient SCRATCHSubscriptionManager connectSubscriptionManager = new SCRATCHSubscriptionManager();
    private final SCRATCHObservable[] observables;

    public SCRATCHObservableCombineTuple(boolean retainLastEvent, @Nullable SCRATCHDispatchQueue publishEventDispatchQueue,
        SCRATCHObservable... observables) {
        super(retainLastEvent, publishEventDispatchQueue);

        // Copy to protect against changes


        //noinspection unchecked
        this.observables = new SCRATCHObservable[observables.length];
        // Copies the array so that later changes to the caller's array cannot change the sources.
        // Null entries are rejected at construction.
        System.arraycopy(observables, 0, this.observables, 0, observables.length);
        Validate.noNullElements(this.observables);

    }

    public SCRATCHObservableCombineTuple(boolean retainLastEvent, SCRATCHObservable... observables) {
        this(retainLastEvent, null, observables);
    }

    @Override
    public void connect(final SCRATCHSubscriptionManager subscriptionManager) {
        // The new manager is nested in the caller's manager, so cancelling the caller's manager
        // also ends these source subscriptions.
        this.connectSubscriptionManager = new SCRATCHSubscriptionManager();
        subscriptionManager.add(connectSubscriptionManager);
        subscribeToObservables(connectSubscriptionManager);
    }

    private void subscribeToObservables(final SCRATCHSubscriptionManager subscriptionManager) {
        // The queue, the results array and the sentinel are all local to this connection, so
        // separate connects never share slots.
        final SCRATCHSerialQueue serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());
        final int observablesSize = observables.length;
        final Object[] results = new Object[observablesSize];
        // A private sentinel, compared by identity, marks slots that are still unset. This lets a
        // source that emits null still count as having delivered.
        final Object nullObject = new Object();

        if (observablesSize > 0) {
            // Set all values to nullObject that represents an unset element
            for (int i = 0; i < observablesSize; i++) {
                results[i] = nullObject;
            }

            // A single ErrorConsumer is shared by all sources; any one source's error ends the
            // whole connection.
            final ErrorConsumer errorConsumer = new ErrorConsumer(this);

            int observableIndex = 0;
            for (final SCRATCHObservable observable : observables) {
                // Each consumer is bound to one slot index, in constructor order.
                final EventConsumer eventConsumer = new EventConsumer(results, nullObject, observableIndex);
                // this is passed to subscribe with the consumers, and EventConsumer receives the
                // tuple as the second argument of accept so it can publish through it.
                observable.observeOn(serialQueue).subscribe(subscriptionManager, this, eventConsumer, errorConsumer);
                observableIndex++;
            }
        } else {
            // With no sources nothing would ever fill a slot, so an empty-array result is
            // published once, right away.
            notifyCombinedEvent(results);
        }
    }

    @FieldsAreNonnullByDefault
    private static class EventConsumer<Object, TCombinedEventType>
        implements SCRATCHConsumer2<Object, SCRATCHObservableCombineTuple<TCombinedEventType>> {
        private final Object[] results;
        private final Object nullObject;
        private final int observableIndex;

        EventConsumer(@Nonnull Object[] results, @Nonnull Object nullObject, int observableIndex) {
            this.results = results;
            this.nullObject = nullObject;
            this.observableIndex = observableIndex;
        }

        @Override
        public void accept(Object event, SCRATCHObservableCombineTuple<TCombinedEventType> observableCombineTuple) {
            // Operations are synchronous but on different dispatch queues so two events
            // might be published at the same time which could lead to a publication even before
            // a previous referencing the same data in the array.
            synchronized (results) {
                // Example with two sources: source 0 emits A, giving [A, unset], so nothing is
                // published. Source 1 then emits B, giving [A, B], which is published. If source 0
                // later emits C, then [C, B] is published.
                results[observableIndex] = event;
                // A linear scan on every event. Publishing stays blocked until each source has
                // emitted at least once.
                if (!resultsContainsNullObject()) {
                    // The live shared array is passed while the lock is held.
                    // createCombinedResultFromArray must copy values out rather than keep the
                    // array.
                    observableCombineTuple.notifyCombinedEvent(results);
                }
            }
        }

        private boolean resultsContainsNullObject() {
            for (Object result : results) {
                if (result == nullObject)
                    return true;
            }
            return false;
        }
    }

    private void notifyCombinedEvent(Object[] results) {
        notifyEvent(createCombinedResultFromArray(results));
    }

    /**
     * The connection's subscriptions are cancelled before the error is propagated, so no further
     * source events are combined after the error.
     */
    @Override
    public void dispatchOnError(@Nonnull SCRATCHOperationError operationError) {
        // Cancel connect when error is dispatched
        connectSubscriptionManager.cancel();
        super.dispatchOnError(operationError);
    }

    @Override
    public void doDescribe(SCRATCHMutableJsonNode output) {
        // Records the name, the source count and each source's own description in constructor
        // order, then adds the base class's fields.
        output.setString("name", getName());
        output.setInt("observablesCount", observables.length);
        SCRATCHMutableJsonArray observablesDescription = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (SCRATCHObservable observable : observables) {
            SCRATCHMutableJsonNode observableDescription = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            observable.doDescribe(observableDescription);
            observablesDescription.addNode(observableDescription);
        }
        output.setJsonArray("observables", observablesDescription);
        super.doDescribe(output);
    }

    /**
     * results holds exactly one value per source, in constructor order, with no unset sentinel.
     * The return must not be null.
     */
    @Nonnull
    protected abstract TCombinedEventType createCombinedResultFromArray(Object[] results);

    private static class ErrorConsumer<TCombinedEventType> implements SCRATCHConsumer<SCRATCHOperationError> {
        private final SCRATCHWeakReference<SCRATCHObservableCombineTuple<TCombinedEventType>> weakParent;

        public ErrorConsumer(SCRATCHObservableCombineTuple<TCombinedEventType> parent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public void accept(SCRATCHOperationError event) {
            // The parent is held only weakly, so if the tuple has been collected the error is
            // dropped.
            SCRATCHObservableCombineTuple<TCombinedEventType> parent = weakParent.get();
            if (parent != null) {
                parent.dispatchOnError(event);
            }
        }
    }
}
