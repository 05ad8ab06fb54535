/*
 * Stores the picker's fields in a SimpleViewModel delegate: picker title, radio group, screen
 * title and two loading flags. Every read, write, observation, lifecycle call, equality check and
 * hash goes through that delegate. Getters read one field by its meta key, setters write one field
 * each, and TransactionBuilder batches several puts into one FieldsTransaction committed by apply.
 * applyDefaults sets the loading flags to false when they are unset, and validateNonnull checks
 * that each required field holds a value. Android data-binding callbacks are bridged through an
 * adapter fed by the delegate's observeAll stream.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.picker;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class MealPlannerRecipeListPickerViewModelBase extends MealPlannerRecipeListPickerViewModel {

    /**
     * Owns all field storage and subscriptions. It is initialized at its declaration, so it
     * already exists when the constructor body runs.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public MealPlannerRecipeListPickerViewModelBase() {
        // This relies on the delegate field already being set, which Java guarantees because field
        // initializers run before the constructor body. The adapter then relays every field change
        // to data-binding callbacks.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }
    
    @Nonnull
    public MealPlannerRecipeListPickerViewModel validateNonnull() {
        // Every missing name is collected before throwing, so one exception reports all gaps. For
        // example, with pickerTitle and isLoading unset, the message lists both, separated by a
        // comma.
        List<String> missingRequiredFields = new ArrayList<String>();

        // Only the four fields declared non-null are checked; the nullable screen title may stay
        // unset.
        if (getPickerTitle() == null) {
            missingRequiredFields.add("pickerTitle");

        }
        if (getRadioButtonGroup() == null) {
            missingRequiredFields.add("radioButtonGroup");

        }
        if (isLoading() == null) {
            missingRequiredFields.add("isLoading");

        }
        if (isBlockingLoading() == null) {
            missingRequiredFields.add("isBlockingLoading");

        }
        if (!missingRequiredFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(missingRequiredFields, ", "));
        }
        
        return this;
    }

    /**
     * Hash and equality both go through the delegate, which keeps them consistent: two bases are
     * equal exactly when their delegates are equal.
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
     * Opens a FieldsTransaction on the delegate. Every caller in this class finishes the
     * transaction with apply().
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

    /**
     * Generic field read shared by all getters below; the FieldInterface key fixes the type of the
     * returned value.
     */
    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    synchronized public void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot alter attach or detach handling; extra behaviour can be hooked
     * in through setAttachRunnable and setDetachRunnable.
     */
    @Override
    final public void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    final public void detach() {
        simpleViewModelDelegate.detach();
    }

    @Override
    public void setAttachRunnable(Runnable attach) {
        simpleViewModelDelegate.setAttachRunnable(attach);
    }

    @Override
    public void setDetachRunnable(Runnable detach) {
        simpleViewModelDelegate.setDetachRunnable(detach);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof MealPlannerRecipeListPickerViewModelBase)) {
            return false;
        }
        final MealPlannerRecipeListPickerViewModelBase that = (MealPlannerRecipeListPickerViewModelBase) object;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public LabelViewModel getPickerTitle() {
        return getField(MealPlannerRecipeListPickerViewModelMeta.pickerTitle);
    }

    @Override
    @Nonnull
    public RadioButtonGroupViewModel getRadioButtonGroup() {
        return getField(MealPlannerRecipeListPickerViewModelMeta.radioButtonGroup);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(MealPlannerRecipeListPickerViewModelMeta.title);
    }

    /**
     * Returns whatever the field holds. validateNonnull is what detects an unset value for this
     * flag.
     */
    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(MealPlannerRecipeListPickerViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(MealPlannerRecipeListPickerViewModelMeta.isBlockingLoading);
    }

    /**
     * Each setter writes its field straight away through updateField; use startTransaction to
     * change several fields in one batch.
     */
    public void setPickerTitle(@Nonnull final LabelViewModel pickerTitle) {
        updateField(MealPlannerRecipeListPickerViewModelMeta.pickerTitle, pickerTitle);
    }

    public void setRadioButtonGroup(@Nonnull final RadioButtonGroupViewModel radioButtonGroup) {
        updateField(MealPlannerRecipeListPickerViewModelMeta.radioButtonGroup, radioButtonGroup);
    }

    public void setTitle(@Nullable final String title) {
        updateField(MealPlannerRecipeListPickerViewModelMeta.title, title);
    }

    @Override
    public void setIsLoading(@Nonnull final Boolean isLoading) {
        updateField(MealPlannerRecipeListPickerViewModelMeta.isLoading, isLoading);
    }

    public void setIsBlockingLoading(@Nonnull final Boolean isBlockingLoading) {
        updateField(MealPlannerRecipeListPickerViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    /**
     * Listeners are kept by the adapter built in the constructor, which forwards changes coming
     * from observeAll.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }
    
    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Only fields the transaction reports as null are filled, so values the caller already put
     * take precedence. Both flags default to false via SCRATCHDefaultProviderBoolean, which is
     * given a "value" init parameter. Example: a transaction holding isLoading true keeps true,
     * while isBlockingLoading becomes false.
     */
    public void applyDefaults(final FieldsTransaction transaction) {

        if (transaction.get(MealPlannerRecipeListPickerViewModelMeta.isLoading) == null) {
            final Boolean defaultValue = false;
            final Map<String, Object> initParams = SCRATCHMapBuilder.builder()
                    .and("value", defaultValue)
                    .build();
            transaction.put(MealPlannerRecipeListPickerViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, initParams));
        }

        if (transaction.get(MealPlannerRecipeListPickerViewModelMeta.isBlockingLoading) == null) {
            final Boolean defaultValue = false;
            final Map<String, Object> initParams = SCRATCHMapBuilder.builder()
                    .and("value", defaultValue)
                    .build();
            transaction.put(MealPlannerRecipeListPickerViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, initParams));
        }
    }

    /**
     * Convenience form that opens a transaction, fills the defaults, applies it and returns this
     * for chaining.
     */
    public MealPlannerRecipeListPickerViewModelBase applyDefaults() {
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Wraps a fresh transaction so several fields can be set fluently and then committed with one
     * apply().
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper around a single FieldsTransaction. Each method puts one field and returns
     * this, and apply() commits the whole batch.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        /**
         * Package-private, so code outside the package obtains a builder only through
         * startTransaction.
         */
        TransactionBuilder(final FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder pickerTitle(@Nonnull final LabelViewModel pickerTitle) {
            this._transaction.put(MealPlannerRecipeListPickerViewModelMeta.pickerTitle, pickerTitle);
            return this;
        }

        public TransactionBuilder radioButtonGroup(@Nonnull final RadioButtonGroupViewModel radioButtonGroup) {
            this._transaction.put(MealPlannerRecipeListPickerViewModelMeta.radioButtonGroup, radioButtonGroup);
            return this;
        }

        public TransactionBuilder title(@Nullable final String title) {
            this._transaction.put(MealPlannerRecipeListPickerViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull final Boolean isLoading) {
            this._transaction.put(MealPlannerRecipeListPickerViewModelMeta.isLoading, isLoading);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull final Boolean isBlockingLoading) {
            this._transaction.put(MealPlannerRecipeListPickerViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        /**
         * Commits every put made through this builder in a single apply call on the wrapped
         * transaction.
         */
        public void apply() {
            this._transaction.apply();
        }
    }

}
