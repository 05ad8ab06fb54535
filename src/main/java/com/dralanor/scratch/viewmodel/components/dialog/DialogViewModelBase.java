/*
 * Implements the dialog view model by forwarding storage, observation, transactions and
 * attach/detach to a private SimpleViewModel. The five child view model fields are keyed by
 * DialogViewModelMeta's PropertyField constants. Getters read through getField, and setters write
 * one field each through updateField. Builder and TransactionBuilder put values into a
 * FieldsTransaction from updateFields and commit them with apply. None of the fields is declared
 * nonnull and none gets a default, so validation and defaulting have nothing to act on.
 */
package com.dralanor.scratch.viewmodel.components.dialog;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * With no constructor declared, Java supplies a public no-argument one. Unlike
 * SwitchViewModelBase, a dialog can therefore be made with new as well as through builder().
 */
public class DialogViewModelBase implements DialogViewModel {
    
    /**
     * Holds all field state. It must stay declared above the initializer below, which calls
     * observeAll on it while the object is being built.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Runs after the delegate's field initializer and before any constructor body. The adapter is
     * tied to this object and to the observeAll() observable, and the callback methods below
     * register on it.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter; {
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());
    }
    
    @Nonnull
    public DialogViewModel validateNonnull() {
        // No field is checked here, so the list stays empty and this is always returned.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }
    
    @Override
    public int hashCode() {
        // Hashes the delegate to match equals, which compares delegates. Equal dialogs therefore
        // share a hash code as long as SimpleViewModel keeps its own pair consistent.
        return simpleViewModelDelegate.hashCode();
    }
    
    
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }
    
    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> field) {
        return simpleViewModelDelegate.observe(field);
    }
    
    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }
    
    /**
     * Synchronized on this object, as is cancel(). The returned transaction is what
     * applyDefaults(), Builder and TransactionBuilder fill and commit through apply().
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }
    
    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }
    
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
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
    
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }
    
    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }
    
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than an exact class match, so a subclass instance can equal a
        // plain DialogViewModelBase when their delegates are equal.
        if (!(o instanceof DialogViewModelBase)) {
            return false;
        }
        DialogViewModelBase other = (DialogViewModelBase) o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }
    
    @Override
    public ImageViewModel headerImage() {
        // Children are stored as whole field values. A setter such as setHeaderImage replaces the
        // entire child object rather than editing the current one.
        return getField(DialogViewModelMeta.headerImage);
    }
    
    @Override
    public LabelViewModel titleLabel() {
        return getField(DialogViewModelMeta.titleLabel);
    }
    
    @Override
    public LabelViewModel messageLabel() {
        return getField(DialogViewModelMeta.messageLabel);
    }
    
    @Override
    public ButtonViewModel confirmButton() {
        return getField(DialogViewModelMeta.confirmButton);
    }
    
    @Override
    public ButtonViewModel cancelButton() {
        return getField(DialogViewModelMeta.cancelButton);
    }
    
    public void setHeaderImage(ImageViewModel value) {
        updateField(DialogViewModelMeta.headerImage, value);
    }
    
    public void setTitleLabel(LabelViewModel value) {
        updateField(DialogViewModelMeta.titleLabel, value);
    }
    
    public void setMessageLabel(LabelViewModel value) {
        updateField(DialogViewModelMeta.messageLabel, value);
    }
    
    public void setConfirmButton(ButtonViewModel value) {
        updateField(DialogViewModelMeta.confirmButton, value);
    }
    
    public void setCancelButton(ButtonViewModel value) {
        updateField(DialogViewModelMeta.cancelButton, value);
    }
    
    
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks register on the adapter, not the delegate, so they follow what the adapter
        // does with the observeAll() observable.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }
    
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
    
    /**
     * No dialog field has a default, so the transaction is left as given. As a result, build() and
     * applyDefaults() just commit what was put.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        
    }
    
    public DialogViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }
    /**
     * The instance and its transaction are created up front. The setters only put values into that
     * transaction, and build() alone applies it.
     */
    public static class Builder {
        private final DialogViewModelBase _instance;
        private final FieldsTransaction _transaction;
        
        Builder() {
            _instance = new DialogViewModelBase();
            _transaction = _instance.updateFields();
        }
        public Builder headerImage(ImageViewModel value) {
            _transaction.put(DialogViewModelMeta.headerImage, value);
            return this;
        }
        public Builder titleLabel(LabelViewModel value) {
            _transaction.put(DialogViewModelMeta.titleLabel, value);
            return this;
        }
        public Builder messageLabel(LabelViewModel value) {
            _transaction.put(DialogViewModelMeta.messageLabel, value);
            return this;
        }
        public Builder confirmButton(ButtonViewModel value) {
            _transaction.put(DialogViewModelMeta.confirmButton, value);
            return this;
        }
        public Builder cancelButton(ButtonViewModel value) {
            _transaction.put(DialogViewModelMeta.cancelButton, value);
            return this;
        }
        
        @Nonnull
        public DialogViewModelBase build() {
            // Runs applyDefaults before apply, as SwitchViewModelBase does. Every build() on one
            // Builder returns the same instance.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
    
    
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Wraps a transaction from startTransaction(). Its setters only put values, and apply()
     * commits them without any defaulting step.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;
        
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }
        public TransactionBuilder headerImage(ImageViewModel value) {
            _transaction.put(DialogViewModelMeta.headerImage, value);
            return this;
        }
        public TransactionBuilder titleLabel(LabelViewModel value) {
            _transaction.put(DialogViewModelMeta.titleLabel, value);
            return this;
        }
        public TransactionBuilder messageLabel(LabelViewModel value) {
            _transaction.put(DialogViewModelMeta.messageLabel, value);
            return this;
        }
        public TransactionBuilder confirmButton(ButtonViewModel value) {
            _transaction.put(DialogViewModelMeta.confirmButton, value);
            return this;
        }
        public TransactionBuilder cancelButton(ButtonViewModel value) {
            _transaction.put(DialogViewModelMeta.cancelButton, value);
            return this;
        }
        
        public void apply() {
            _transaction.apply();
        }
    }
    
    
    /**
     * Each call opens a fresh transaction through updateFields(), committed only when apply() is
     * called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
