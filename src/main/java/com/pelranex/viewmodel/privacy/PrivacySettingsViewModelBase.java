/*
 * Stores the privacy settings screen's state (grid, bottom action button, title, loading flags) as
 * fields of a SimpleViewModel delegate, which also handles observation, transactions,
 * attach/detach and equality. Getters read through getField and setters write through updateField,
 * each keyed by a PrivacySettingsViewModelMeta descriptor. Batched changes go through a
 * FieldsTransaction, either directly from updateFields() or through the TransactionBuilder.
 * applyDefaults fills any unset loading flag with false, and validateNonnull checks the required
 * fields afterwards. Android data-binding callbacks are bridged to the delegate's observeAll()
 * stream.
 */
package com.pelranex.viewmodel.privacy;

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
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class PrivacySettingsViewModelBase extends PrivacySettingsViewModel {
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Built from observeAll(), which reads simpleViewModelDelegate, so this field must stay
     * declared after the delegate. Field initializers run in order, and a swap would dereference a
     * null delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    
    /**
     * Collects every missing required field before throwing, so one failure reports them all. For
     * example, if grid and isLoading are both null, the message is "Null nonnull fields: grid,
     * isLoading". title is nullable and is not checked.
     */
    @Nonnull
    public PrivacySettingsViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList();
        
        if (getGrid() == null) {
            nullNonnullFields.add("grid");
        }
        if (getBottomActionButton() == null) {
            nullNonnullFields.add("bottomActionButton");
        }
        if (isLoading() == null) {
            nullNonnullFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nullNonnullFields.add("isBlockingLoading");
        }
        
        // On success it returns this, so the call can be chained after setup.
        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        
        return this;
    }
    
    /**
     * Delegates to the same object that equals compares, which keeps hashCode consistent with
     * equals.
     */
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }
    
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }
    
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldList) {
        return simpleViewModelDelegate.observe(fieldList);
    }
    
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }
    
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
    
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }
    
    public final void attach() {
        simpleViewModelDelegate.attach();
    }
    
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
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another PrivacySettingsViewModelBase can match. Equality is then decided by the two
        // delegates alone.
        if (!(other instanceof PrivacySettingsViewModelBase)) {
            return false;
        }
        
        PrivacySettingsViewModelBase otherModel = (PrivacySettingsViewModelBase) other;
        return simpleViewModelDelegate.equals(otherModel.simpleViewModelDelegate);
    }
    
    @Nonnull
    public GridViewModel getGrid() {
        return getField(PrivacySettingsViewModelMeta.grid);
    }
    
    @Nonnull
    public ButtonViewModel getBottomActionButton() {
        return getField(PrivacySettingsViewModelMeta.bottomActionButton);
    }
    
    @Nullable
    public String getTitle() {
        return getField(PrivacySettingsViewModelMeta.title);
    }
    
    @Nonnull
    public Boolean isLoading() {
        return getField(PrivacySettingsViewModelMeta.isLoading);
    }
    
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(PrivacySettingsViewModelMeta.isBlockingLoading);
    }
    
    public void setGrid(@Nonnull GridViewModel grid) {
        updateField(PrivacySettingsViewModelMeta.grid, grid);
    }
    
    public void setBottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
        updateField(PrivacySettingsViewModelMeta.bottomActionButton, bottomActionButton);
    }
    
    public void setTitle(@Nullable String title) {
        updateField(PrivacySettingsViewModelMeta.title, title);
    }
    
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(PrivacySettingsViewModelMeta.isLoading, isLoading);
    }
    
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(PrivacySettingsViewModelMeta.isBlockingLoading, isBlockingLoading);
    }
    
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }
    
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
    
    /**
     * Fills a flag only when the transaction holds null for it. An already staged true stays true,
     * and an unset flag receives the Boolean provider's result for value false.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        if (fieldsTransaction.get(PrivacySettingsViewModelMeta.isLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder().and("value", false).build();
            fieldsTransaction.put(PrivacySettingsViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
        if (fieldsTransaction.get(PrivacySettingsViewModelMeta.isBlockingLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder().and("value", false).build();
            fieldsTransaction.put(PrivacySettingsViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, parameters));
        }
    }
    
    /**
     * Opens a transaction, stages the defaults and applies it in one step. Other fields already in
     * the model are left untouched.
     */
    public PrivacySettingsViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        
        // Without this apply, the staged defaults would stay in the transaction.
        fieldsTransaction.apply();
        return this;
    }
    
    /**
     * Each call wraps a fresh transaction from updateFields(), so builders started separately do
     * not share staged values.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
    
    /**
     * Every setter puts into the one wrapped transaction and returns the builder for chaining. A
     * chain ends with apply(), for example startTransaction().isLoading(true).title(null).apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;
        
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }
        
        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(PrivacySettingsViewModelMeta.grid, grid);
            return this;
        }
        
        public TransactionBuilder bottomActionButton(@Nonnull ButtonViewModel bottomActionButton) {
            _transaction.put(PrivacySettingsViewModelMeta.bottomActionButton, bottomActionButton);
            return this;
        }
        
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(PrivacySettingsViewModelMeta.title, title);
            return this;
        }
        
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(PrivacySettingsViewModelMeta.isLoading, isLoading);
            return this;
        }
        
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(PrivacySettingsViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }
        
        /**
         * Calls apply on the wrapped transaction. Until then, the puts exist only in that
         * transaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
