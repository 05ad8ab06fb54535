/*
 * Holds the state of a recipe-details screen as typed fields. The values live in a delegated
 * SimpleViewModel, keyed by RecipeDetailsViewModelMeta descriptors, and every getter, setter and
 * builder method reads or writes through that delegate. Fields change one at a time through the
 * setters, or in batches through a FieldsTransaction. A batch comes either raw from updateFields()
 * or wrapped in a TransactionBuilder from startTransaction(), and is committed with apply(). An
 * adapter built in the constructor from observeAll() relays field changes to Android data-binding
 * property callbacks. applyDefaults fills four Boolean flags with false, and validateNonnull
 * reports every required field that is still null.
 */
package com.pelranex.viewmodel.recipe.details;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements the abstract RecipeDetailsViewModel mostly by forwarding to one SimpleViewModel
 * instance. Field storage, observation, transactions, cancellation and attach/detach behaviour all
 * come from that delegate rather than from code here.
 */
public abstract class RecipeDetailsViewModelBase extends RecipeDetailsViewModel {

    /**
     * Owns every field value and the subscription and attach state. equals and hashCode compare
     * only this object, so two instances with equal delegates are treated as equal.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Assigned once in the constructor and used only to add and remove data-binding callbacks.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public RecipeDetailsViewModelBase() {
        // Java runs the field initializer for simpleViewModelDelegate before this constructor
        // body, so observeAll() already has a delegate to forward to. The adapter is therefore
        // wired to the full field stream from construction onward.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Returns this on success so it can be chained after setup, for example
     * applyDefaults().validateNonnull().
     */
    @Nonnull
    public RecipeDetailsViewModel validateNonnull() {
        // Names are collected rather than thrown one by one, so a single exception lists every
        // missing field.
        List<String> nullFields = new ArrayList<>();

        // Each check calls the public getter, so it sees whatever value the delegate currently
        // holds. An empty list or a false Boolean passes, because only null is rejected.
        if (getMainImage() == null) {
            nullFields.add("mainImage");
        }

        if (getRecipeTitle() == null) {
            nullFields.add("recipeTitle");
        }

        if (getTypeOfDish() == null) {
            nullFields.add("typeOfDish");
        }

        if (getMealPlannerPeriodTitle() == null) {
            nullFields.add("mealPlannerPeriodTitle");
        }

        if (getQuickInfos() == null) {
            nullFields.add("quickInfos");
        }

        if (getMainIngredients() == null) {
            nullFields.add("mainIngredients");
        }

        if (getIngredientsSectionTitle() == null) {
            nullFields.add("ingredientsSectionTitle");
        }

        if (getIngredientGroups() == null) {
            nullFields.add("ingredientGroups");
        }

        if (getDirectionsSectionTitle() == null) {
            nullFields.add("directionsSectionTitle");
        }

        if (getDirections() == null) {
            nullFields.add("directions");
        }

        if (getAddItemsToListButton() == null) {
            nullFields.add("addItemsToListButton");
        }

        if (getSelectAllButton() == null) {
            nullFields.add("selectAllButton");
        }

        if (getNutritionalFactsSummary() == null) {
            nullFields.add("nutritionalFactsSummary");
        }

        if (getNutritionalFacts() == null) {
            nullFields.add("nutritionalFacts");
        }

        // The four Boolean flags pass once applyDefaults has run, because it puts false into any
        // of them that is absent.
        if (areNutritionalFactsAvailable() == null) {
            nullFields.add("areNutritionalFactsAvailable");
        }

        if (areNutritionalFactsExpanded() == null) {
            nullFields.add("areNutritionalFactsExpanded");
        }

        if (getExpendNutritionalFactsButton() == null) {
            nullFields.add("expendNutritionalFactsButton");
        }

        if (getShareButton() == null) {
            nullFields.add("shareButton");
        }

        if (getCloseButton() == null) {
            nullFields.add("closeButton");
        }

        if (getToggleIsFavouritedButton() == null) {
            nullFields.add("toggleIsFavouritedButton");
        }

        if (getCounter() == null) {
            nullFields.add("counter");
        }

        if (getTransferButtons() == null) {
            nullFields.add("transferButtons");
        }

        // addOrRemoveMealButton and title are marked @Nullable and are the only getters not
        // checked in this method; the other 24 are all checked.
        if (isLoading() == null) {
            nullFields.add("isLoading");
        }

        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }

