/*
 * Backs the spotlight view model with a field store held in a SimpleViewModel delegate. Reads,
 * writes, observation, lifecycle calls, hashing and equality are all forwarded to that delegate.
 * The single targets field is addressed through SpotlightViewModelMeta.targets. It can be written
 * directly with setTargets, or staged on a FieldsTransaction from startTransaction and committed
 * by apply. An adapter built in the constructor serves the Android data-binding callback methods
 * from the delegate's all-fields observable.
 */
package com.pelranex.viewmodel.spotlight;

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
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

abstract public class SpotlightViewModelBase extends com.pelranex.viewmodel.spotlight.SpotlightViewModel {
    /**
     * Initialized as a field, so it already exists when the constructor body calls observeAll to
     * build the adapter.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public SpotlightViewModelBase() {
        // Hands the adapter the observable over all fields, which backs the add and remove
        // property-changed callback methods below.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Collects the names of nonnull fields that read as null and throws
     * SCRATCHModelNullFieldException listing them, comma-joined. For example, a null targets gives
     * "Null nonnull fields: targets". Returns this when nothing is null.
     */
    @Nonnull
    public com.pelranex.viewmodel.spotlight.SpotlightViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (getTargets() == null) nullFields.add("targets");
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Hash and equality both defer to the delegate, so two view models whose delegates are equal
     * also hash alike.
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
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a batch of field writes on the delegate; applyDefaults and TransactionBuilder commit
     * such a batch by calling its apply.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> key, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(key, value);
    }

    public <T> void updateField(FieldInterface<T> key, T value) {
        simpleViewModelDelegate.updateField(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getField(FieldInterface<T> key) {
        return simpleViewModelDelegate.getField(key);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot override attach or detach; both only forward to the delegate.
     */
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Accepts any SpotlightViewModelBase subclass, so instances of different subclasses
        // compare by their delegates alone.
        if (!(obj instanceof SpotlightViewModelBase)) {
            return false;
        }
        SpotlightViewModelBase baseViewModel = (SpotlightViewModelBase) obj;
        return simpleViewModelDelegate.equals(baseViewModel.simpleViewModelDelegate);
    }

    // Non-nullable
    @Override
    @Nonnull
    public List<SpotlightTargetViewModel> getTargets() {
        // The Nonnull contract depends on a list having been stored first, by setTargets or a
        // transaction; validateNonnull reports it when it is null.
        return getField(SpotlightViewModelMeta.targets);
    }

    // Non-nullable
    public void setTargets(@Nonnull List<SpotlightTargetViewModel> targets) {
        updateField(SpotlightViewModelMeta.targets, targets);
    }


    /**
     * Callbacks go to the adapter, which is fed by observeAll, so they concern changes to any
     * field of the delegate.
     */
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Opens one transaction, lets applyDefaults(transaction) stage values on it, then applies it
     * once so that all defaults land together; returns this for chaining.
     */
    public com.pelranex.viewmodel.spotlight.SpotlightViewModelBase applyDefaults() {
        FieldsTransaction transaction = this.updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public com.pelranex.viewmodel.spotlight.SpotlightViewModelBase.TransactionBuilder startTransaction() {
        return new com.pelranex.viewmodel.spotlight.SpotlightViewModelBase.TransactionBuilder(this.updateFields());
    }

    /**
     * Stages nothing here, so applyDefaults() commits an empty transaction unless a subclass
     * overrides this.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Fluent wrapper over one FieldsTransaction: targets only stages a value and apply commits it.
     * The package-private constructor means callers get instances from startTransaction.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public com.pelranex.viewmodel.spotlight.SpotlightViewModelBase.TransactionBuilder targets(@Nonnull List<SpotlightTargetViewModel> targets) {
            _transaction.put(SpotlightViewModelMeta.targets, targets);
            return this;
        }


        /**
         * Commits the staged values. For example, initialize chains targets(buildTargets()) and
         * then apply.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
