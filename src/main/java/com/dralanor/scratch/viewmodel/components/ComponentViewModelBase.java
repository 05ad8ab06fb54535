/*
 * Implements a component view model with one Boolean field, isHidden, by forwarding field storage,
 * observation, transactions and lifecycle to a SimpleViewModel delegate. An adapter built at
 * construction from the delegate's observeAll stream serves Android data-binding property
 * callbacks. New instances come from Builder, which stages values in one FieldsTransaction, fills
 * missing ones with defaults (isHidden false) and applies it once. Later changes go through
 * setIsHidden, a TransactionBuilder from startTransaction, or updateFields directly.
 */
package com.dralanor.scratch.viewmodel.components;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class ComponentViewModelBase implements ComponentViewModel {

    /**
     * All field state lives in this delegate; equals and hashCode look only at it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so code outside this package creates instances through builder(); the
     * adapter is built here, before the builder puts any field.
     */
    ComponentViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(
                this,
                this.observeAll()
        );
    }

    /**
     * Gathers every null non-null field and throws once naming them, e.g. "Null nonnull fields:
     * isHidden"; otherwise returns this for chaining.
     */
    @Nonnull
    public ComponentViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (this.isHidden() == null) {
            nullFields.add("isHidden");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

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
     * Opens a new transaction on the delegate; values put into it are committed by its apply(), as
     * Builder.build and applyDefaults() do.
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

    /**
     * Final, so subclasses cannot override it; extra work is handed to the delegate through
     * setAttachRunnable instead.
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance compare equal when its delegate is equal.
        if (!(o instanceof ComponentViewModelBase)) {
            return false;
        }
        ComponentViewModelBase that = (ComponentViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);

    }

    /**
     * Instances from Builder.build have this filled by applyDefaults; validateNonnull checks it
     * for null.
     */
    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(ComponentViewModelMeta.isHidden);
    }

    /**
     * Updates one field through the delegate; startTransaction groups several changes into one
     * apply.
     */
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(ComponentViewModelMeta.isHidden, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Callbacks are registered on the adapter rather than the delegate; the adapter was built
        // from observeAll().
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        // Fills only fields still null in the transaction, so a value the caller already put is
        // kept.
        if (fieldsTransaction.get(ComponentViewModelMeta.isHidden) == null) {
            // The "value" entry tells SCRATCHDefaultProviderBoolean which Boolean to provide, here
            // false.
            Map<String, Object> defaultParams = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            fieldsTransaction.put(ComponentViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultParams));
        }
    }

    /**
     * Runs applyDefaults in its own transaction and commits it at once; returns this for chaining.
     */
    public ComponentViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();
        return this;
    }

    /**
     * Changes made through the returned builder are committed when its apply() is called.
     */
    public ComponentViewModelBase.TransactionBuilder startTransaction() {
        return new ComponentViewModelBase.TransactionBuilder(this.updateFields());
    }

    @Nonnull
    public static ComponentViewModelBase.Builder builder() {
        return new ComponentViewModelBase.Builder();
    }

    @SCRATCHBuilderCheck({})
    public static class Builder {
        // Each Builder owns one instance and one transaction on it, so every build() call returns
        // that same instance.
        private final ComponentViewModelBase _instance = new ComponentViewModelBase();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        public ComponentViewModelBase.Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(ComponentViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public ComponentViewModelBase build() {
            // Defaults go into the transaction before apply, so one commit holds both given and
            // default values; e.g. builder().build() yields isHidden false.
            _instance.applyDefaults(_transaction);
            _transaction.apply();

            return _instance;
        }
    }

    /**
     * Setters only put values into the wrapped transaction; apply() commits them together.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public ComponentViewModelBase.TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(ComponentViewModelMeta.isHidden, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
