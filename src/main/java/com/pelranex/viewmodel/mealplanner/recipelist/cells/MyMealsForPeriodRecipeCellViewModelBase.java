/*
 * Backs a meal-planner recipe cell with a delegated SimpleViewModel: each cell property is a field
 * keyed by a constant in MyMealsForPeriodRecipeCellViewModelMeta, getters read it with getField
 * and setters write it with updateField. TransactionBuilder instead collects several puts into one
 * FieldsTransaction and commits them together on apply. Observation, attach/detach, cancel,
 * equality and hashing are forwarded to the same delegate. Android data-binding callbacks go
 * through an adapter fed by observeAll. Once the cell is populated, validateNonnull checks the
 * fields marked Nonnull.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class MyMealsForPeriodRecipeCellViewModelBase extends MyMealsForPeriodRecipeCellViewModel {
    /**
     * Holds all field values and subscriptions; equals and hashCode depend only on this object.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Wraps the observeAll stream so Android data-binding callbacks fire on field changes.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Field initializers run before this body, so the delegate already exists when observeAll is
     * called for the adapter.
     */
    protected MyMealsForPeriodRecipeCellViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());
    }

    /**
     * Collects the name of each of the eight Nonnull fields whose getter returns null and throws
     * one exception naming them all, e.g. "Null nonnull fields: opacity, identifier". Otherwise it
     * returns this for chaining. It goes through the public getters, so a subclass override such
     * as getIdentifier is what gets checked. Nullable or unannotated fields like deleteAction,
     * title, image and quickInfos are never checked.
     */
    @Nonnull
    public MyMealsForPeriodRecipeCellViewModel validateNonnull() {
        List<String> nullNonnullValues = new ArrayList<>();

        if (getOpacity() == null) {
            nullNonnullValues.add("opacity");
        }
        if (getDeleteButton() == null) {
            nullNonnullValues.add("deleteButton");
        }
        if (getToggleIsCookedButton() == null) {
            nullNonnullValues.add("toggleIsCookedButton");
        }
        if (getToggleIsFavouritedButton() == null) {
            nullNonnullValues.add("toggleIsFavouritedButton");
        }
        if (getInFlyerBubble() == null) {
            nullNonnullValues.add("inFlyerBubble");
        }
        if (getMainProteinBackgroundImage() == null) {
            nullNonnullValues.add("mainProteinBackgroundImage");
        }
        if (getMainProteinImage() == null) {
            nullNonnullValues.add("mainProteinImage");
        }
        if (getIdentifier() == null) {
            nullNonnullValues.add("identifier");
        }

        if (!nullNonnullValues.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullValues, ", "));
        }
        return this;
    }

    /**
     * Two cells are equal when their delegates are equal; the field map decides, whatever the
     * concrete subclass.
     */
    @Override
    public boolean equals(@javax.annotation.Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyMealsForPeriodRecipeCellViewModelBase)) {
            return false;
        }
        MyMealsForPeriodRecipeCellViewModelBase other = (MyMealsForPeriodRecipeCellViewModelBase) o;

        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    /**
     * Uses the same delegate as equals, so equal cells hash alike.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    /**
     * Observation methods all forward to the delegate and return its observables.
     */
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
     * Synchronized on this, like cancel. Values put into the returned transaction are committed by
     * apply(), as applyDefaults and TransactionBuilder do.
     */
    synchronized public FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    /**
     * Forwards to the delegate's replace operation, in contrast to the plain write in updateField
     * below.
     */
    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    /**
     * Shared read path for every getter below; the returned type follows the field key's type
     * parameter.
     */
    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    /**
     * Locks on this, the same monitor as updateFields.
     */
    @Override
    synchronized public void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final so subclasses cannot skip the delegate; extra work on attach or detach goes through
     * setAttachRunnable and setDetachRunnable.
     */
    @Override
    final public void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    final public void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    /**
     * Subclasses subscribe with this manager so their subscriptions share the delegate's
     * lifecycle, as the language subscription in the implementation does.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Each getter reads one field by its meta key. The Nonnull annotation is not enforced here,
     * and a field never set can read null until validateNonnull catches it.
     */
    @Nonnull
    public Double getOpacity() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.opacity);
    }

    @Nonnull
    public ButtonViewModel getDeleteButton() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.deleteButton);
    }

    @javax.annotation.Nullable
    public Action getDeleteAction() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.deleteAction);
    }

    @Nonnull
    public ButtonViewModel getToggleIsCookedButton() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsCookedButton);
    }

    @javax.annotation.Nullable
    public Action getToggleIsCookedAction() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsCookedAction);
    }

    @Nonnull
    public ButtonViewModelBase getToggleIsFavouritedButton() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsFavouritedButton);
    }

    @Nonnull
    public ImageViewModel getInFlyerBubble() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.inFlyerBubble);
    }

    @Nonnull
    public ImageViewModel getMainProteinBackgroundImage() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.mainProteinBackgroundImage);
    }

    @Nonnull
    public ImageURIViewModel getMainProteinImage() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.mainProteinImage);
    }

    /**
     * Title, image and quickInfos carry no nullness annotation and are not covered by
     * validateNonnull.
     */
    public LabelViewModel getTitle() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.title);
    }

    public ImageURIViewModel getImage() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.image);
    }

    public RecipeQuickInfosViewModel getQuickInfos() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.quickInfos);
    }

    @javax.annotation.Nullable
    public ItemAction getTapAction() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.tapAction);
    }

    @Nonnull
    public Object getIdentifier() {
        return getField(MyMealsForPeriodRecipeCellViewModelMeta.identifier);
    }

    /**
     * Each setter writes one field at once through updateField, outside any transaction; use
     * startTransaction to change several fields together.
     */
    public void setOpacity(@Nonnull Double value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.opacity, value);
    }

    public void setDeleteButton(@Nonnull ButtonViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.deleteButton, value);
    }

    public void setDeleteAction(@javax.annotation.Nullable Action value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.deleteAction, value);
    }

    public void setToggleIsCookedButton(@Nonnull ButtonViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsCookedButton, value);
    }

    public void setToggleIsCookedAction(@javax.annotation.Nullable Action value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsCookedAction, value);
    }

    public void setToggleIsFavouritedButton(@Nonnull ButtonViewModelBase value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsFavouritedButton, value);
    }

    public void setInFlyerBubble(@Nonnull ImageViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.inFlyerBubble, value);
    }

    public void setMainProteinBackgroundImage(@Nonnull ImageViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.mainProteinBackgroundImage, value);
    }

    public void setMainProteinImage(@Nonnull ImageURIViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.mainProteinImage, value);
    }

    public void setTitle(LabelViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.title, value);
    }

    public void setImage(ImageURIViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.image, value);
    }

    public void setQuickInfos(RecipeQuickInfosViewModel value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.quickInfos, value);
    }

    public void setTapAction(@javax.annotation.Nullable ItemAction value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.tapAction, value);
    }

    public void setIdentifier(@Nonnull Object value) {
        updateField(MyMealsForPeriodRecipeCellViewModelMeta.identifier, value);
    }

    /**
     * Data-binding listeners register on the adapter, not on the delegate.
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
     * Opens one transaction, lets the overridable hook fill it and commits it once, so all
     * defaults land together; returns this for chaining.
     */
    public MyMealsForPeriodRecipeCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * Empty here, so the transaction applies with nothing put; subclasses override it to put
     * default values.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Each call wraps a new transaction from updateFields; nothing is committed until the
     * builder's apply.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent batch writer: each method puts one field into the wrapped transaction and returns the
     * builder. The package-private constructor means callers obtain one through startTransaction.
     */
    static public class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * Put methods mirror the setters one to one, but their values take effect only on apply.
         */
        public TransactionBuilder opacity(@Nonnull Double value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.opacity, value);
            return this;
        }

        public TransactionBuilder deleteButton(@Nonnull ButtonViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.deleteButton, value);
            return this;
        }

        public TransactionBuilder deleteAction(@javax.annotation.Nullable Action value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.deleteAction, value);
            return this;
        }

        public TransactionBuilder toggleIsCookedButton(@Nonnull ButtonViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsCookedButton, value);
            return this;
        }

        public TransactionBuilder toggleIsCookedAction(@javax.annotation.Nullable Action value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsCookedAction, value);
            return this;
        }

        public TransactionBuilder toggleIsFavouritedButton(@Nonnull ButtonViewModelBase value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.toggleIsFavouritedButton, value);
            return this;
        }

        public TransactionBuilder inFlyerBubble(@Nonnull ImageViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.inFlyerBubble, value);
            return this;
        }

        public TransactionBuilder mainProteinBackgroundImage(@Nonnull ImageViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.mainProteinBackgroundImage, value);
            return this;
        }

        public TransactionBuilder mainProteinImage(@Nonnull ImageURIViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.mainProteinImage, value);
            return this;
        }

        public TransactionBuilder title(LabelViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.title, value);
            return this;
        }

        public TransactionBuilder image(ImageURIViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.image, value);
            return this;
        }

        public TransactionBuilder quickInfos(RecipeQuickInfosViewModel value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.quickInfos, value);
            return this;
        }

        public TransactionBuilder tapAction(@javax.annotation.Nullable ItemAction value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.tapAction, value);
            return this;
        }

        public TransactionBuilder identifier(@Nonnull Object value) {
            _transaction.put(MyMealsForPeriodRecipeCellViewModelMeta.identifier, value);
            return this;
        }

        /**
         * Commits every value put through this builder in one step.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
