/*
 * A text-input view model whose state lives in a delegated SimpleViewModel. Each getter reads, and
 * each setter writes, a field keyed by a TextInputViewModelMeta descriptor, while observation,
 * transactions, attach/detach and cancellation forward to that same delegate. Android data-binding
 * callbacks go through an adapter fed by observeAll(). Defaults for isEnabled and isHidden are
 * written into a transaction only where it holds none, and TransactionBuilder groups several field
 * writes into one FieldsTransaction that is applied at the end. equals and hashCode both defer to
 * the delegate, so two instances are equal when their delegates are.
 */
package com.pelranex.viewmodel.textfield;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class TextInputViewModelBase extends TextInputViewModel {
    /**
     * Declared before the adapter field so it is already assigned when the adapter's initializer
     * calls observeAll(); if the two declarations were swapped, that call would dereference null
     * during construction.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    // This is a proxy object when adding an Android onPropertyChangedCallback observable.
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Nonnull
    public TextInputViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (getTextField() == null) {
            nullNonnullFields.add("textField");
        }
        if (getClearButton() == null) {
            nullNonnullFields.add("clearButton");
        }
        if (isEnabled() == null) {
            nullNonnullFields.add("isEnabled");
        }
        if (isHidden() == null) {
            nullNonnullFields.add("isHidden");
        }
        // Throws only when at least one name was collected; an all-set model passes through
        // unchanged.
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    /**
     * Matches equals below, which also compares only the delegate, so equal instances always hash
     * alike.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(@Nonnull FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(@Nonnull List<? extends FieldInterface> fields) {
        //noinspection unchecked,rawtypes
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Returns a batch of pending writes; the caller must call apply() on it, as applyDefaults()
     * and TransactionBuilder do.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(@Nonnull FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(@Nonnull FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getField(@Nonnull FieldInterface<T> field) {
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

    /**
     * Any TextInputViewModelBase subclass counts as comparable, and equality rests solely on the
     * two delegates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextInputViewModelBase)) {
            return false;
        }
        TextInputViewModelBase that = (TextInputViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public TextFieldViewModel getTextField() {
        return getField(TextInputViewModelMeta.textField);
    }

    @Override
    @Nonnull
    public ButtonViewModel getClearButton() {
        return getField(TextInputViewModelMeta.clearButton);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(TextInputViewModelMeta.text);
    }

    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(TextInputViewModelMeta.isEnabled);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(TextInputViewModelMeta.isHidden);
    }

    public void setTextField(@Nonnull TextFieldViewModel textField) {
        updateField(TextInputViewModelMeta.textField, textField);
    }

    public void setClearButton(@Nonnull ButtonViewModel clearButton) {
        updateField(TextInputViewModelMeta.clearButton, clearButton);
    }

    @Override
    public void setText(@Nullable String text) {
        updateField(TextInputViewModelMeta.text, text);
    }

    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(TextInputViewModelMeta.isEnabled, isEnabled);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(TextInputViewModelMeta.isHidden, isHidden);
    }

    /**
     * Listeners attach to the adapter, which was built on observeAll(), so they hear changes to
     * any field of this model.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.addOnPropertyChangedCallback(listener);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.removeOnPropertyChangedCallback(listener);
    }

    /**
     * Writes a default only when the transaction reports null for that field, so values already
     * put into the same transaction win. isEnabled defaults to true and isHidden to false, each
     * produced by SCRATCHDefaultProviderBoolean from a map whose "value" entry holds the boolean.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // Set any provided default values
        if (transaction.get(TextInputViewModelMeta.isEnabled) == null) {
            Map parametric = SCRATCHMapBuilder.builder()
                .and("value", true)
                .build();
            transaction.put(TextInputViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parametric));
        }
        if (transaction.get(TextInputViewModelMeta.isHidden) == null) {
            Map parametric = SCRATCHMapBuilder.builder()
                .and("value", false)
                .build();
            transaction.put(TextInputViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parametric));
        }
    }

    /**
     * Opens a transaction, fills in the defaults and applies it in one step, then returns this for
     * chaining.
     */
    public TextInputViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Each call opens a separate transaction through updateFields(), so builders from two calls do
     * not share writes.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder textField(@Nonnull TextFieldViewModel textField) {
            _transaction.put(TextInputViewModelMeta.textField, textField);
            return this;
        }
        public TransactionBuilder clearButton(@Nonnull ButtonViewModel clearButton) {
            _transaction.put(TextInputViewModelMeta.clearButton, clearButton);
            return this;
        }
        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(TextInputViewModelMeta.text, text);
            return this;
        }
        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(TextInputViewModelMeta.isEnabled, isEnabled);
            return this;
        }
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(TextInputViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