        // Names are joined in check order. If only mainImage and isLoading were null, the message
        // would read "Null nonnull fields: mainImage, isLoading".
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Delegated the same way as equals, which keeps the equals/hashCode contract consistent.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        // Returns a stream for a single field. The FieldInterface key has to be one of the
        // RecipeDetailsViewModelMeta descriptors used by the getters and setters to reach these
        // values.
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldInterfaces) {
        // Observes a chosen subset of fields together and emits a Fields snapshot.
        return simpleViewModelDelegate.observe(fieldInterfaces);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        // Also the source the constructor hands to the data-binding adapter.
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, as is cancel(), so opening a transaction and cancelling
     * cannot interleave on the same object. Changes put into the returned transaction are
     * committed by calling apply() on it, as applyDefaults() and TransactionBuilder do.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T t) {
        // Forwards to the delegate without any local checks; what replacement cancels is decided
        // by SimpleViewModel.
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, t);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T t) {
        // Every setter in this class writes through this method, so each setter call commits a
        // single field outside any batch.
        simpleViewModelDelegate.updateField(fieldInterface, t);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        // Every getter reads through this method. No local check enforces a getter's @Nonnull
        // annotation.
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        // Synchronized for the same reason as updateFields().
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

    @Override
    public void setAttachRunnable(Runnable attachRunnable) {
        // Stored on the delegate, which decides when the runnable runs.
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    @Override
    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        // Exposes the delegate's subscription manager so subclasses and callers can tie their
        // subscriptions to it.
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object other) {
        // A null argument falls through to the instanceof test and returns false.
        if (this == other) {
            return true;
        }
        // The check is against this base class, so instances of two different subclasses can
        // compare equal if their delegates do.
        if (!(other instanceof RecipeDetailsViewModelBase)) {
            return false;
        }

        RecipeDetailsViewModelBase cast = (RecipeDetailsViewModelBase) other;
        return simpleViewModelDelegate.equals(cast.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public ImageURIViewModel getMainImage() {
        // Each getter looks up its field by the matching RecipeDetailsViewModelMeta descriptor.
        // The annotation is not checked here, so a field that was never set comes back as whatever
        // the delegate holds for it.
        return getField(RecipeDetailsViewModelMeta.mainImage);
    }

    @Override
    @Nonnull
    public LabelViewModel getRecipeTitle() {
        return getField(RecipeDetailsViewModelMeta.recipeTitle);
    }

    @Override
    @Nonnull
    public LabelViewModel getTypeOfDish() {
        return getField(RecipeDetailsViewModelMeta.typeOfDish);
    }

    @Override
    @Nonnull
    public RecipeDetailsMealPlannerPeriodLabelViewModel getMealPlannerPeriodTitle() {
        return getField(RecipeDetailsViewModelMeta.mealPlannerPeriodTitle);
    }

    @Override
    @Nonnull
    public RecipeQuickInfosViewModel getQuickInfos() {
        return getField(RecipeDetailsViewModelMeta.quickInfos);
    }

    /**
     * The list is returned as stored, with no copy made here.
     */
    @Override
    @Nonnull
    public List<RecipeMainIngredientViewModel> getMainIngredients() {
        return getField(RecipeDetailsViewModelMeta.mainIngredients);
    }

    @Override
    @Nonnull
    public LabelViewModel getIngredientsSectionTitle() {
        return getField(RecipeDetailsViewModelMeta.ingredientsSectionTitle);
    }

    @Override
    @Nonnull
    public List<RecipeIngredientGroupViewModel> getIngredientGroups() {
        return getField(RecipeDetailsViewModelMeta.ingredientGroups);
    }

    @Override
    @Nonnull
    public LabelViewModel getDirectionsSectionTitle() {
        return getField(RecipeDetailsViewModelMeta.directionsSectionTitle);
    }

    @Override
    @Nonnull
    public HtmlLabelViewModel getDirections() {
        return getField(RecipeDetailsViewModelMeta.directions);
    }

    @Override
    @Nonnull
    public ButtonViewModel getAddItemsToListButton() {
        return getField(RecipeDetailsViewModelMeta.addItemsToListButton);
    }

    @Override
    @Nonnull
    public CheckboxViewModel getSelectAllButton() {
        return getField(RecipeDetailsViewModelMeta.selectAllButton);
    }

    @Override
    @Nonnull
    public RecipeNutritionalFactsSummaryViewModel getNutritionalFactsSummary() {
        return getField(RecipeDetailsViewModelMeta.nutritionalFactsSummary);
    }

    @Override
    @Nonnull
    public RecipeNutritionalFactsViewModel getNutritionalFacts() {
        return getField(RecipeDetailsViewModelMeta.nutritionalFacts);
    }

    @Override
    @Nonnull
    public Boolean areNutritionalFactsAvailable() {
        return getField(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable);
    }

    @Override
    @Nonnull
    public Boolean areNutritionalFactsExpanded() {
        return getField(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded);
    }

    @Override
    @Nonnull
    public ButtonViewModel getExpendNutritionalFactsButton() {
        return getField(RecipeDetailsViewModelMeta.expendNutritionalFactsButton);
    }

    @Override
    @Nonnull
    public ButtonViewModel getShareButton() {
        return getField(RecipeDetailsViewModelMeta.shareButton);
    }

    @Override
    @Nonnull
    public ButtonViewModel getCloseButton() {
        return getField(RecipeDetailsViewModelMeta.closeButton);
    }

    @Override
    @Nullable
    public MealPlannerRecipeAddRemoveButtonViewModel getAddOrRemoveMealButton() {
        return getField(RecipeDetailsViewModelMeta.addOrRemoveMealButton);
    }

    @Override
    @Nonnull
    public ButtonViewModelBase getToggleIsFavouritedButton() {
        return getField(RecipeDetailsViewModelMeta.toggleIsFavouritedButton);
    }

    @Override
    @Nonnull
    public MealPlannerCounterViewModel getCounter() {
        return getField(RecipeDetailsViewModelMeta.counter);
    }

    @Override
    @Nonnull
    public TransferButtonsViewModel getTransferButtons() {
        return getField(RecipeDetailsViewModelMeta.transferButtons);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(RecipeDetailsViewModelMeta.title);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(RecipeDetailsViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(RecipeDetailsViewModelMeta.isBlockingLoading);
    }

    @SuppressWarnings("ConstantConditions")
    public void setMainImage(@Nonnull ImageURIViewModel mainImage) {
        updateField(RecipeDetailsViewModelMeta.mainImage, mainImage);
    }

    @SuppressWarnings("ConstantConditions")
    public void setRecipeTitle(@Nonnull LabelViewModel recipeTitle) {
        updateField(RecipeDetailsViewModelMeta.recipeTitle, recipeTitle);
    }

    @SuppressWarnings("ConstantConditions")
    public void setTypeOfDish(@Nonnull LabelViewModel typeOfDish) {
        updateField(RecipeDetailsViewModelMeta.typeOfDish, typeOfDish);
    }

    @SuppressWarnings("ConstantConditions")
    public void setMealPlannerPeriodTitle(@Nonnull RecipeDetailsMealPlannerPeriodLabelViewModel mealPlannerPeriodTitle) {
        updateField(RecipeDetailsViewModelMeta.mealPlannerPeriodTitle, mealPlannerPeriodTitle);
    }

    @SuppressWarnings("ConstantConditions")
    public void setQuickInfos(@Nonnull RecipeQuickInfosViewModel quickInfos) {
        updateField(RecipeDetailsViewModelMeta.quickInfos, quickInfos);
    }

    @SuppressWarnings("ConstantConditions")
    public void setMainIngredients(@Nonnull List<RecipeMainIngredientViewModel> mainIngredients) {
        updateField(RecipeDetailsViewModelMeta.mainIngredients, mainIngredients);
    }

    @SuppressWarnings("ConstantConditions")
    public void setIngredientsSectionTitle(@Nonnull LabelViewModel ingredientsSectionTitle) {
        updateField(RecipeDetailsViewModelMeta.ingredientsSectionTitle, ingredientsSectionTitle);
    }

    @SuppressWarnings("ConstantConditions")
    public void setIngredientGroups(@Nonnull List<RecipeIngredientGroupViewModel> ingredientGroups) {
        updateField(RecipeDetailsViewModelMeta.ingredientGroups, ingredientGroups);
    }

    @SuppressWarnings("ConstantConditions")
    public void setDirectionsSectionTitle(@Nonnull LabelViewModel directionsSectionTitle) {
        updateField(RecipeDetailsViewModelMeta.directionsSectionTitle, directionsSectionTitle);
    }

    @SuppressWarnings("ConstantConditions")
    public void setDirections(@Nonnull HtmlLabelViewModel directions) {
        updateField(RecipeDetailsViewModelMeta.directions, directions);
    }

    @SuppressWarnings("ConstantConditions")
    public void setAddItemsToListButton(@Nonnull ButtonViewModel addItemsToListButton) {
        updateField(RecipeDetailsViewModelMeta.addItemsToListButton, addItemsToListButton);
    }

    @SuppressWarnings("ConstantConditions")
    public void setSelectAllButton(@Nonnull CheckboxViewModel selectAllButton) {
        updateField(RecipeDetailsViewModelMeta.selectAllButton, selectAllButton);
    }

    @SuppressWarnings("ConstantConditions")
    public void setNutritionalFactsSummary(@Nonnull RecipeNutritionalFactsSummaryViewModel nutritionalFactsSummary) {
        updateField(RecipeDetailsViewModelMeta.nutritionalFactsSummary, nutritionalFactsSummary);
    }

    @SuppressWarnings("ConstantConditions")
    public void setNutritionalFacts(@Nonnull RecipeNutritionalFactsViewModel nutritionalFacts) {
        updateField(RecipeDetailsViewModelMeta.nutritionalFacts, nutritionalFacts);
    }

    @SuppressWarnings("ConstantConditions")
    public void setAreNutritionalFactsAvailable(@Nonnull Boolean areNutritionalFactsAvailable) {
        updateField(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable, areNutritionalFactsAvailable);
    }

    @SuppressWarnings("ConstantConditions")
    public void setAreNutritionalFactsExpanded(@Nonnull Boolean areNutritionalFactsExpanded) {
        updateField(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded, areNutritionalFactsExpanded);
    }

    @SuppressWarnings("ConstantConditions")
    public void setExpendNutritionalFactsButton(@Nonnull ButtonViewModel expendNutritionalFactsButton) {
        updateField(RecipeDetailsViewModelMeta.expendNutritionalFactsButton, expendNutritionalFactsButton);
    }

    @SuppressWarnings("ConstantConditions")
    public void setShareButton(@Nonnull ButtonViewModel shareButton) {
        updateField(RecipeDetailsViewModelMeta.shareButton, shareButton);
    }

    @SuppressWarnings("ConstantConditions")
    public void setCloseButton(@Nonnull ButtonViewModel closeButton) {
        updateField(RecipeDetailsViewModelMeta.closeButton, closeButton);
    }

    /**
     * Passing null is allowed here and in TransactionBuilder.addOrRemoveMealButton.
     */
    @SuppressWarnings("ConstantConditions")
    public void setAddOrRemoveMealButton(@Nullable MealPlannerRecipeAddRemoveButtonViewModel addOrRemoveMealButton) {
        updateField(RecipeDetailsViewModelMeta.addOrRemoveMealButton, addOrRemoveMealButton);
    }

    @SuppressWarnings("ConstantConditions")
    public void setToggleIsFavouritedButton(@Nonnull ButtonViewModelBase toggleIsFavouritedButton) {
        updateField(RecipeDetailsViewModelMeta.toggleIsFavouritedButton, toggleIsFavouritedButton);
    }

    @SuppressWarnings("ConstantConditions")
    public void setCounter(@Nonnull MealPlannerCounterViewModel counter) {
        updateField(RecipeDetailsViewModelMeta.counter, counter);
    }

    @SuppressWarnings("ConstantConditions")
    public void setTransferButtons(@Nonnull TransferButtonsViewModel transferButtons) {
        updateField(RecipeDetailsViewModelMeta.transferButtons, transferButtons);
    }

    public void setTitle(@Nullable String title) {
        updateField(RecipeDetailsViewModelMeta.title, title);
    }

    /**
     * Unlike the other setters, this one is declared by the parent type, so code holding only a
     * RecipeDetailsViewModel can toggle the loading flag.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(RecipeDetailsViewModelMeta.isLoading, isLoading);
    }

    @SuppressWarnings("ConstantConditions")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(RecipeDetailsViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks are registered with the adapter, which is fed by observeAll(), so any field
        // change can reach data-binding listeners.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills only the four Boolean flags, and only when the transaction has no value for them. If a
     * caller already put isLoading=true, that value is kept, while the three untouched flags
     * receive false. This method does not call apply; the caller owns the transaction and decides
     * when to commit it.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable) == null) {
            // The params map carries the default under the key "value". Here it is false, which is
            // then handed to the provider.
            Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder()
                .and("value",  false)
                
                .build();

            // The provider receives the target type and the params map, and its result becomes the
            // field's value in this transaction.
            transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }

        if (transaction.get(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded) == null) {
            Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder()
                .and("value",  false)
                
                .build();

            transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }

        if (transaction.get(RecipeDetailsViewModelMeta.isLoading) == null) {
            Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder()
                .and("value",  false)
                
                .build();

            transaction.put(RecipeDetailsViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }

        if (transaction.get(RecipeDetailsViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder()
                .and("value",  false)
                
                .build();

            transaction.put(RecipeDetailsViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }

    }

    /**
     * Opens a new transaction, fills any missing flags and commits it, then returns this so it can
     * be chained, for example before validateNonnull().
     */
    public RecipeDetailsViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * A fluent wrapper over one FieldsTransaction. Each method puts one field and returns the
     * builder, and nothing is committed until apply(). Example:
     * startTransaction().isLoading(true).recipeTitle(label).apply() sets both fields in one
     * transaction.
     */
    public static class TransactionBuilder {

        /**
         * Created by and shared with updateFields(). The builder never opens a second transaction.
         */
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so code outside this package obtains a builder only through
         * startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder mainImage(@Nonnull ImageURIViewModel mainImage) {
            // Annotations on builder parameters are not checked here; a null still goes into the
            // transaction.
            _transaction.put(RecipeDetailsViewModelMeta.mainImage, mainImage);
            return this;
        }

        public TransactionBuilder recipeTitle(@Nonnull LabelViewModel recipeTitle) {
            _transaction.put(RecipeDetailsViewModelMeta.recipeTitle, recipeTitle);
            return this;
        }

        public TransactionBuilder typeOfDish(@Nonnull LabelViewModel typeOfDish) {
            _transaction.put(RecipeDetailsViewModelMeta.typeOfDish, typeOfDish);
            return this;
        }

        public TransactionBuilder mealPlannerPeriodTitle(@Nonnull RecipeDetailsMealPlannerPeriodLabelViewModel mealPlannerPeriodTitle) {
            _transaction.put(RecipeDetailsViewModelMeta.mealPlannerPeriodTitle, mealPlannerPeriodTitle);
            return this;
        }

        public TransactionBuilder quickInfos(@Nonnull RecipeQuickInfosViewModel quickInfos) {
            _transaction.put(RecipeDetailsViewModelMeta.quickInfos, quickInfos);
            return this;
        }

        public TransactionBuilder mainIngredients(@Nonnull List<RecipeMainIngredientViewModel> mainIngredients) {
            _transaction.put(RecipeDetailsViewModelMeta.mainIngredients, mainIngredients);
            return this;
        }

        public TransactionBuilder ingredientsSectionTitle(@Nonnull LabelViewModel ingredientsSectionTitle) {
            _transaction.put(RecipeDetailsViewModelMeta.ingredientsSectionTitle, ingredientsSectionTitle);
            return this;
        }

        public TransactionBuilder ingredientGroups(@Nonnull List<RecipeIngredientGroupViewModel> ingredientGroups) {
            _transaction.put(RecipeDetailsViewModelMeta.ingredientGroups, ingredientGroups);
            return this;
        }

        public TransactionBuilder directionsSectionTitle(@Nonnull LabelViewModel directionsSectionTitle) {
            _transaction.put(RecipeDetailsViewModelMeta.directionsSectionTitle, directionsSectionTitle);
            return this;
        }

        public TransactionBuilder directions(@Nonnull HtmlLabelViewModel directions) {
            _transaction.put(RecipeDetailsViewModelMeta.directions, directions);
            return this;
        }

        public TransactionBuilder addItemsToListButton(@Nonnull ButtonViewModel addItemsToListButton) {
            _transaction.put(RecipeDetailsViewModelMeta.addItemsToListButton, addItemsToListButton);
            return this;
        }

        public TransactionBuilder selectAllButton(@Nonnull CheckboxViewModel selectAllButton) {
            _transaction.put(RecipeDetailsViewModelMeta.selectAllButton, selectAllButton);
            return this;
        }

        public TransactionBuilder nutritionalFactsSummary(@Nonnull RecipeNutritionalFactsSummaryViewModel nutritionalFactsSummary) {
            _transaction.put(RecipeDetailsViewModelMeta.nutritionalFactsSummary, nutritionalFactsSummary);
            return this;
        }

        public TransactionBuilder nutritionalFacts(@Nonnull RecipeNutritionalFactsViewModel nutritionalFacts) {
            _transaction.put(RecipeDetailsViewModelMeta.nutritionalFacts, nutritionalFacts);
            return this;
        }

        /**
         * Putting a value here prevents applyDefaults from overriding it if the same transaction
         * is later passed to it.
         */
        public TransactionBuilder areNutritionalFactsAvailable(@Nonnull Boolean areNutritionalFactsAvailable) {
            _transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsAvailable, areNutritionalFactsAvailable);
            return this;
        }

        public TransactionBuilder areNutritionalFactsExpanded(@Nonnull Boolean areNutritionalFactsExpanded) {
            _transaction.put(RecipeDetailsViewModelMeta.areNutritionalFactsExpanded, areNutritionalFactsExpanded);
            return this;
        }

        public TransactionBuilder expendNutritionalFactsButton(@Nonnull ButtonViewModel expendNutritionalFactsButton) {
            _transaction.put(RecipeDetailsViewModelMeta.expendNutritionalFactsButton, expendNutritionalFactsButton);
            return this;
        }

        public TransactionBuilder shareButton(@Nonnull ButtonViewModel shareButton) {
            _transaction.put(RecipeDetailsViewModelMeta.shareButton, shareButton);
            return this;
        }

        public TransactionBuilder closeButton(@Nonnull ButtonViewModel closeButton) {
            _transaction.put(RecipeDetailsViewModelMeta.closeButton, closeButton);
            return this;
        }

        public TransactionBuilder addOrRemoveMealButton(@Nullable MealPlannerRecipeAddRemoveButtonViewModel addOrRemoveMealButton) {
            // Accepts null, matching the nullable getter and setter for this field.
            _transaction.put(RecipeDetailsViewModelMeta.addOrRemoveMealButton, addOrRemoveMealButton);
            return this;
        }

        public TransactionBuilder toggleIsFavouritedButton(@Nonnull ButtonViewModelBase toggleIsFavouritedButton) {
            _transaction.put(RecipeDetailsViewModelMeta.toggleIsFavouritedButton, toggleIsFavouritedButton);
            return this;
        }

        public TransactionBuilder counter(@Nonnull MealPlannerCounterViewModel counter) {
            _transaction.put(RecipeDetailsViewModelMeta.counter, counter);
            return this;
        }

        public TransactionBuilder transferButtons(@Nonnull TransferButtonsViewModel transferButtons) {
            _transaction.put(RecipeDetailsViewModelMeta.transferButtons, transferButtons);
            return this;
        }

        public TransactionBuilder title(@Nullable String title) {
            // Title is nullable, so null may be put deliberately.
            _transaction.put(RecipeDetailsViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(RecipeDetailsViewModelMeta.isLoading, isLoading);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(RecipeDetailsViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        /**
         * Commits the wrapped transaction. The builder does not apply defaults or validate, so
         * call applyDefaults or validateNonnull separately if required.
         */
        public void apply() {
            _transaction.apply();
        }
    }

    public TransactionBuilder startTransaction() {
        // Each call opens a fresh transaction through the synchronized updateFields(), so separate
        // builders never share pending changes.
        return new TransactionBuilder(updateFields());
    }

}
