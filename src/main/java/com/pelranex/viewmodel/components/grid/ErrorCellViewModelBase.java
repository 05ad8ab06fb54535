/*
 * Implements the error cell model by keeping title, message and identifier in a SimpleViewModel
 * delegate. Reads, writes, observation, lifecycle, equality and hashing are all forwarded to that
 * delegate. Setters update one field each, while startTransaction wraps updateFields in a
 * TransactionBuilder so several fields can be put and then committed by one apply call. An Android
 * data-binding adapter built over observeAll exposes the same changes to data-binding callbacks.
 * validateNonnull checks afterwards that the three required fields were actually filled.
 */
package com.pelranex.viewmodel.components.grid;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class ErrorCellViewModelBase extends ErrorCellViewModel {
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    // Android observable adapter
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Fluent wrapper over an open FieldsTransaction: each method puts one field and returns the
     * builder, and nothing is committed until apply. The constructor is package-private, so
     * outside code gets a builder through startTransaction.
     */
    public static
    class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder title(@Nonnull LabelViewModel title) {
            this._transaction.put(ErrorCellViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder message(@Nonnull LabelViewModel message) {
            this._transaction.put(ErrorCellViewModelMeta.message, message);
            return this;
        }

        public TransactionBuilder identifier(@Nonnull Object identifier) {
            this._transaction.put(ErrorCellViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            this._transaction.apply();
        }
    }

    public
    @Nonnull
    ErrorCellViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getTitle() == null) {
            nullFields.add("title");
        }
        if (getMessage() == null) {
            nullFields.add("message");
        }
        if (getIdentifier() == null) {
            nullFields.add("identifier");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Hashing and equals both defer to the delegate, which keeps them consistent with each other.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> selectedFields) {
        return simpleViewModelDelegate.observe(selectedFields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a transaction on the delegate. It is synchronized on this instance, as cancel is, so
     * those two calls cannot interleave on the same view model.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.cancelAndReplaceField(field, newValue);
    }

    public <T> void updateField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.updateField(field, newValue);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable onAttachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(onAttachRunnable);
    }

    public void setDetachRunnable(Runnable onDetachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(onDetachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The check is on this base class rather than on ErrorCellViewModel, so subclasses of
        // ErrorCellViewModel that do not extend this base never compare equal to it.
        if (!(o instanceof ErrorCellViewModelBase)) {
            return false;
        }

        ErrorCellViewModelBase that = (ErrorCellViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public LabelViewModel getTitle() {
        return getField(ErrorCellViewModelMeta.title);
    }

    @Override
    @Nonnull
    public LabelViewModel getMessage() {
        return getField(ErrorCellViewModelMeta.message);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        return getField(ErrorCellViewModelMeta.identifier);
    }

    public void setTitle(@Nonnull LabelViewModel title) {
        updateField(ErrorCellViewModelMeta.title, title);
    }

    public void setMessage(@Nonnull LabelViewModel message) {
        updateField(ErrorCellViewModelMeta.message, message);
    }

    public void setIdentifier(@Nonnull Object identifier) {
        updateField(ErrorCellViewModelMeta.identifier, identifier);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.addOnPropertyChangedCallback(listener);
    }
    
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.removeOnPropertyChangedCallback(listener);
    }

    /**
     * Hook for putting default values into a transaction before it is applied. It adds nothing
     * here, and subclasses may override it.
     */
    public void applyDefaults(FieldsTransaction transaction) {

    }

    /**
     * Opens a transaction, lets applyDefaults fill it and commits it, then returns this so the
     * call can be chained.
     */
    public ErrorCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Start the transaction to update field values. You must terminate your transaction with {@link
     * TransactionBuilder#apply()}.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
