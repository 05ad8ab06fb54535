/*
 * Implements a label view model whose fields (text, textColor, isHidden) are stored in a
 * SimpleViewModel delegate and addressed through the static PropertyField keys of
 * LabelViewModelMeta. Getters read one field with getField and setters write one with updateField,
 * while Builder and TransactionBuilder collect several puts in one FieldsTransaction taken from
 * updateFields and commit them with apply. Builder.build runs applyDefaults on that same
 * transaction before applying, so fields left null get defaults in the same commit. Observation,
 * lifecycle, equality and hashing are forwarded to the delegate, and Android data-binding
 * callbacks go through an adapter fed by observeAll.
 */
package com.dralanor.scratch.viewmodel.components.label;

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
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class LabelViewModelBase implements LabelViewModel {
    // SCRATCH:BEGIN:imports
    // SCRATCH:END:imports

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Instance fields initialize in textual order, so this line depends on simpleViewModelDelegate
     * being declared above it: observeAll() reads the delegate, which would still be null if the
     * two lines were swapped.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    // SCRATCH:BEGIN:UNMANAGED_VARIABLES
    // SCRATCH:END:UNMANAGED_VARIABLES

    LabelViewModelBase() {
    }

    /**
     * Gathers the names of every required field that is null and reports them in one exception;
     * text and textColor are nullable and not checked. If isHidden was never set or defaulted, the
     * message is "Null nonnull fields: isHidden"; otherwise this is returned unchanged.
     */
    @Nonnull
    public LabelViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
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
        // Delegated so hashing stays consistent with equals, which also compares only the
        // delegates.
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
     * Synchronized on this instance, as is cancel, while the other forwarding methods are not;
     * Builder, TransactionBuilder and applyDefaults() all obtain their transaction here.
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
     * Final, so subclasses cannot replace the delegate's handling; extra work is passed in through
     * setAttachRunnable and setDetachRunnable instead.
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
        // The instanceof test lets subclass instances match; the result then rests wholly on the
        // delegates' equals.
        if (!(other instanceof LabelViewModelBase)) { return false; }
        LabelViewModelBase otherLabelViewModel = (LabelViewModelBase) other;
        return simpleViewModelDelegate.equals(otherLabelViewModel.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(LabelViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(LabelViewModelMeta.textColor);
    }

    /**
     * LabelViewModel does not declare isHidden, so this overrides it from the ComponentViewModel
     * hierarchy.
     */
    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(LabelViewModelMeta.isHidden);
    }

    public void setText(@Nullable String text) {
        // SCRATCH:BEGIN:setText
        // SCRATCH:END:setText
        updateField(LabelViewModelMeta.text, text);
    }

    public void setTextColor(@Nullable Color textColor) {
        // SCRATCH:BEGIN:setTextColor
        // SCRATCH:END:setTextColor
        updateField(LabelViewModelMeta.textColor, textColor);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        // SCRATCH:BEGIN:setIsHidden
        // SCRATCH:END:setIsHidden
        updateField(LabelViewModelMeta.isHidden, isHidden);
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
     * Fills only fields the transaction reports as null, so values a builder already put are kept.
     * isHidden is the only field with a default; text and textColor stay null when unset.
     */
    public void applyDefaults(final FieldsTransaction transaction) {
        // SCRATCH:BEGIN:applyDefaults
        // SCRATCH:END:applyDefaults

        if (transaction.get(LabelViewModelMeta.isHidden) == null) {
            final Map<String, Object> params =
                SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            // The default comes from SCRATCHDefaultProviderBoolean given a "value" entry of false,
            // and is put into the caller's transaction so it commits with the caller's changes.
            transaction.put(LabelViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
    }

    // SCRATCH:BEGIN:UNMANAGED_INITIALIZERS
    // SCRATCH:END:UNMANAGED_INITIALIZERS

    public LabelViewModelBase applyDefaults() {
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
     * The constructor creates the instance and opens its transaction; each setter only puts into
     * it, so nothing reaches the instance until build. For builder().text("Hi").build(), text is
     * put, applyDefaults adds isHidden because it is still null, and one apply commits both.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final LabelViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new LabelViewModelBase();
            _transaction = _instance.updateFields();
        }

        public Builder text(@Nullable String text) {
            _transaction.put(LabelViewModelMeta.text, text);
            return this;
        }
        public Builder textColor(@Nullable Color textColor) {
            _transaction.put(LabelViewModelMeta.textColor, textColor);
            return this;
        }
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(LabelViewModelMeta.isHidden, isHidden);
            return this;
        }


        @Nonnull
        public LabelViewModelBase build() {
            // Defaults are added before apply so they land in the same commit as the values set on
            // the builder.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Batches changes to an existing model; unlike Builder it fills in no defaults, and the puts
     * take effect only when apply is called.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /*package*/ TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(LabelViewModelMeta.text, text);
            return this;
        }
        public TransactionBuilder textColor(@Nullable Color textColor) {
            _transaction.put(LabelViewModelMeta.textColor, textColor);
            return this;
        }
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(LabelViewModelMeta.isHidden, isHidden);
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
