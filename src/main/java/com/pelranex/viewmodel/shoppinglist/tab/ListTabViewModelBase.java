/*
 * Stores the list tab view model's fields in a delegated SimpleViewModel, keyed by the
 * PropertyField constants of ListTabViewModelMeta. Getters and setters read and write single
 * fields, while startTransaction returns a builder that batches several field writes into one
 * FieldsTransaction applied at once. applyDefaults fills missing loading flags with false, and
 * validateNonnull checks that every nonnull field has a value. Field changes are also relayed to
 * Android data binding callbacks through an adapter built on observeAll.
 */
package com.pelranex.viewmodel.shoppinglist.tab;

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
import com.pelranex.viewmodel.components.segmented.TwoStateSegmentedControlViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ListTabViewModelBase extends ListTabViewModel {
    /**
     * Wraps a transaction from updateFields. Each setter only stages a value and returns the
     * builder for chaining; nothing is written until apply is called.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder segmentedControlViewModel(@Nonnull TwoStateSegmentedControlViewModel value) {
            _transaction.put(ListTabViewModelMeta.segmentedControlViewModel, value);
            return this;
        }

        public TransactionBuilder content(@Nonnull ListTabContent value) {
            _transaction.put(ListTabViewModelMeta.content, value);
            return this;
        }

        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(ListTabViewModelMeta.title, value);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(ListTabViewModelMeta.isLoading, value);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(ListTabViewModelMeta.isBlockingLoading, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Holds every field value, observer and subscription; equals, hashCode and all field access go
     * through it.
     */
    private final SimpleViewModel _simpleViewModelDelegate = new SimpleViewModel();
    /**
     * This must stay declared after the delegate. Field initializers run in order, and observeAll
     * reads the delegate, which would still be null if this line came first.
     */
    private SCRATCHAndroidGenericObservableAdapter _androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Puts false into isLoading and isBlockingLoading only where transaction.get returns null for
     * them, so values already staged in the same transaction are kept. The caller is responsible
     * for applying the transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        //noinspection ConstantConditions
        if(transaction.get(ListTabViewModelMeta.isLoading) == null) {
            // The default comes from a provider given a property map with "value" set to false.
            Map<String, Object> properties = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            //noinspection ConstantConditions
            transaction.put(ListTabViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties));
        }
        //noinspection ConstantConditions
        if(transaction.get(ListTabViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> properties = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            //noinspection ConstantConditions
            transaction.put(ListTabViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties));
        }
    }

    /**
     * Checks the four nonnull fields and collects the names of all that are null before throwing,
     * so one exception reports every missing field, for example "Null nonnull fields: content,
     * isLoading". title is nullable and is not checked. Returns this when all four are set.
     */
    @SuppressWarnings("ConstantConditions")
    @Nonnull
    public ListTabViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if(getSegmentedControlViewModel() == null) {
            nullNonnullFields.add("segmentedControlViewModel");
        }
        if(getContent() == null) {
            nullNonnullFields.add("content");
        }
        if(isLoading() == null) {
            nullNonnullFields.add("isLoading");
        }
        if(isBlockingLoading() == null) {
            nullNonnullFields.add("isBlockingLoading");
        }
        if(!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes", "Convert2Diamond"})
    public ListTabViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Each call starts a new transaction from updateFields, and staged values take effect only
     * when the caller calls apply.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Hash and equality both come from the delegate alone, so two instances compare equal exactly
     * when their delegates do.
     */
    public int hashCode() {
        return _simpleViewModelDelegate.hashCode();
    }

    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return _simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return _simpleViewModelDelegate.observe(fields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return _simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this view model, as cancel is, so opening a transaction and cancelling never
     * run at the same time.
     */
    public synchronized FieldsTransaction updateFields() {
        return _simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        _simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        _simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return _simpleViewModelDelegate.getField(field);
    }

    public synchronized void cancel() {
        _simpleViewModelDelegate.cancel();
    }

    /**
     * Attach and detach are final, so subclasses cannot override them and they always forward to
     * the delegate.
     */
    public final void attach() {
        _simpleViewModelDelegate.attach();
    }

    public final void detach() {
        _simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable runnable) {
        _simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(Runnable runnable) {
        _simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return _simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Any ListTabViewModelBase subclass can be equal to this one, because only the delegates are
     * compared.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ListTabViewModelBase)) return false;

        ListTabViewModelBase _other = (ListTabViewModelBase) other;
        if(!_simpleViewModelDelegate.equals(_other._simpleViewModelDelegate)) return false;

        return true;
    }

    @Nonnull
    @Override
    public TwoStateSegmentedControlViewModel getSegmentedControlViewModel() {
        // Returns whatever the delegate holds for the field despite the nonnull annotation;
        // validateNonnull is the check that catches a missing value.
        return getField(ListTabViewModelMeta.segmentedControlViewModel);
    }

    @Nonnull
    @Override
    public ListTabContent getContent() {
        return getField(ListTabViewModelMeta.content);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(ListTabViewModelMeta.title);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(ListTabViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(ListTabViewModelMeta.isBlockingLoading);
    }

    /**
     * Each setter writes one field immediately through updateField. Use startTransaction to change
     * several fields together.
     */
    public void setSegmentedControlViewModel(@Nonnull TwoStateSegmentedControlViewModel value) {
        updateField(ListTabViewModelMeta.segmentedControlViewModel, value);
    }

    public void setContent(@Nonnull ListTabContent value) {
        updateField(ListTabViewModelMeta.content, value);
    }

    public void setTitle(@Nullable String value) {
        updateField(ListTabViewModelMeta.title, value);
    }

    public void setIsLoading(@Nonnull Boolean value) {
        updateField(ListTabViewModelMeta.isLoading, value);
    }

    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(ListTabViewModelMeta.isBlockingLoading, value);
    }

    /**
     * Data binding callbacks are registered on the adapter, which is fed by the delegate's
     * observeAll stream.
     */
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        _androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        _androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }
}
