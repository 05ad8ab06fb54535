/*
 * Implements the carousel screen view model by keeping every property in a SimpleViewModel
 * delegate, keyed by descriptors from MealPlannerCarouselViewModelMeta. Getters read through
 * getField, setters write through updateField, and TransactionBuilder puts several values into one
 * FieldsTransaction before calling apply. Observation, lifecycle, cancellation, equality and
 * hashing are forwarded to the delegate, and Android data-binding callbacks go through an adapter
 * fed by observeAll(). applyDefaults() can supply isLoading, isBlockingLoading and grid, but
 * spotlight has no default, so validateNonnull() fails until it is set.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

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
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.defaults.DefaultEmptyGridViewModelValue;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Model base
 */
public abstract class MealPlannerCarouselViewModelBase extends MealPlannerCarouselViewModel {

    /**
     * Holds all field values and subscriptions. Every accessor, observer and lifecycle method
     * below forwards here, so this object is the single store of the model's state.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay declared after simpleViewModelDelegate. Field initializers run in source order,
     * and observeAll() reads the delegate, which would still be null if this line came first.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Ensures that all @Nonnull fields are properly set and return the model.
     *
     * @return the current model
     * @throws SCRATCHModelNullFieldException if a @Nonnull field is set to null
     */
    @Nonnull
    @SuppressWarnings("ConstantConditions")
    public MealPlannerCarouselViewModel validateNonnull() {
        // Collects every missing name before throwing, so one exception reports all of them. For
        // example, with spotlight and grid null the message is "Null nonnull fields: spotlight,
        // grid".
        List<String> nullFields = new ArrayList<>();

        if (spotlight() == null) {
            nullFields.add("spotlight");
        }

        if (isLoading() == null) {
            nullFields.add("isLoading");
        }

        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }

        if (getGrid() == null) {
            nullFields.add("grid");
        }

