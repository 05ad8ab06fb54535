/*
 * Implements the nutritional-facts view model by keeping every property in a private
 * SimpleViewModel and forwarding observation, lifecycle, equality and field access to it. Getters
 * and setters each read or write one field through a key from RecipeNutritionalFactsViewModelMeta.
 * startTransaction returns a builder that stages several fields on one FieldsTransaction and
 * applies them with a single apply call. applyDefaults runs an overridable hook inside its own
 * transaction. Callers that change several fields together should use the builder rather than the
 * individual setters.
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
import javax.annotation.Nullable;

public abstract class RecipeNutritionalFactsViewModelBase extends RecipeNutritionalFactsViewModel {
    /**
     * Holds all field values and subscriptions; every stateful method below goes to this object,
     * and two instances compare equal only when their delegates do.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    @Nonnull
    public RecipeNutritionalFactsViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()){
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * The hash code comes from the delegate, which keeps it consistent with equals below, since
     * equals also compares delegates.
     */
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> interfaceList) {
        return simpleViewModelDelegate.observe(interfaceList);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, as cancel is, so opening a transaction and cancelling cannot
     * run at the same time through this wrapper.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, @Nullable T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Writes a single field through the delegate; every typed setter below goes through this
     * method.
     */
    public <T> void updateField(FieldInterface<T> field, @Nullable T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    /**
     * Typed read keyed by a meta PropertyField; every getter override below calls this.
     */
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
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check is against this base type, so instances of two different subclasses
        // can be equal when their delegates match.
        if (!(other instanceof RecipeNutritionalFactsViewModelBase)) return false;
        final RecipeNutritionalFactsViewModelBase that = (RecipeNutritionalFactsViewModelBase) other;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    public LabelViewModel getAmountTitle() {
        return getField(RecipeNutritionalFactsViewModelMeta.amountTitle);
    }

    @Override
    public LabelViewModel getDailyValueTitle() {
        return getField(RecipeNutritionalFactsViewModelMeta.dailyValueTitle);
    }

    @Override
    public LabelViewModel getDescriptionLabel() {
        return getField(RecipeNutritionalFactsViewModelMeta.descriptionLabel);
    }

    @Override
    public LabelViewModel getCalories() {
        return getField(RecipeNutritionalFactsViewModelMeta.calories);
    }

    @Override
    public List<RecipeNutritionalFactsItemViewModel> getNutrients() {
        return getField(RecipeNutritionalFactsViewModelMeta.nutrients);
    }

    @Override
    public List<RecipeNutritionalFactsItemViewModel> getVitaminsAndMinerals() {
        return getField(RecipeNutritionalFactsViewModelMeta.vitaminsAndMinerals);
    }

    /**
     * Each setter writes its own field separately; use startTransaction to change several fields
     * in one step.
     */
    public void setAmountTitle(LabelViewModel amountTitle) {
        updateField(RecipeNutritionalFactsViewModelMeta.amountTitle, amountTitle);
    }

    public void setDailyValueTitle(LabelViewModel dailyValueTitle) {
        updateField(RecipeNutritionalFactsViewModelMeta.dailyValueTitle, dailyValueTitle);
    }

    public void setDescriptionLabel(LabelViewModel descriptionLabel) {
        updateField(RecipeNutritionalFactsViewModelMeta.descriptionLabel, descriptionLabel);
    }

    public void setCalories(LabelViewModel calories) {
        updateField(RecipeNutritionalFactsViewModelMeta.calories, calories);
    }

    public void setNutrients(List<RecipeNutritionalFactsItemViewModel> nutrients) {
        updateField(RecipeNutritionalFactsViewModelMeta.nutrients, nutrients);
    }

    public void setVitaminsAndMinerals(List<RecipeNutritionalFactsItemViewModel> vitaminsAndMinerals) {
        updateField(RecipeNutritionalFactsViewModelMeta.vitaminsAndMinerals, vitaminsAndMinerals);
    }

    /**
     * Opens a transaction, lets the hook stage default values on it, then applies it and returns
     * this for chaining. For example, a subclass whose hook puts amountTitle has that value
     * written by the apply call here.
     */
    public RecipeNutritionalFactsViewModelBase applyDefaults() {
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Empty hook for subclasses. It should only stage values on the given transaction, because the
     * caller applies that transaction afterwards.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * The returned builder wraps a new transaction from updateFields; values put through it stay
     * staged on that transaction until the builder's apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {
        /**
         * Shared by every fluent method; each one puts a single meta key into this transaction and
         * returns the same builder.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder amountTitle(LabelViewModel amountTitle) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.amountTitle, amountTitle);
            return this;
        }

        public TransactionBuilder dailyValueTitle(LabelViewModel dailyValueTitle) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.dailyValueTitle, dailyValueTitle);
            return this;
        }

        public TransactionBuilder descriptionLabel(LabelViewModel descriptionLabel) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.descriptionLabel, descriptionLabel);
            return this;
        }

        public TransactionBuilder calories(LabelViewModel calories) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.calories, calories);
            return this;
        }

        public TransactionBuilder nutrients(List<RecipeNutritionalFactsItemViewModel> nutrients) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.nutrients, nutrients);
            return this;
        }

        public TransactionBuilder vitaminsAndMinerals(List<RecipeNutritionalFactsItemViewModel> vitaminsAndMinerals) {
            _transaction.put(RecipeNutritionalFactsViewModelMeta.vitaminsAndMinerals, vitaminsAndMinerals);
            return this;
        }

        /**
         * Without this call the staged values are not applied to the model.
         */
        public void apply() {
            _transaction.apply();
        }
    }

}
