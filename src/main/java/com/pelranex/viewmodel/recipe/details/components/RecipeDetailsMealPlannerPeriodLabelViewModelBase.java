/*
 * Gives the period label view model its field storage and change tracking by delegating to a
 * private SimpleViewModel. Reads, writes, observation, attach and detach, cancellation, equality
 * and hashing all go through that delegate. Getters and setters map each label property to its
 * descriptor in RecipeDetailsMealPlannerPeriodLabelViewModelMeta. Android data binding callbacks
 * are routed to an adapter that watches all fields. Defaults and grouped updates go through
 * FieldsTransaction objects, and nothing is written until apply() is called.
 */
package com.pelranex.viewmodel.recipe.details.components;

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
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class RecipeDetailsMealPlannerPeriodLabelViewModelBase implements RecipeDetailsMealPlannerPeriodLabelViewModel {

    /**
     * Holds every field value of this view model, so all state lives in this delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Field initializers run in textual order, and observeAll() reads simpleViewModelDelegate, so
     * this line has to stay below the delegate's declaration or it would read a null field.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * The constructor is package-private, so only classes in this package, such as the Impl, can
     * subclass it.
     */
    RecipeDetailsMealPlannerPeriodLabelViewModelBase() {
    }

    @Nonnull
    public RecipeDetailsMealPlannerPeriodLabelViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();

        if (this.isHidden() == null) {
            nullNonnullFields.add("isHidden");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    /**
     * hashCode and equals both defer to the delegate, so two instances match when their stored
     * fields do, whatever extra state a subclass keeps, such as the Impl's period.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldInterfaces) {
        return simpleViewModelDelegate.observe(fieldInterfaces);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Both updateFields and cancel are synchronized on this instance, so opening a transaction and
     * cancelling cannot interleave here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T t) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, t);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T t) {
        simpleViewModelDelegate.updateField(fieldInterface, t);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RecipeDetailsMealPlannerPeriodLabelViewModelBase)) {
            return false;
        }

        RecipeDetailsMealPlannerPeriodLabelViewModelBase other = (RecipeDetailsMealPlannerPeriodLabelViewModelBase) obj;

        return this.simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public Color getBackgroundColor() {
        return getField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.backgroundColor);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.textColor);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.isHidden);
    }

    public void setBackgroundColor(@Nullable Color value) {
        updateField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.backgroundColor, value);
    }

    public void setText(@Nullable String value) {
        updateField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.text, value);
    }

    public void setTextColor(@Nullable Color value) {
        updateField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.textColor, value);
    }

    public void setIsHidden(@Nonnull Boolean value) {
        updateField(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.isHidden, value);
    }

    /**
     * Both data binding methods forward to the adapter built from observeAll(), so a callback is
     * told about changes to any field.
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
     * Fills isHidden only when the transaction holds no value for it, so a value already put in
     * the same transaction is kept. The default comes from SCRATCHDefaultProviderBoolean, given a
     * map whose "value" entry is false.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.isHidden) == null) {
            Map map = SCRATCHMapBuilder.builder().and("value", false).build();

            transaction.put(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, map));
        }
    }

    /**
     * Opens a transaction, adds any missing defaults to it, then applies it once, so the defaults
     * are written as one update.
     */
    public RecipeDetailsMealPlannerPeriodLabelViewModelBase applyDefaults() {
        FieldsTransaction transaction = this.updateFields();

        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * Each call opens a new transaction through updateFields; the values put through the builder
     * are written only when its apply() runs.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Each method puts one value and returns the builder so calls can be chained. No setter checks
     * its value, so a null isHidden put here is not rejected.
     */
    static public class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder backgroundColor(@Nullable Color value) {
            _transaction.put(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.backgroundColor, value);
            return this;
        }

        public TransactionBuilder text(@Nullable String value) {
            _transaction.put(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.text, value);
            return this;
        }

        public TransactionBuilder textColor(@Nullable Color value) {
            _transaction.put(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.textColor, value);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(RecipeDetailsMealPlannerPeriodLabelViewModelMeta.isHidden, value);
            return this;
        }

        public void apply() {
            this._transaction.apply();
        }
    }
}
