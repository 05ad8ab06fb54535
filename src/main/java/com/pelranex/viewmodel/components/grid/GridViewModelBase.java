/*
 * Keeps the state of a grid view model in a SimpleViewModel delegate, keyed by the PropertyField
 * constants in GridViewModelMeta. Getters, setters, observers and lifecycle calls are all
 * forwarded to that delegate, and an Android data-binding adapter built over observeAll() relays
 * property callbacks. Changes go in one at a time through the setters, or grouped in a
 * FieldsTransaction opened by updateFields(), filled through Builder or TransactionBuilder and
 * committed with apply(). Builder.build() and applyDefaults() first fill each field that is still
 * null: cells and sections from an empty-list provider, the three flags from a Boolean provider
 * given a value of false.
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
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.viewmodel.ComparableViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GridViewModelBase extends GridViewModel {
    /**
     * Single store for all field values; equals and hashCode both rely on it, so two instances
     * compare equal exactly when their delegates do.
     */
    private final SimpleViewModel simpleViewModelDelegate;
    /**
     * Bridges the delegate's observeAll() stream to Android data-binding callbacks; it is created
     * once, in the constructor.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public GridViewModelBase() {
        simpleViewModelDelegate = new SimpleViewModel();
        // The delegate must be assigned first, because observeAll() reads simpleViewModelDelegate
        // and building the adapter earlier would throw a NullPointerException.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public GridViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getCells() == null) {
            nullFields.add("cells");
        }
        if (getSections() == null) {
            nullFields.add("sections");
        }
        if (isHidden() == null) {
            nullFields.add("isHidden");
        }

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Uses the same delegate that equals compares, which keeps the equals and hashCode contract.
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
     * Synchronized on this instance, as is cancel(); the returned transaction changes nothing
     * until its apply() is called.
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
     * Final, so subclasses cannot override it; the same holds for detach().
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
     * Only another GridViewModelBase, or a subclass of it, can be equal; the result then rests
     * wholly on the two delegates.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GridViewModelBase)) {
            return false;
        }

        GridViewModelBase model = (GridViewModelBase) other;
        return simpleViewModelDelegate.equals(model.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public java.util.List<ComparableViewModel> getCells() {
        return getField(GridViewModelMeta.cells);
    }

    @Nonnull
    @Override
    public java.util.List<GridSectionViewModel> getSections() {
        return getField(GridViewModelMeta.sections);
    }

    @Nullable
    @Override
    public Action getLoadMoreAction() {
        return getField(GridViewModelMeta.loadMoreAction);
    }

    @Override
    public Boolean isLoadingMoreData() {
        return getField(GridViewModelMeta.isLoadingMoreData);
    }

    @Override
    public Boolean hasMore() {
        return getField(GridViewModelMeta.hasMore);
    }

    @Nonnull
    @Override
    public Boolean isHidden() {
        return getField(GridViewModelMeta.isHidden);
    }

    /**
     * Each setter updates a single field through updateField; to change several fields together,
     * use startTransaction() and apply once.
     */
    public void setCells(@Nonnull java.util.List<ComparableViewModel> value) {
        updateField(GridViewModelMeta.cells, value);
    }

    public void setSections(@Nonnull java.util.List<GridSectionViewModel> value) {
        updateField(GridViewModelMeta.sections, value);
    }

    public void setLoadMoreAction(@Nullable Action value) {
        updateField(GridViewModelMeta.loadMoreAction, value);
    }

    public void setIsLoadingMoreData(Boolean value) {
        updateField(GridViewModelMeta.isLoadingMoreData, value);
    }

    public void setHasMore(Boolean value) {
        updateField(GridViewModelMeta.hasMore, value);
    }

    public void setIsHidden(@Nonnull Boolean value) {
        updateField(GridViewModelMeta.isHidden, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills only fields that are null in the given transaction, so values already put there, for
     * example by Builder, are kept. loadMoreAction is never defaulted and stays null unless set.
     * Each provider gets its own property map: the list fields an empty one, the Boolean fields
     * one with "value" set to false.
     */
    public void applyDefaults(FieldsTransaction fields) {
        if (fields.get(GridViewModelMeta.cells) == null) {
            java.util.Map<String, Object> properties = SCRATCHMapBuilder.<String, Object>builder()
                .build();
            fields.put(GridViewModelMeta.cells, new SCRATCHDefaultProviderEmptyList().provide(java.util.List.class, properties));
        }

        if (fields.get(GridViewModelMeta.sections) == null) {
            java.util.Map<String, Object> properties = SCRATCHMapBuilder.<String, Object>builder()
                .build();
            fields.put(GridViewModelMeta.sections, new SCRATCHDefaultProviderEmptyList().provide(java.util.List.class, properties));
        }

        if (fields.get(GridViewModelMeta.isLoadingMoreData) == null) {
            java.util.Map<String, Object> properties = SCRATCHMapBuilder.<String, Object>builder()
                .and("value", false)
                .build();
            fields.put(GridViewModelMeta.isLoadingMoreData, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties));
        }

        if (fields.get(GridViewModelMeta.hasMore) == null) {
            java.util.Map<String, Object> properties = SCRATCHMapBuilder.<String, Object>builder()
                .and("value", false)
                .build();
            fields.put(GridViewModelMeta.hasMore, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties));
        }

        if (fields.get(GridViewModelMeta.isHidden) == null) {
            java.util.Map<String, Object> properties = SCRATCHMapBuilder.<String, Object>builder()
                .and("value", false)
                .build();
            fields.put(GridViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, properties));
        }
    }

    /**
     * <p>
     * See startTransaction() for a more flexible solution that does not call applyDefaults().
     * </p>
     *
     * @return this instance
     */
    public GridViewModelBase applyDefaults() {
        // Opens a transaction, fills its null fields and commits it, then returns this so the call
        // can be chained after construction.
        FieldsTransaction fields = updateFields();
        applyDefaults(fields);
        fields.apply();
        return this;
    }

    /**
     * Unlike applyDefaults(), no defaults are filled here; nothing changes until the caller
     * invokes apply() on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @SCRATCHBuilderCheck(value = {
        
    })
    public static class Builder {
        // The instance and its open transaction are created together in the constructor; the
        // setter calls only put values into the transaction, so the instance shows none of them
        // until build().
        private final GridViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            this._instance = new GridViewModelBase();
            this._transaction = _instance.updateFields();
        }

        public Builder cells(@Nonnull java.util.List<ComparableViewModel> value) {
            _transaction.put(GridViewModelMeta.cells, value);
            return this;
        }

        public Builder sections(@Nonnull java.util.List<GridSectionViewModel> value) {
            _transaction.put(GridViewModelMeta.sections, value);
            return this;
        }

        public Builder loadMoreAction(@Nullable Action value) {
            _transaction.put(GridViewModelMeta.loadMoreAction, value);
            return this;
        }

        public Builder isLoadingMoreData(Boolean value) {
            _transaction.put(GridViewModelMeta.isLoadingMoreData, value);
            return this;
        }

        public Builder hasMore(Boolean value) {
            _transaction.put(GridViewModelMeta.hasMore, value);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(GridViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public GridViewModelBase build() {
            // Defaults run before apply() so that one commit holds both the explicit values and
            // the defaults for fields left null. For example, building with only cells(list)
            // commits that list, an empty sections list and the three provided flags, while
            // loadMoreAction remains null.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Use it to combine multiple data update into a single transaction
     *
     * E.g. You create an existing object via the builder and you want to apply other changes in a single transaction
     */
    public static class TransactionBuilder {
        /**
         * Wraps a transaction from the owning instance's updateFields(); unlike Builder.build(),
         * apply() commits only the values put here, with no defaults.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder cells(@Nonnull java.util.List<ComparableViewModel> value) {
            _transaction.put(GridViewModelMeta.cells, value);
            return this;
        }

        public TransactionBuilder sections(@Nonnull java.util.List<GridSectionViewModel> value) {
            _transaction.put(GridViewModelMeta.sections, value);
            return this;
        }

        public TransactionBuilder loadMoreAction(@Nullable Action value) {
            _transaction.put(GridViewModelMeta.loadMoreAction, value);
            return this;
        }

        public TransactionBuilder isLoadingMoreData(Boolean value) {
            _transaction.put(GridViewModelMeta.isLoadingMoreData, value);
            return this;
        }

        public TransactionBuilder hasMore(Boolean value) {
            _transaction.put(GridViewModelMeta.hasMore, value);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(GridViewModelMeta.isHidden, value);
            return this;
        }

        /**
         * Without this call the puts never reach the instance.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
