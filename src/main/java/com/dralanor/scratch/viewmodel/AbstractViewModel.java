/*
 * Keeps a view model's state as immutable Fields snapshots pushed through one observable, and
 * exposes that state for one field, for a subset of fields or whole. Writes go through
 * updateFields, which hands out a shared transaction layered over the latest snapshot and
 * publishes it when applied. cancel tears everything down only once, and a count of attached views
 * runs the doAttach and doDetach hooks.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractViewModel implements ViewModel {

    /**
     * The constructor seeds this with an empty FieldsImpl, so every transaction has a snapshot to
     * layer on.
     */
    private SCRATCHObservableImpl<Fields> fieldsObservable = new SCRATCHObservableImpl<>(true);
    private ReusableFieldsTransaction reusableTransaction = null;
    protected SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    public final AtomicInteger numberOfAttachedViews = new AtomicInteger(0);
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public AbstractViewModel() {
        fieldsObservable.notifyEvent(new FieldsImpl(null));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AbstractViewModel that = (AbstractViewModel) o;

        // Equality and hashCode follow the flattened contents of the current snapshot, so both
        // change whenever fields are applied.
        Fields fields = fieldsObservable.getLastResult();
        Fields thatFields = that.fieldsObservable.getLastResult();
        return fields != null && fields.equals(thatFields);
    }

    @Override
    public int hashCode() {
        Fields fields = fieldsObservable.getLastResult();
        return fields != null ? fields.hashCode() : super.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> field) {
        // Each snapshot is mapped to this one field's value and repeats are dropped, so
        // subscribers see only changes to that field.
        return fieldsObservable
                .map(new SCRATCHFunction<Fields, T>() {
                    @Override
                    public T apply(Fields fields) {
                        return fields.get(field);
                    }
                })
                .distinctUntilChanged();
    }

    @Override
    public SCRATCHObservable<Fields> observe(final List<? extends FieldInterface> fields) {
        return fieldsObservable.map(new SCRATCHFunction<Fields, Fields>() {
            @Override
            public Fields apply(Fields allFields) {
                // Only the requested fields are copied, so distinctUntilChanged drops snapshots in
                // which only other fields changed.
                return new FieldsImpl(allFields, fields);
            }
        })
                .distinctUntilChanged();
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return fieldsObservable;
    }

    public synchronized FieldsTransaction updateFields() {
        // While the last transaction is still unapplied, reuse raises its holder count and returns
        // it, so nested updateFields calls share one transaction that publishes once. Otherwise a
        // new transaction is layered on the latest snapshot.
        ReusableFieldsTransaction newTransaction = reusableTransaction == null ? null : reusableTransaction.reuse();
        newTransaction = newTransaction == null ? new ReusableFieldsTransaction(fieldsObservable) : newTransaction;
        reusableTransaction = newTransaction;
        return newTransaction;
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        updateFields()
                .cancelAndReplaceField(field, value)
                .apply();
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        updateFields()
                .put(field, value)
                .apply();
    }

    public <T> T getField(FieldInterface<T> field) {
        // Reads the last published snapshot, so values held in an unapplied transaction are not
        // visible here.
        Fields fields = fieldsObservable.getLastResult();
        return fields == null ? null : fields.get(field);
    }

    @Override
    public synchronized void cancel() {
        // compareAndSet makes the teardown run only once.
        if (cancelled.compareAndSet(false, true)) {
            subscriptionManager.cancel();
            Fields fields = fieldsObservable.getLastResult();
            if (fields instanceof FieldsImpl) {
                ((FieldsImpl) fields).cancelAllChilds();
            }
            // The pending transaction's later apply becomes a no-op. The replacement makes every
            // later write through updateFields be ignored.
            if (reusableTransaction != null) {
                reusableTransaction.cancel();
            }
            reusableTransaction = new CancelledReusableFieldsTransaction();
            fieldsObservable.dispatchOnCompleted();
        }
    }

    @Override
    public final void attach() {
        // The hooks run only on the 0-to-1 and 1-to-0 transitions, so calls to attach and detach
        // must be made in pairs.
        if (numberOfAttachedViews.incrementAndGet() == 1) {
            doAttach();
        }
    }

    @Override
    public final void detach() {
        if (numberOfAttachedViews.decrementAndGet() == 0) {
            doDetach();
        }
    }

    public void doAttach() {

    }

    public void doDetach() {

    }
}
