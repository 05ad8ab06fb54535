/*
 * Field-backed base for the carousel recipe view model: every getter, setter and observe call goes
 * through one SimpleViewModel delegate, keyed by the field descriptors in
 * MealPlannerCarouselRecipeViewModelMeta. Values change either one at a time through the setters
 * or in a batch through startTransaction, whose builder writes nothing until apply. An adapter
 * built over the delegate's all-fields stream relays Android data binding callbacks. Equality and
 * hashing come from the delegate, and validateNonnull checks that the four fields marked @Nonnull
 * have been set.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class MealPlannerCarouselRecipeViewModelBase extends MealPlannerCarouselRecipeViewModel {
    /**
     * Holds all field values and subscriptions; it must stay declared before the initializer block
     * below, since Java runs field initializers and initializer blocks in textual order and that
     * block calls observeAll on it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Bridges the delegate's field changes to Android data binding callbacks; assigned once in the
     * instance initializer.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    @Nonnull
    public MealPlannerCarouselRecipeViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getInFlyerBubble() == null) {
            nullFields.add("inFlyerBubble");
        }
        if (getMainProteinBackgroundImage() == null) {
            nullFields.add("mainProteinBackgroundImage");
        }
        if (getMainProteinImage() == null) {
            nullFields.add("mainProteinImage");
        }
        if (getIdentifier() == null) {
            nullFields.add("identifier");
        }
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    {
        // Runs before any subclass constructor body, so the adapter is bound as soon as the object
        // exists.
        androidObservableAdapter =  new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Hashing and equality both defer to the delegate, so they stay consistent with each other.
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
     * The returned transaction has to be applied explicitly, as applyDefaults and
     * TransactionBuilder do.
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
     * Attach and detach are final; subclasses hook into them through setAttachRunnable and
     * setDetachRunnable, which are handed to the delegate.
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

    /**
     * Exposes the delegate's subscription manager; the implementation passes it when subscribing
     * to language changes, so that subscription is owned by this manager.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object other) {
        // Any two instances of this base or its subclasses with equal delegates are equal,
        // whatever their concrete class.
        if (this == other) {
            return true;
        } else if (!(other instanceof MealPlannerCarouselRecipeViewModelBase)) {
            return false;
        }

        MealPlannerCarouselRecipeViewModelBase that = (MealPlannerCarouselRecipeViewModelBase) other;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Nullable
    @Override
    public Action getAction() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.action);
    }

    @Nullable
    @Override
    public ButtonViewModel getMealPlannerActionButton() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.mealPlannerActionButton);
    }

    @Nullable
    @Override
    public MealPlannerActionButtonType getMealPlannerActionType() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.mealPlannerActionType);
    }

    @Nonnull
    @Override
    public ImageViewModel getInFlyerBubble() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.inFlyerBubble);
    }

    @Nonnull
    @Override
    public ImageViewModel getMainProteinBackgroundImage() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.mainProteinBackgroundImage);
    }

    @Nonnull
    @Override
    public ImageURIViewModel getMainProteinImage() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.mainProteinImage);
    }

    @Nullable
    @Override
    public LabelViewModel getTitle() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.title);
    }

    @Nullable
    @Override
    public ImageURIViewModel getImage() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.image);
    }

    @Nullable
    @Override
    public RecipeQuickInfosViewModel getQuickInfos() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.quickInfos);
    }

    @Nullable
    @Override
    public ItemAction getTapAction() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.tapAction);
    }

    /**
     * The implementation overrides this to derive the identifier from the recipe view data instead
     * of this field.
     */
    @Nonnull
    @Override
    public Object getIdentifier() {
        return getField(MealPlannerCarouselRecipeViewModelMeta.identifier);
    }

    /**
     * Each setter writes one field through its own update; to change several fields together, use
     * startTransaction.
     */
    public void setAction(@Nullable Action value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.action, value);
    }

    public void setMealPlannerActionButton(@Nullable ButtonViewModel value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.mealPlannerActionButton, value);
    }

    public void setMealPlannerActionType(@Nullable MealPlannerActionButtonType value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.mealPlannerActionType, value);
    }

    public void setInFlyerBubble(@Nonnull ImageViewModel value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.inFlyerBubble, value);
    }

    public void setMainProteinBackgroundImage(@Nonnull ImageViewModel value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.mainProteinBackgroundImage, value);
    }

    public void setMainProteinImage(@Nonnull ImageURIViewModel value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.mainProteinImage, value);
    }

    public void setTitle(@Nullable LabelViewModel value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.title, value);
    }

    public void setImage(@Nullable ImageURIViewModel value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.image, value);
    }

    public void setQuickInfos(@Nullable RecipeQuickInfosViewModel value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.quickInfos, value);
    }

    public void setTapAction(@Nullable ItemAction value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.tapAction, value);
    }

    public void setIdentifier(@Nonnull Object value) {
        updateField(MealPlannerCarouselRecipeViewModelMeta.identifier, value);
    }

    /**
     * Data binding callbacks are registered on the adapter, which was built over the delegate's
     * observeAll stream.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Batches field writes into one transaction; each method only puts a value and returns this,
     * and nothing reaches the view model until apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * Like every builder method, this skips the setter, so setter overrides in a subclass,
         * such as the button updates in the implementation, are not run.
         */
        public TransactionBuilder action(@Nullable Action value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.action, value);
            return this;
        }

        public TransactionBuilder mealPlannerActionButton(@Nullable ButtonViewModel value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.mealPlannerActionButton, value);
            return this;
        }

        public TransactionBuilder mealPlannerActionType(@Nullable MealPlannerActionButtonType value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.mealPlannerActionType, value);
            return this;
        }

        public TransactionBuilder inFlyerBubble(@Nonnull ImageViewModel value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.inFlyerBubble, value);
            return this;
        }

        public TransactionBuilder mainProteinBackgroundImage(@Nonnull ImageViewModel value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.mainProteinBackgroundImage, value);
            return this;
        }

        public TransactionBuilder mainProteinImage(@Nonnull ImageURIViewModel value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.mainProteinImage, value);
            return this;
        }

        public TransactionBuilder title(@Nullable LabelViewModel value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.title, value);
            return this;
        }

        public TransactionBuilder image(@Nullable ImageURIViewModel value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.image, value);
            return this;
        }

        public TransactionBuilder quickInfos(@Nullable RecipeQuickInfosViewModel value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.quickInfos, value);
            return this;
        }

        public TransactionBuilder tapAction(@Nullable ItemAction value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.tapAction, value);
            return this;
        }

        /**
         * In the implementation getIdentifier ignores this field, so a value put here is stored
         * but that getter does not return it.
         */
        public TransactionBuilder identifier(@Nonnull Object value) {
            _transaction.put(MealPlannerCarouselRecipeViewModelMeta.identifier, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Opens one transaction, lets the applyDefaults hook put default values into it, applies it
     * once and returns this for chaining.
     */
    public MealPlannerCarouselRecipeViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();

        applyDefaults(transaction);

        transaction.apply();

        return this;
    }

    /**
     * Each call opens a fresh transaction, so builders from separate calls are applied
     * independently.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Empty hook; subclasses override it to put defaults into the given transaction, which the
     * caller applies.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }
}
