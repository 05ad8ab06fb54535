/*
 * A transaction shared by nested writers: each holder adds one to a count, and only the apply that
 * brings the count to zero publishes. After that, put and apply throw, and cancel turns any later
 * apply into a no-op.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHObservableImpl;

import java.util.concurrent.atomic.AtomicInteger;

public class ReusableFieldsTransaction extends FieldsTransaction {

    public class TransactionAlreadyApplyedException extends RuntimeException { }

    private boolean cancelled;
    public final AtomicInteger numberOfTransaction = new AtomicInteger(1);

    public ReusableFieldsTransaction(SCRATCHObservableImpl<Fields> observable) {
        super(observable);
    }

    private boolean canReuse() {
        return numberOfTransaction.get() > 0;
    }

    @Override
    public <T> FieldsTransaction put(FieldInterface<T> field, T value) {
        throwIfCannotReuse();
        return super.put(field, value);
    }

    @Override
    public synchronized void apply() {
        // The cancelled flag is checked before the count, so a cancelled transaction never throws
        // on apply.
        if (cancelled) {
            return;
        }
        throwIfCannotReuse();
        // Example: updateFields sets the count to 1 and a nested updateFields raises it to 2. The
        // inner apply leaves 1 and publishes nothing, then the outer apply reaches 0 and publishes
        // both writes.
        if (numberOfTransaction.decrementAndGet() == 0) {
            super.apply();
        }
    }

    public synchronized ReusableFieldsTransaction reuse() {
        if (canReuse()) {
            numberOfTransaction.incrementAndGet();
            return this;
        }
        return null;
    }

    private void throwIfCannotReuse() {
        if (!canReuse()) {
            throw new TransactionAlreadyApplyedException();
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
