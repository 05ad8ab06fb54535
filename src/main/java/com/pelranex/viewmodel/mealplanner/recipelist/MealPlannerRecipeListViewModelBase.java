/*
 * Implements the recipe list view model by keeping every property in a SimpleViewModel delegate,
 * keyed by the field constants of MealPlannerRecipeListViewModelMeta. Getters read through
 * getField, setters write one field at a time through updateField, and TransactionBuilder collects
 * several puts into one FieldsTransaction that apply() commits. applyDefaults fills four fields
 * that are still null, and validateNonnull then reports any of the eight @Nonnull fields that are
 * still missing. Android data binding callbacks are served by an adapter over the delegate's
 * observeAll stream.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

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
import com.pelranex.defaults.DefaultEmptyGridViewModelValue;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class MealPlannerRecipeListViewModelBase extends MealPlannerRecipeListViewModel {
    /**
     * Holds the field values, observers, transactions and attach state; the observation, update,
     * attach and equality methods below all forward to it, so besides the adapter this class keeps
     * no state of its own.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Field initializers run in declaration order, so simpleViewModelDelegate already exists when
     * observeAll() is called here; moving this field above it would make that call fail with a
     * NullPointerException during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    public @Nonnull MealPlannerRecipeListViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getHeaderPicker() == null) nullFields.add("headerPicker");
        if (getAddButton() == null) nullFields.add("addButton");
        if (getTransferButtons() == null) nullFields.add("transferButtons");
        if (areSwipeActionsEnabled() == null) nullFields.add("areSwipeActionsEnabled");
        if (spotlight() == null) nullFields.add("spotlight");
        if (getGrid() == null) nullFields.add("grid");
        if (isLoading() == null) nullFields.add("isLoading");
        if (isBlockingLoading() == null) nullFields.add("isBlockingLoading");
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * hashCode and equals both defer to the delegate, which keeps them consistent, since equal
     * instances have equal delegates.
     */
    public int hashCode() { return simpleViewModelDelegate.hashCode(); }
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) { return simpleViewModelDelegate.observeOne(fieldInterface); }
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldList) { return simpleViewModelDelegate.observe(fieldList); }
    public SCRATCHObservable<Fields> observeAll() { return simpleViewModelDelegate.observeAll(); }
    /**
     * updateFields and cancel are synchronized on this instance, so starting a transaction and
     * cancelling cannot interleave on the same view model; the other forwarders are not
     * synchronized.
     */
    public synchronized FieldsTransaction updateFields() { return simpleViewModelDelegate.updateFields(); }
    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T t) { simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, t); }
    public <T> void updateField(FieldInterface<T> fieldInterface, T t) { simpleViewModelDelegate.updateField(fieldInterface, t); }
    public <T> T getField(FieldInterface<T> fieldInterface) { return simpleViewModelDelegate.getField(fieldInterface); }
    public synchronized void cancel() { simpleViewModelDelegate.cancel(); }
    /**
     * attach and detach are final so subclasses cannot bypass the delegate; subclasses can supply
     * behaviour through setAttachRunnable and setDetachRunnable instead.
     */
    public final void attach() { simpleViewModelDelegate.attach(); }
    public final void detach() { simpleViewModelDelegate.detach(); }
    public void setAttachRunnable(Runnable attachRunnable) { simpleViewModelDelegate.setAttachRunnable(attachRunnable); }
    public void setDetachRunnable(Runnable detachRunnable) { simpleViewModelDelegate.setDetachRunnable(detachRunnable); }
    public SCRATCHSubscriptionManager subscriptionManager() { return simpleViewModelDelegate.subscriptionManager(); }

    public boolean equals(Object other) {
        if (this == other) return true;
        // Only the delegates are compared, so two different subclasses of this base can be equal,
        // while objects of any other view model type never are.
        if (!(other instanceof MealPlannerRecipeListViewModelBase)) return false;
        MealPlannerRecipeListViewModelBase otherBase = (MealPlannerRecipeListViewModelBase) other;
        return this.simpleViewModelDelegate.equals(otherBase.simpleViewModelDelegate);
    }

    @Override
    public @Nonnull MealPlannerHeaderPickerViewModel getHeaderPicker() {
        return getField(MealPlannerRecipeListViewModelMeta.headerPicker);
    }

    @Override
    public @Nonnull ButtonViewModel getAddButton() {
        return getField(MealPlannerRecipeListViewModelMeta.addButton);
    }

    @Override
    public @Nonnull TransferButtonsViewModel getTransferButtons() {
        return getField(MealPlannerRecipeListViewModelMeta.transferButtons);
    }

    @Override
    public @Nonnull Boolean areSwipeActionsEnabled() {
        return getField(MealPlannerRecipeListViewModelMeta.areSwipeActionsEnabled);
    }

    @Override
    public @Nonnull SpotlightViewModel spotlight() {
        return getField(MealPlannerRecipeListViewModelMeta.spotlight);
    }

    @Override
    public @Nonnull GridViewModel getGrid() {
        return getField(MealPlannerRecipeListViewModelMeta.grid);
    }

    /**
     * gridErrorView, emptyGridPlaceholderView and title are the three nullable fields: they get no
     * default, and validateNonnull does not check them.
     */
    @Override
    public @Nullable GridErrorViewModel getGridErrorView() {
        return getField(MealPlannerRecipeListViewModelMeta.gridErrorView);
    }

    @Override
    public @Nullable ComponentViewModel getEmptyGridPlaceholderView() {
        return getField(MealPlannerRecipeListViewModelMeta.emptyGridPlaceholderView);
    }

    @Override
    public @Nullable String getTitle() {
        return getField(MealPlannerRecipeListViewModelMeta.title);
    }

    @Override
    public @Nonnull Boolean isLoading() {
        return getField(MealPlannerRecipeListViewModelMeta.isLoading);
    }

    @Override
    public @Nonnull Boolean isBlockingLoading() {
        return getField(MealPlannerRecipeListViewModelMeta.isBlockingLoading);
    }

    public void setHeaderPicker(@Nonnull MealPlannerHeaderPickerViewModel headerPicker) {
        updateField(MealPlannerRecipeListViewModelMeta.headerPicker, headerPicker);
    }

    public void setAddButton(@Nonnull ButtonViewModel addButton) {
        updateField(MealPlannerRecipeListViewModelMeta.addButton, addButton);
    }

    public void setTransferButtons(@Nonnull TransferButtonsViewModel transferButtons) {
        updateField(MealPlannerRecipeListViewModelMeta.transferButtons, transferButtons);
    }

    public void setAreSwipeActionsEnabled(@Nonnull Boolean areSwipeActionsEnabled) {
        updateField(MealPlannerRecipeListViewModelMeta.areSwipeActionsEnabled, areSwipeActionsEnabled);
    }

    public void setSpotlight(@Nonnull SpotlightViewModel spotlight) {
        updateField(MealPlannerRecipeListViewModelMeta.spotlight, spotlight);
    }

    public void setGrid(@Nonnull GridViewModel grid) {
        updateField(MealPlannerRecipeListViewModelMeta.grid, grid);
    }

    public void setGridErrorView(@Nullable GridErrorViewModel gridErrorView) {
        updateField(MealPlannerRecipeListViewModelMeta.gridErrorView, gridErrorView);
    }

    public void setEmptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
        updateField(MealPlannerRecipeListViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);
    }

    public void setTitle(@Nullable String title) {
        updateField(MealPlannerRecipeListViewModelMeta.title, title);
    }

    @Override
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(MealPlannerRecipeListViewModelMeta.isLoading, isLoading);
    }

    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(MealPlannerRecipeListViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    /**
     * Opens its own transaction, fills defaults into it, applies it and returns this for chaining;
     * the overload below does the filling, so a caller that already holds a transaction can add
     * defaults to it without a second apply.
     */
    public MealPlannerRecipeListViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Puts a default only where transaction.get returns null, so values already present are kept.
     * The defaults are: areSwipeActionsEnabled true, grid an empty grid from
     * DefaultEmptyGridViewModelValue, and isLoading and isBlockingLoading false. headerPicker,
     * addButton, transferButtons and spotlight get none, so after applyDefaults() alone,
     * validateNonnull still throws and lists those four.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if(transaction.get(MealPlannerRecipeListViewModelMeta.areSwipeActionsEnabled) == null) {
                // The args map carries the default under "value": true here, and false for the two
                // loading flags below.
                Map args = SCRATCHMapBuilder.builder().and("value", true).build();
                transaction.put(MealPlannerRecipeListViewModelMeta.areSwipeActionsEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }

        if(transaction.get(MealPlannerRecipeListViewModelMeta.grid) == null) {
                // The map is empty, so the grid default comes entirely from
                // DefaultEmptyGridViewModelValue.
                Map args = SCRATCHMapBuilder.builder().build();
                transaction.put(MealPlannerRecipeListViewModelMeta.grid, new DefaultEmptyGridViewModelValue().provide(GridViewModel.class, args));
        }

        if(transaction.get(MealPlannerRecipeListViewModelMeta.isLoading) == null) {
                Map args = SCRATCHMapBuilder.builder().and("value", false).build();
                transaction.put(MealPlannerRecipeListViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }

        if(transaction.get(MealPlannerRecipeListViewModelMeta.isBlockingLoading) == null) {
                Map args = SCRATCHMapBuilder.builder().and("value", false).build();
                transaction.put(MealPlannerRecipeListViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
    }

    /**
     * Wraps a fresh transaction from updateFields() in a builder; its puts are held by that
     * transaction until the builder's apply() commits it, and no defaults are added along the way.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so code outside this package gets a builder only through
         * startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder headerPicker(@Nonnull MealPlannerHeaderPickerViewModel headerPicker) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.headerPicker, headerPicker);

            return this;
        }

        public TransactionBuilder addButton(@Nonnull ButtonViewModel addButton) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.addButton, addButton);

            return this;
        }

        public TransactionBuilder transferButtons(@Nonnull TransferButtonsViewModel transferButtons) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.transferButtons, transferButtons);

            return this;
        }

        public TransactionBuilder areSwipeActionsEnabled(@Nonnull Boolean areSwipeActionsEnabled) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.areSwipeActionsEnabled, areSwipeActionsEnabled);

            return this;
        }

        public TransactionBuilder spotlight(@Nonnull SpotlightViewModel spotlight) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.spotlight, spotlight);

            return this;
        }

        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.grid, grid);

            return this;
        }

        public TransactionBuilder gridErrorView(@Nullable GridErrorViewModel gridErrorView) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.gridErrorView, gridErrorView);

            return this;
        }

        public TransactionBuilder emptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);

            return this;
        }

        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.title, title);

            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.isLoading, isLoading);

            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(MealPlannerRecipeListViewModelMeta.isBlockingLoading, isBlockingLoading);

            return this;
        }


        /**
         * Commits the collected puts by applying the wrapped transaction; neither applyDefaults
         * nor validateNonnull runs here.
         */
        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Android data binding registers its callbacks here; they go to the adapter built over
     * observeAll(), so bound views are notified of changes to any field.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
}
