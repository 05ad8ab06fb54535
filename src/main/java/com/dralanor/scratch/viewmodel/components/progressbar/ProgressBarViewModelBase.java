/*
 * Implements a progress-bar view model with two required fields, progress and isHidden, stored in
 * a SimpleViewModel delegate and addressed through the PropertyField keys of
 * ProgressBarViewModelMeta. Single-field setters write through updateField, while Builder and
 * TransactionBuilder batch puts in one FieldsTransaction from updateFields and commit with apply.
 * Builder.build and applyDefaults() give both fields defaults when they are null, so a built
 * instance normally passes validateNonnull. Observation, lifecycle, equality and hashing are
 * forwarded to the delegate, and data-binding callbacks go through an adapter fed by observeAll.
 */
package com.dralanor.scratch.viewmodel.components.progressbar;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderDouble;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class ProgressBarViewModelBase implements ProgressBarViewModel {
    // SCRATCH:BEGIN:imports
    // SCRATCH:END:imports

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Relies on the delegate field being declared, and so initialized, first: observeAll() reads
     * it here during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    // SCRATCH:BEGIN:UNMANAGED_VARIABLES
    // SCRATCH:END:UNMANAGED_VARIABLES

    ProgressBarViewModelBase() {
    }

    /**
     * Checks both required fields and lists every null one, in the order progress then isHidden.
     * If neither was set nor defaulted, the message is "Null nonnull fields: progress, isHidden";
     * with both present it returns this.
     */
    @Nonnull
    public ProgressBarViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (this.getProgress() == null) {
            nullFields.add("progress");
        }
        if (this.isHidden() == null) {
            nullFields.add("isHidden");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    // SCRATCH:BEGIN:UNMANAGED_METHODS
    // SCRATCH:END:UNMANAGED_METHODS

    @Override
    public int hashCode() {
        // Delegated so that equal instances, whose delegates compare equal, also hash alike.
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
     * Synchronized on this instance, like cancel; the transaction it returns is where Builder,
     * TransactionBuilder and applyDefaults() put their values.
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

    /**
     * Final so the delegate's attach handling cannot be overridden; custom steps go in through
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
    public boolean equals(Object other) {
        if (this == other) { return true; }
        // Subclass instances pass the instanceof test; equality is then decided solely by the
        // delegates.
        if (!(other instanceof ProgressBarViewModelBase)) { return false; }
        ProgressBarViewModelBase otherProgressBarViewModel = (ProgressBarViewModelBase) other;
        return simpleViewModelDelegate.equals(otherProgressBarViewModel.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public Double getProgress() {
        return getField(ProgressBarViewModelMeta.progress);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(ProgressBarViewModelMeta.isHidden);
    }

    public void setProgress(@Nonnull Double progress) {
        // SCRATCH:BEGIN:setProgress
        // SCRATCH:END:setProgress
        updateField(ProgressBarViewModelMeta.progress, progress);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        // SCRATCH:BEGIN:setIsHidden
        // SCRATCH:END:setIsHidden
        updateField(ProgressBarViewModelMeta.isHidden, isHidden);
    }

    // Implement the Android Observable interface methods
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Each field is checked on its own, so one explicit value does not block the other's default:
     * builder().progress(0.5).build() keeps 0.5 and only isHidden receives a default.
     */
    public void applyDefaults(final FieldsTransaction transaction) {
        // SCRATCH:BEGIN:applyDefaults
        // SCRATCH:END:applyDefaults

        if (transaction.get(ProgressBarViewModelMeta.progress) == null) {
            final Map<String, Object> params =
                SCRATCHMapBuilder.builder()
                    .and("value", 0.0)
                    .build();
            // The progress default is built by SCRATCHDefaultProviderDouble from a "value" entry
            // of 0.0 and put into the caller's transaction.
            transaction.put(ProgressBarViewModelMeta.progress, new SCRATCHDefaultProviderDouble().provide(Double.class, params));
        }
        if (transaction.get(ProgressBarViewModelMeta.isHidden) == null) {
            final Map<String, Object> params =
                SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            // isHidden gets its default from SCRATCHDefaultProviderBoolean with a "value" entry of
            // false, in the same transaction.
            transaction.put(ProgressBarViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
    }

    // SCRATCH:BEGIN:UNMANAGED_INITIALIZERS
    // SCRATCH:END:UNMANAGED_INITIALIZERS

    public ProgressBarViewModelBase applyDefaults() {
        // Uses a transaction of its own, so defaults are committed at once; returns this for
        // chaining.
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds a new instance and a transaction opened in the constructor; setter calls only put into
     * that transaction until build commits it.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final ProgressBarViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new ProgressBarViewModelBase();
            _transaction = _instance.updateFields();
        }

        public Builder progress(@Nonnull Double progress) {
            _transaction.put(ProgressBarViewModelMeta.progress, progress);
            return this;
        }
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ProgressBarViewModelMeta.isHidden, isHidden);
            return this;
        }


        @Nonnull
        public ProgressBarViewModelBase build() {
            // Running applyDefaults before apply puts any missing progress or isHidden into the
            // same single commit.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction on an existing model; it fills in no defaults, and nothing takes effect
     * until apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /*package*/ TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder progress(@Nonnull Double progress) {
            _transaction.put(ProgressBarViewModelMeta.progress, progress);
            return this;
        }
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ProgressBarViewModelMeta.isHidden, isHidden);
            return this;
        }


        public void apply() {
            _transaction.apply();
        }
    }

    // SCRATCH:BEGIN:UNMANAGED_GETTERS
    // SCRATCH:END:UNMANAGED_GETTERS
    // SCRATCH:BEGIN:UNMANAGED_SETTERS
    // SCRATCH:END:UNMANAGED_SETTERS
    // SCRATCH:BEGIN:UNMANAGED_WITHXXX_METHODS
    // SCRATCH:END:UNMANAGED_WITHXXX_METHODS
    // SCRATCH:BEGIN:UNMANAGED_CLASSES
    // SCRATCH:END:UNMANAGED_CLASSES

}
