/*
 * Backs the summary view model with a SimpleViewModel delegate that holds its five fields and
 * handles observation, attach/detach, cancellation and equality. Getters and setters map each
 * field to its key in RecipeNutritionalFactsSummaryViewModelMeta through getField and updateField.
 * startTransaction wraps updateFields in a TransactionBuilder so that several fields are staged
 * and applied at once. No field is declared @Nonnull and none has a default, so validateNonnull
 * and applyDefaults leave the model unchanged.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class RecipeNutritionalFactsSummaryViewModelBase extends RecipeNutritionalFactsSummaryViewModel {
    /**
     * All field values and subscriptions live in this delegate, and equals and hashCode read only
     * it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    @Nonnull
    public RecipeNutritionalFactsSummaryViewModel validateNonnull() {
        List<String> errors = new ArrayList<>();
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
     * Synchronized on this instance, as cancel() is, so the two never run at the same time on one
     * summary.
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
        // Any subclass instance can compare equal: the runtime class is not checked, only the
        // delegates.
        if (!(o instanceof RecipeNutritionalFactsSummaryViewModelBase)) return false;

        RecipeNutritionalFactsSummaryViewModelBase that = (RecipeNutritionalFactsSummaryViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    public LabelViewModel getTitle() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.title);
    }

    @Override
    public RecipeNutritionalFactsItemViewModel getCalories() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.calories);
    }

    @Override
    public RecipeNutritionalFactsItemViewModel getCarbohydrates() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.carbohydrates);
    }

    @Override
    public RecipeNutritionalFactsItemViewModel getFibers() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.fibers);
    }

    @Override
    public RecipeNutritionalFactsItemViewModel getProtein() {
        return getField(RecipeNutritionalFactsSummaryViewModelMeta.protein);
    }

    public void setTitle(LabelViewModel title) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.title, title);
    }

    public void setCalories(RecipeNutritionalFactsItemViewModel calories) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.calories, calories);
    }

    public void setCarbohydrates(RecipeNutritionalFactsItemViewModel carbohydrates) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.carbohydrates, carbohydrates);
    }

    public void setFibers(RecipeNutritionalFactsItemViewModel fibers) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.fibers, fibers);
    }

    public void setProtein(RecipeNutritionalFactsItemViewModel protein) {
        updateField(RecipeNutritionalFactsSummaryViewModelMeta.protein, protein);
    }

    /**
     * Empty because no summary field has a default; it keeps the same shape as the item base so
     * that applyDefaults() works alike.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Opens a transaction, runs the empty hook and applies it, then returns this.
     */
    public RecipeNutritionalFactsSummaryViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Stages summary fields on one FieldsTransaction. Each call puts one value and returns the
     * builder, and apply() hands them all over together.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder title(LabelViewModel title) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder calories(RecipeNutritionalFactsItemViewModel calories) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.calories, calories);
            return this;
        }

        public TransactionBuilder carbohydrates(RecipeNutritionalFactsItemViewModel carbohydrates) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.carbohydrates, carbohydrates);
            return this;
        }

        public TransactionBuilder fibers(RecipeNutritionalFactsItemViewModel fibers) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.fibers, fibers);
            return this;
        }

        public TransactionBuilder protein(RecipeNutritionalFactsItemViewModel protein) {
            _transaction.put(RecipeNutritionalFactsSummaryViewModelMeta.protein, protein);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }

    }

    /**
     * For example, startTransaction().title(t).calories(c).apply() sets two fields in one apply.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