        if (!nullFields.isEmpty()) {
            String allNullFields = SCRATCHStringUtils.join(nullFields, ", ");
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + allNullFields);
        }
        return this;
    }

    /**
     * Hashes the delegate only, which matches equals below, so models whose delegates are equal
     * also produce equal hash codes.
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
     * Synchronized on this model, as cancel() is, so opening a transaction and cancelling cannot
     * run at the same time on one instance.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Used by every setter below. Each call is a separate write to the delegate, unlike
     * startTransaction(), which groups several puts under one apply.
     */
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
     * Final, so subclasses cannot change attach or detach; the runnables set through
     * setAttachRunnable and setDetachRunnable are the exposed hook.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    @Override
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    @Override
    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any subclass of this base, so instances of two different concrete subclasses
        // compare equal when their delegates are equal.
        if (!(other instanceof MealPlannerCarouselViewModelBase)) {
            return false;
        }

        MealPlannerCarouselViewModelBase that = (MealPlannerCarouselViewModelBase) other;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    public ButtonViewModel closeButton() {
        return getField(MealPlannerCarouselViewModelMeta.closeButton);
    }

    @Override
    public MealPlannerCounterViewModel counter() {
        return getField(MealPlannerCarouselViewModelMeta.counter);
    }

    @Override
    public MealPlannerHeaderPickerViewModel preferencesHeader() {
        return getField(MealPlannerCarouselViewModelMeta.preferencesHeader);
    }

    @Override
    public LabelViewModel detailsCTA() {
        return getField(MealPlannerCarouselViewModelMeta.detailsCTA);
    }

    @Override
    @Nonnull
    public SpotlightViewModel spotlight() {
        // Marked @Nonnull but only reads the stored value. It can return null when no spotlight is
        // stored, which is the case validateNonnull reports.
        return getField(MealPlannerCarouselViewModelMeta.spotlight);
    }

            /**
     * @return nullable field
     */

    @Override
    @Nullable
    public String getTitle() {
        // Nullable, and validateNonnull does not check it, so a null title is an accepted state.
        return getField(MealPlannerCarouselViewModelMeta.title);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(MealPlannerCarouselViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(MealPlannerCarouselViewModelMeta.isBlockingLoading);
    }

    @Override
    @Nonnull
    public GridViewModel getGrid() {
        // Must be non-null for validateNonnull to pass. applyDefaults supplies an empty grid when
        // none is present.
        return getField(MealPlannerCarouselViewModelMeta.grid);
    }

            /**
     * @return nullable field
     */

    @Override
    @Nullable
    public GridErrorViewModel getGridErrorView() {
        // Nullable and without a default, so applyDefaults never fills it.
        return getField(MealPlannerCarouselViewModelMeta.gridErrorView);
    }

            /**
     * @return nullable field
     */

    @Override
    @Nullable
    public ComponentViewModel getEmptyGridPlaceholderView() {
        return getField(MealPlannerCarouselViewModelMeta.emptyGridPlaceholderView);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setCloseButton(ButtonViewModel value) {
        updateField(MealPlannerCarouselViewModelMeta.closeButton, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setCounter(MealPlannerCounterViewModel value) {
        updateField(MealPlannerCarouselViewModelMeta.counter, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setPreferencesHeader(MealPlannerHeaderPickerViewModel value) {
        updateField(MealPlannerCarouselViewModelMeta.preferencesHeader, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setDetailsCTA(LabelViewModel value) {
        updateField(MealPlannerCarouselViewModelMeta.detailsCTA, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setSpotlight(@Nonnull SpotlightViewModel value) {
        // The @Nonnull annotation is not checked here. A null is stored like any other value and
        // only surfaces when validateNonnull runs.
        updateField(MealPlannerCarouselViewModelMeta.spotlight, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setTitle(@Nullable String value) {
        updateField(MealPlannerCarouselViewModelMeta.title, value);
    }

            /**
     * @param value
                    new value for the field
     */
    @Override
    public void setIsLoading(@Nonnull Boolean value) {
        updateField(MealPlannerCarouselViewModelMeta.isLoading, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(MealPlannerCarouselViewModelMeta.isBlockingLoading, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setGrid(@Nonnull GridViewModel value) {
        updateField(MealPlannerCarouselViewModelMeta.grid, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setGridErrorView(@Nullable GridErrorViewModel value) {
        updateField(MealPlannerCarouselViewModelMeta.gridErrorView, value);
    }

            /**
     * @param value
                    new value for the field
     */
    public void setEmptyGridPlaceholderView(@Nullable ComponentViewModel value) {
        updateField(MealPlannerCarouselViewModelMeta.emptyGridPlaceholderView, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Data-binding callbacks are registered on the adapter, which was built from this model's
        // observeAll() stream.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only the entries for which the transaction reports null. isLoading and
     * isBlockingLoading get false from SCRATCHDefaultProviderBoolean configured with value=false,
     * and grid gets a value from DefaultEmptyGridViewModelValue given an empty configuration.
     * Entries that are already present stay unchanged. This method does not apply the transaction,
     * so the caller must call apply().
     */
    public void applyDefaults(FieldsTransaction tx)
    {
        if (tx.get(MealPlannerCarouselViewModelMeta.isLoading) == null) {
            Map<String, Object> configuration = SCRATCHMapBuilder.<String, Object>builder()
                 .and("value", false)
                 .build();
            SCRATCHDefaultProviderBoolean defaultProvider = new SCRATCHDefaultProviderBoolean();
            tx.put(MealPlannerCarouselViewModelMeta.isLoading, defaultProvider.provide(Boolean.class, configuration));
        }
        if (tx.get(MealPlannerCarouselViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> configuration = SCRATCHMapBuilder.<String, Object>builder()
                 .and("value", false)
                 .build();
            SCRATCHDefaultProviderBoolean defaultProvider = new SCRATCHDefaultProviderBoolean();
            tx.put(MealPlannerCarouselViewModelMeta.isBlockingLoading, defaultProvider.provide(Boolean.class, configuration));
        }
        if (tx.get(MealPlannerCarouselViewModelMeta.grid) == null) {
            Map<String, Object> configuration = SCRATCHMapBuilder.<String, Object>builder()
                 .build();
            DefaultEmptyGridViewModelValue defaultProvider = new DefaultEmptyGridViewModelValue();
            tx.put(MealPlannerCarouselViewModelMeta.grid, defaultProvider.provide(GridViewModel.class, configuration));
        }
    }

    /**
     * Opens a transaction, fills the missing defaults in it, then applies it in one step. It
     * returns this so the call can be chained, for example ahead of validateNonnull().
     */
    public MealPlannerCarouselViewModelBase applyDefaults()
    {
        FieldsTransaction tx = updateFields();
        applyDefaults(tx);
        tx.apply();

        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call opens a fresh FieldsTransaction through updateFields(). The returned builder
        // only puts values into it, and the builder's apply() is the step that calls the
        // transaction's apply.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction. Each method puts its value under the matching
     * Meta field and returns the same builder so calls can be chained. Unlike the model's setters,
     * none of these methods calls updateField.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        /**
         * Package-private, so code outside this package can get a builder only from
         * startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder closeButton(ButtonViewModel value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.closeButton, value);
            return this;
        }

        public TransactionBuilder counter(MealPlannerCounterViewModel value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.counter, value);
            return this;
        }

        public TransactionBuilder preferencesHeader(MealPlannerHeaderPickerViewModel value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.preferencesHeader, value);
            return this;
        }

        public TransactionBuilder detailsCTA(LabelViewModel value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.detailsCTA, value);
            return this;
        }

        public TransactionBuilder spotlight(@Nonnull SpotlightViewModel value) {
            // Nullability annotations here are not enforced. Putting null for spotlight,
            // isLoading, isBlockingLoading or grid is only caught by a later validateNonnull().
            _transaction.put(MealPlannerCarouselViewModelMeta.spotlight, value);
            return this;
        }

        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.title, value);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.isLoading, value);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.isBlockingLoading, value);
            return this;
        }

        public TransactionBuilder grid(@Nonnull GridViewModel value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.grid, value);
            return this;
        }

        public TransactionBuilder gridErrorView(@Nullable GridErrorViewModel value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.gridErrorView, value);
            return this;
        }

        public TransactionBuilder emptyGridPlaceholderView(@Nullable ComponentViewModel value) {
            _transaction.put(MealPlannerCarouselViewModelMeta.emptyGridPlaceholderView, value);
            return this;
        }

        public void apply()
        {
            // Applies the wrapped transaction. The builder keeps its reference, so any puts made
            // after this go to the same transaction object.
            _transaction.apply();
        }
    }

}
