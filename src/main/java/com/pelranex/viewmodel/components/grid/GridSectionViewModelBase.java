/*
 * Concrete section model that keeps identifier, cells and type in a SimpleViewModel delegate and
 * forwards reads, writes, observation, lifecycle, equality and hashing to it. New instances come
 * from builder(): the Builder opens a transaction on a fresh instance and collects field values,
 * then build fills in defaults and commits. Later edits use the individual setters or
 * startTransaction, which does not apply defaults. applyDefaults gives cells an empty list and
 * type ITEMS when they are unset, so a section built without either still passes validateNonnull.
 */
package com.pelranex.viewmodel.components.grid;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEnum;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GridSectionViewModelBase extends GridSectionViewModel {
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    // Android observable adapter
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    
    /**
     * Holds a new instance and its open transaction from construction until build. Values put here
     * are collected in the transaction and only reach the instance when build calls apply.
     */
    @SCRATCHBuilderCheck({})
    public static
    class Builder {
        private final GridSectionViewModelBase _instance;
        private final FieldsTransaction _transaction;
        
        Builder() {
            _instance = new GridSectionViewModelBase();
            _transaction = _instance.updateFields();
        }
        
        // identifier is the one field that applyDefaults and validateNonnull both leave alone, so
        // null is accepted here.
        public Builder identifier(@Nullable String identifier) {
            _transaction.put(GridSectionViewModelMeta.identifier, identifier);
            return this;
        }
        
        public Builder cells(@Nonnull List<ComparableViewModel> cells) {
            _transaction.put(GridSectionViewModelMeta.cells, cells);
            return this;
        }
        
        public Builder type(@Nonnull GridSectionViewModel.Type type) {
            _transaction.put(GridSectionViewModelMeta.type, type);
            return this;
        }
        
        // Defaults are filled in before apply, so they are committed together with the caller's
        // values. For example, builder().identifier("top").build() yields an empty cells list and
        // type ITEMS.
        public
        @Nonnull
        GridSectionViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
    
    /**
     * Wraps a transaction on an existing instance. Unlike Builder.build, its apply does not call
     * applyDefaults.
     */
    public static
    class TransactionBuilder {
        private final FieldsTransaction _transaction;
        
        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }
        
        public TransactionBuilder identifier(@Nullable String identifier) {
            this._transaction.put(GridSectionViewModelMeta.identifier, identifier);
            return this;
        }
        
        public TransactionBuilder cells(@Nonnull List<ComparableViewModel> cells) {
            this._transaction.put(GridSectionViewModelMeta.cells, cells);
            return this;
        }
        
        public TransactionBuilder type(@Nonnull GridSectionViewModel.Type type) {
            this._transaction.put(GridSectionViewModelMeta.type, type);
            return this;
        }
        
        public void apply() {
            this._transaction.apply();
        }
    }
    
    /**
     * Sets no fields itself, so unlike builder().build() no defaults are filled in until
     * applyDefaults() is called.
     */
    public GridSectionViewModelBase() {
    }
    
    public
    @Nonnull
    static Builder builder() {
        return new Builder();
    }
    
    public
    @Nonnull
    GridSectionViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getCells() == null) {
            nullFields.add("cells");
        }
        if (getType() == null) {
            nullFields.add("type");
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
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> selectedFields) {
        return simpleViewModelDelegate.observe(selectedFields);
    }
    
    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }
    
    /**
     * It is synchronized on this instance, as cancel is, so opening a transaction and cancelling
     * do not interleave on one section.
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
    
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }
    
    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }
    
    public void setAttachRunnable(Runnable onAttachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(onAttachRunnable);
    }
    
    public void setDetachRunnable(Runnable onDetachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(onDetachRunnable);
    }
    
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another GridSectionViewModelBase can be equal to this one, and in that case the
        // result depends solely on the two delegates.
        if (!(o instanceof GridSectionViewModelBase)) {
            return false;
        }
        
        GridSectionViewModelBase that = (GridSectionViewModelBase)o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }
    
    @Override
    @Nullable
    public String getIdentifier() {
        return getField(GridSectionViewModelMeta.identifier);
    }
    
    @Override
    @Nonnull
    public List<ComparableViewModel> getCells() {
        return getField(GridSectionViewModelMeta.cells);
    }
    
    @Override
    @Nonnull
    public GridSectionViewModel.Type getType() {
        return getField(GridSectionViewModelMeta.type);
    }
    
    public void setIdentifier(@Nullable String identifier) {
        updateField(GridSectionViewModelMeta.identifier, identifier);
    }
    
    public void setCells(@Nonnull List<ComparableViewModel> cells) {
        updateField(GridSectionViewModelMeta.cells, cells);
    }
    
    public void setType(@Nonnull GridSectionViewModel.Type type) {
        updateField(GridSectionViewModelMeta.type, type);
    }
    
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.addOnPropertyChangedCallback(listener);
    }
    
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        androidObservableAdapter.removeOnPropertyChangedCallback(listener);
    }
    
    /**
     * A default is written only when transaction.get returns null for that field, so explicit
     * values take precedence. cells gets a list from the empty-list provider, and type gets the
     * enum constant named by the "value" entry, ITEMS.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(GridSectionViewModelMeta.cells) == null) {
            final Map<String, Object> fieldsAnnotationValues = SCRATCHMapBuilder.<String, Object>builder().build();
            transaction.put(GridSectionViewModelMeta.cells, new SCRATCHDefaultProviderEmptyList().provide(List.class, fieldsAnnotationValues));
        }
        if (transaction.get(GridSectionViewModelMeta.type) == null) {
            final Map<String, Object> fieldsAnnotationValues = SCRATCHMapBuilder.<String, Object>builder().and("value", "ITEMS").build();
            transaction.put(GridSectionViewModelMeta.type, new SCRATCHDefaultProviderEnum().provide(GridSectionViewModel.Type.class, fieldsAnnotationValues));
        }
    }
    
    /**
     * Runs applyDefaults against an existing instance in its own transaction and commits it, for
     * example for one created with the public constructor instead of builder(); it returns this.
     */
    public GridSectionViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }
    
    /**
     * Start the transaction to update field values. You must terminate your transaction with {@link TransactionBuilder#apply()}.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
