/*
 * A transaction that ignores every write and every apply, which cancel installs so that writes to
 * a cancelled view model do nothing. Its reuse returns itself, so updateFields never builds a live
 * transaction again.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHObservableImpl;

public class CancelledReusableFieldsTransaction extends ReusableFieldsTransaction {

    CancelledReusableFieldsTransaction() {
        super(new SCRATCHObservableImpl<>(true));
    }

    @Override
    public synchronized void apply() {
        // Do nothing
    }

    @Override
    public synchronized ReusableFieldsTransaction reuse() {
        return this;
    }

    @Override
    public <T> FieldsTransaction cancelAndReplaceField(FieldInterface<T> field, T value) {
        return this;
    }

    @Override
    public <T> FieldsTransaction put(FieldInterface<T> field, T value) {
        return this;
    }
}
