/*
 * Backs the item view model with a SimpleViewModel delegate that stores every field, runs
 * observation, attach/detach and cancellation, and decides equality. Typed getters and setters
 * read and write single fields through getField and updateField, using the keys declared in
 * RecipeNutritionalFactsItemViewModelMeta. startTransaction wraps updateFields in a
 * TransactionBuilder so that several fields are staged and handed over by one apply().
 * applyDefaults fills the grouped flag when a transaction leaves it empty, and validateNonnull
 * checks all six fields once they should be set.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class RecipeNutritionalFactsItemViewModelBase extends RecipeNutritionalFactsItemViewModel {
    /**
     * Single owner of all state: every field value, observer and lifecycle call passes through it,
     * and equals and hashCode follow it as well.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    @Nonnull
    public RecipeNutritionalFactsItemViewModel validateNonnull() {
        List<String> errors = new ArrayList<>();
        if (getTitle() == null) errors.add("title");
        if (getValue() == null) errors.add("value");
        if (getPercentage() == null) errors.add("percentage");
        if (getDetailsPercentage() == null) errors.add("detailsPercentage");
        if (getDetails() == null) errors.add("details");
        if (isGrouped() == null) errors.add("isGrouped");
        if (!errors.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(errors, ", "));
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
     * Synchronized on this instance, the same lock cancel() takes, so opening a transaction and
     * cancelling never run at once on one row.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any subclass of this base without checking the runtime class, so two different
        // implementations compare equal when their delegates do.
        if (!(o instanceof RecipeNutritionalFactsItemViewModelBase)) return false;

        RecipeNutritionalFactsItemViewModelBase that = (RecipeNutritionalFactsItemViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public LabelViewModel getTitle() {
        // Returns whatever the delegate holds for the key. The @Nonnull promise depends on the
        // field having been set, which validateNonnull can check.
        return getField(RecipeNutritionalFactsItemViewModelMeta.title);
    }

    @Override
    @Nonnull
    public LabelViewModel getValue() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.value);
    }

    @Override
    @Nonnull
    public LabelViewModel getPercentage() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.percentage);
    }

    @Override
    @Nonnull
    public LabelViewModel getDetailsPercentage() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.detailsPercentage);
    }

    @Override
    @Nonnull
    public List<RecipeNutritionalFactsItemViewModel> getDetails() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.details);
    }

    @Override
    @Nonnull
    public Boolean isGrouped() {
        return getField(RecipeNutritionalFactsItemViewModelMeta.isGrouped);
    }

    /**
     * Writes one field straight to the delegate, outside any transaction; use startTransaction to
     * set several fields together.
     */
    public void setTitle(@Nonnull LabelViewModel title) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.title, title);
    }

    public void setValue(@Nonnull LabelViewModel value) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.value, value);
    }

    public void setPercentage(@Nonnull LabelViewModel percentage) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.percentage, percentage);
    }

    public void setDetailsPercentage(@Nonnull LabelViewModel detailsPercentage) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.detailsPercentage, detailsPercentage);
    }

    public void setDetails(@Nonnull List<RecipeNutritionalFactsItemViewModel> details) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.details, details);
    }

    public void setIsGrouped(@Nonnull Boolean isGrouped) {
        updateField(RecipeNutritionalFactsItemViewModelMeta.isGrouped, isGrouped);
    }

    /**
     * Fills only fields the transaction left null, so a value a caller already put is kept.
     * isGrouped is the only field with a default here. Its value comes from
     * SCRATCHDefaultProviderBoolean, given an initializer map whose "value" entry is false.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(RecipeNutritionalFactsItemViewModelMeta.isGrouped) == null) {
            Map initializerMap = SCRATCHMapBuilder.builder()
                .and("value", false)
                .build();
            transaction.put(RecipeNutritionalFactsItemViewModelMeta.isGrouped, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, initializerMap));
        }
    }

    /**
     * Opens a transaction, adds the defaults and applies it, in that order, then returns this so
     * the call can be chained after construction.
     */
    public RecipeNutritionalFactsItemViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Fluent wrapper over one FieldsTransaction. Each method puts one field and returns the
     * builder, and the transaction's apply runs only when apply() is called.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        /**
         * Package-private; instances come from startTransaction.
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder title(@Nonnull LabelViewModel title) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder value(@Nonnull LabelViewModel value) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.value, value);
            return this;
        }

        public TransactionBuilder percentage(@Nonnull LabelViewModel percentage) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.percentage, percentage);
            return this;
        }

        public TransactionBuilder detailsPercentage(@Nonnull LabelViewModel detailsPercentage) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.detailsPercentage, detailsPercentage);
            return this;
        }

        public TransactionBuilder details(@Nonnull List<RecipeNutritionalFactsItemViewModel> details) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.details, details);
            return this;
        }

        public TransactionBuilder isGrouped(@Nonnull Boolean isGrouped) {
            _transaction.put(RecipeNutritionalFactsItemViewModelMeta.isGrouped, isGrouped);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }

    }

    /**
     * Builds the builder on the transaction returned by updateFields. For example,
     * startTransaction().title(t).value(v).apply() stages two fields and applies them together.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
