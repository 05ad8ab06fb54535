/*
 * Keeps every field of the tutorial screen in a SimpleViewModel delegate. Getters read from it,
 * setters update one field each, and startTransaction wraps updateFields so several fields are put
 * and then applied together. Observation, attach, detach, cancellation, equality and hashing all
 * forward to the same delegate. An adapter turns observeAll emissions into Android data-binding
 * property callbacks. validateNonnull checks the nonnull fields, and applyDefaults sets both
 * loading flags to false.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.pager.PageContainerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class MealPlannerRecipeTutorialViewModelBase extends MealPlannerRecipeTutorialViewModel {
    /**
     * The single store for all field values. equals and hashCode compare through it, so two
     * instances are equal when their delegates are.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay declared after simpleViewModelDelegate. Field initializers run in source order and
     * observeAll dereferences the delegate, so reordering would throw a NullPointerException
     * during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Nonnull
    public MealPlannerRecipeTutorialViewModel validateNonnull() {
        List<String> missingFields = new ArrayList<>();
        if (getIcon() == null) {
            missingFields.add("icon");
        }
        if (isLoading() == null) {
            missingFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            missingFields.add("isBlockingLoading");
        }
        if (!missingFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: "+SCRATCHStringUtils.join(missingFields, ", "));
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
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> field) {
        return simpleViewModelDelegate.observe(field);
    }


    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }


    /**
     * Synchronized on this instance, as is cancel. Each call opens a new transaction, which
     * startTransaction and applyDefaults fill and then apply.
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


    public <T> T getField(FieldInterface<T> key) {
        return simpleViewModelDelegate.getField(key);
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


    @Override
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }


    @Override
    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }


    /**
     * Hands out the delegate's own manager rather than a separate one.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MealPlannerRecipeTutorialViewModelBase)) {
            return false;
        }
        MealPlannerRecipeTutorialViewModelBase otherImpl = (MealPlannerRecipeTutorialViewModelBase) other;
        return simpleViewModelDelegate.equals(otherImpl.simpleViewModelDelegate);
    }


    @Override
    @Nonnull
    public ImageViewModel getIcon() {
        return getField(MealPlannerRecipeTutorialViewModelMeta.icon);
    }


    @Override
    public PageContainerViewModel getTutorialContainer() {
        return getField(MealPlannerRecipeTutorialViewModelMeta.tutorialContainer);
    }


    @Override
    @Nullable
    public String getTitle() {
        return getField(MealPlannerRecipeTutorialViewModelMeta.title);
    }


    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(MealPlannerRecipeTutorialViewModelMeta.isLoading);
    }


    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(MealPlannerRecipeTutorialViewModelMeta.isBlockingLoading);
    }


    /**
     * Each setter changes one field per call; use startTransaction to change several together.
     */
    public void setIcon(@Nonnull ImageViewModel value) {
        updateField(MealPlannerRecipeTutorialViewModelMeta.icon, value);
    }



    public void setTutorialContainer(PageContainerViewModel value) {
        updateField(MealPlannerRecipeTutorialViewModelMeta.tutorialContainer, value);
    }



    public void setTitle(@Nullable String value) {
        updateField(MealPlannerRecipeTutorialViewModelMeta.title, value);
    }



    @Override
    public void setIsLoading(@Nonnull Boolean value) {
        updateField(MealPlannerRecipeTutorialViewModelMeta.isLoading, value);
    }



    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(MealPlannerRecipeTutorialViewModelMeta.isBlockingLoading, value);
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
     * Fills only what the transaction lacks. isLoading and isBlockingLoading each get a Boolean
     * built by the default provider from an options map whose value is false. A value already put,
     * true or false, stays. This overload does not apply the transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(MealPlannerRecipeTutorialViewModelMeta.isLoading) == null) {
            Map<String, Object> providerOptions_isLoading = SCRATCHMapBuilder.builder()
                                                     .and("value", (boolean) (Boolean) false)
                                                     .build();
            transaction.put(MealPlannerRecipeTutorialViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, providerOptions_isLoading));
        }

        if (transaction.get(MealPlannerRecipeTutorialViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> providerOptions_isBlockingLoading = SCRATCHMapBuilder.builder()
                                                     .and("value", (boolean) (Boolean) false)
                                                     .build();
            transaction.put(MealPlannerRecipeTutorialViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, providerOptions_isBlockingLoading));
        }

    }


    /**
     * Opens its own transaction, adds the defaults, applies it at once and returns this for
     * chaining. Example: on a fresh instance both loading flags get the provider's value for
     * false, while icon stays null.
     */
    public MealPlannerRecipeTutorialViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }


    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction. Each method puts one field and returns the
     * builder, and apply passes them all to the transaction's apply in one call.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder icon(@Nonnull ImageViewModel value) {
            _transaction.put(MealPlannerRecipeTutorialViewModelMeta.icon, value);
            return this;
        }

        public TransactionBuilder tutorialContainer(PageContainerViewModel value) {
            _transaction.put(MealPlannerRecipeTutorialViewModelMeta.tutorialContainer, value);
            return this;
        }

        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(MealPlannerRecipeTutorialViewModelMeta.title, value);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(MealPlannerRecipeTutorialViewModelMeta.isLoading, value);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(MealPlannerRecipeTutorialViewModelMeta.isBlockingLoading, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
