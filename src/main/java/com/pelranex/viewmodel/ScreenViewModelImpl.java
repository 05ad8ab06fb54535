/*
 * A screen view model whose state lives in a SimpleViewModel delegate, keyed by the title,
 * isLoading and isBlockingLoading fields from ScreenViewModelMeta. Getters, setters, observe
 * calls, lifecycle calls, hashing and equality all forward to that delegate. An Android
 * data-binding adapter built over observeAll lets bound views follow changes. Fields are set one
 * at a time or grouped in a transaction from updateFields, which startTransaction wraps in a
 * fluent builder and applyDefaults fills with false loading flags.
 */
package com.pelranex.viewmodel;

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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ScreenViewModelImpl implements ScreenViewModel {
    /**
     * Must be declared before androidObservableAdapter. That field's initializer calls observeAll,
     * which reads this delegate, and Java runs field initializers in declaration order.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Built from observeAll at construction, so it follows every field of the delegate. The
     * property-changed callbacks added below are registered on this adapter.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    ScreenViewModelImpl() {
    }

    /**
     * Collects every missing flag before throwing, so a single exception names them all. For
     * example, with neither flag set the message is "Null nonnull fields: isLoading,
     * isBlockingLoading". title may be null and is not checked.
     */
    @Nonnull
    public ScreenViewModel validateNonnull() {
        final List<String> fieldNames = new ArrayList<>();
        if (isLoading() == null) {
            fieldNames.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            fieldNames.add("isBlockingLoading");
        }
        if (!fieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(fieldNames, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Hashing and equality both rest on the delegate, so equal instances share a hash.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> properties) {
        return simpleViewModelDelegate.observe(properties);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this view model. Fields put into the returned transaction are committed
     * through its apply, as applyDefaults and TransactionBuilder do.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T fieldValue) {
        simpleViewModelDelegate.updateField(fieldInterface, fieldValue);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot replace the delegate's attach or detach. Hooks go through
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

    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);

    }

    public void setDetachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Accepts any subclass and compares only the delegates, so two different subclasses with equal
     * delegates count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenViewModelImpl)) {
            return false;
        }
        ScreenViewModelImpl other = (ScreenViewModelImpl) o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Nullable
    public String getTitle() {
        return getField(ScreenViewModelMeta.title);
    }

    /**
     * Returns whatever the delegate holds, which can break the non-null annotation if the field
     * holds no value. validateNonnull reports that case.
     */
    @Nonnull
    public Boolean isLoading() {
        return getField(ScreenViewModelMeta.isLoading);
    }

    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(ScreenViewModelMeta.isBlockingLoading);
    }

    public void setTitle(@Nullable String value) {
        updateField(ScreenViewModelMeta.title, value);
    }

    public void setIsLoading(@Nonnull Boolean value) {
        updateField(ScreenViewModelMeta.isLoading, value);
    }

    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(ScreenViewModelMeta.isBlockingLoading, value);
    }

    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only the loading flags that the transaction leaves null, using the default Boolean
     * provider with value false. Values already put are kept, and title gets no default. For
     * example, a transaction holding isLoading=true keeps it and gains isBlockingLoading=false.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(ScreenViewModelMeta.isLoading) == null) {
            transaction.put(ScreenViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
        }
        if (transaction.get(ScreenViewModelMeta.isBlockingLoading) == null) {
            transaction.put(ScreenViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
        }
    }

    /**
     * Opens a transaction, fills the defaults and applies it at once, returning this for chaining.
     */
    public ScreenViewModelImpl applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Each call opens a new transaction through the synchronized updateFields.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * A fluent wrapper over one FieldsTransaction. Each setter puts one field and returns the
     * builder, and apply passes through to the transaction's apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction fieldsTransaction) {
            _transaction = fieldsTransaction;
        }

        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(ScreenViewModelMeta.title, value);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(ScreenViewModelMeta.isLoading, value);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(ScreenViewModelMeta.isBlockingLoading, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
