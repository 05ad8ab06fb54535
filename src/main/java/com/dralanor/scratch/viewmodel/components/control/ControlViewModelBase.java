/*
 * Implements a control view model holding two Boolean fields, isEnabled and isHidden, by
 * delegating storage, observation, transactions and lifecycle to a SimpleViewModel. Android data
 * binding observes it through an adapter created in the constructor from observeAll. Builder
 * collects values in one FieldsTransaction, fills absent fields with defaults (isEnabled true,
 * isHidden false) and applies once; afterwards fields change through the setters, a
 * TransactionBuilder or updateFields. Both fields use ControlViewModelMeta descriptors, not those
 * of ComponentViewModelMeta.
 */
package com.dralanor.scratch.viewmodel.components.control;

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
public class ControlViewModelBase implements ControlViewModel {

    /**
     * Sole holder of field values; equality and hashing depend only on this delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so other packages get instances from builder(); the adapter exists before
     * any field is staged.
     */
    ControlViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(
                this,
                this.observeAll()
        );
    }

    /**
     * Checks both fields and lists every null one in that order, e.g. "Null nonnull fields:
     * isEnabled, isHidden" when neither was set; returns this when all are present.
     */
    @Nonnull
    public ControlViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (this.isEnabled() == null) {
            nullFields.add("isEnabled");
        }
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
     * Every call opens a separate transaction; its puts take effect through apply(), as in
     * Builder.build.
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
     * Final, so subclasses cannot override it; custom attach work goes to the delegate via
     * setAttachRunnable.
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
        // A subclass instance with an equal delegate also compares equal here.
        if (!(o instanceof ControlViewModelBase)) {
            return false;
        }
        ControlViewModelBase that = (ControlViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);

    }

    /**
     * Builder.build fills this with true when not given; validateNonnull reports it if null.
     */
    @Nonnull
    @Override
    public Boolean isEnabled() {
        return getField(ControlViewModelMeta.isEnabled);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(ControlViewModelMeta.isHidden);
    }

    /**
     * Each setter commits one field at a time; use startTransaction to change both fields in one
     * apply.
     */
    public void setIsEnabled(@Nonnull Boolean value) {
        updateField(ControlViewModelMeta.isEnabled, value);
    }

    public void setIsHidden(@Nonnull Boolean value) {
        updateField(ControlViewModelMeta.isHidden, value);


    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Binding callbacks go to the adapter, which was created from observeAll().
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        // Each field is filled only when the transaction holds null for it, keeping values the
        // caller put.
        if (fieldsTransaction.get(ControlViewModelMeta.isEnabled) == null) {
            // The "value" entry selects the Boolean that SCRATCHDefaultProviderBoolean provides:
            // true for isEnabled.
            Map<String, Object> defaultParams = SCRATCHMapBuilder.<String, Object>builder().and("value", true).build();
            fieldsTransaction.put(ControlViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultParams));
        }
        if (fieldsTransaction.get(ControlViewModelMeta.isHidden) == null) {
            // Here the provider is given false, so hidden defaults to off.
            Map<String, Object> defaultParams = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            fieldsTransaction.put(ControlViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultParams));
        }
    }

    /**
     * Fills defaults in a fresh transaction and commits it immediately; returns this.
     */
    public ControlViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();
        return this;
    }

    /**
     * Nothing staged on the returned builder is committed until its apply().
     */
    public ControlViewModelBase.TransactionBuilder startTransaction() {
        return new ControlViewModelBase.TransactionBuilder(this.updateFields());
    }

    @Nonnull
    public static ControlViewModelBase.Builder builder() {
        return new ControlViewModelBase.Builder();
    }

    @SCRATCHBuilderCheck({})
    public static class Builder {
        // One instance and one open transaction per Builder; repeated build() calls return that
        // same instance.
        private final ControlViewModelBase _instance = new ControlViewModelBase();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        public ControlViewModelBase.Builder isEnabled(@Nonnull Boolean value) {
            _transaction.put(ControlViewModelMeta.isEnabled, value);
            return this;
        }

        public ControlViewModelBase.Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(ControlViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public ControlViewModelBase build() {
            // Defaults go in before apply so one commit carries every field; e.g.
            // builder().isHidden(true).build() yields isEnabled true and isHidden true.
            _instance.applyDefaults(_transaction);
            _transaction.apply();

            return _instance;
        }
    }

    /**
     * Setters only stage values in the wrapped transaction and return this for chaining.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public ControlViewModelBase.TransactionBuilder isEnabled(@Nonnull Boolean value) {
            _transaction.put(ControlViewModelMeta.isEnabled, value);
            return this;
        }

        public ControlViewModelBase.TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(ControlViewModelMeta.isHidden, value);
            return this;
        }

        /**
         * Commits every value staged through this builder together.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
