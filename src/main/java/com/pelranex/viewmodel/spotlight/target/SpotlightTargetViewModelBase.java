/*
 * Implements the spotlight target view model by forwarding field storage, observation,
 * transactions and lifecycle to a SimpleViewModel delegate, and exposes that delegate's change
 * stream to Android data binding through an adapter. The three getters and setters read and write
 * the delegate under the keys in SpotlightTargetViewModelMeta. Values are written one at a time
 * with the setters, or grouped in a FieldsTransaction opened by startTransaction() or
 * applyDefaults() and committed by apply(). Equality and hashing depend only on the delegate.
 */
package com.pelranex.viewmodel.spotlight.target;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class SpotlightTargetViewModelBase extends SpotlightTargetViewModel
{
    /**
     * Holds the field values and subscriptions; most methods below just forward to it.
     */
    private final SimpleViewModel simpleViewModelDelegate;
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public SpotlightTargetViewModelBase()
    {
        simpleViewModelDelegate = new SimpleViewModel();

        // The delegate must be assigned first because observeAll() reads it; swapping these two
        // lines would hit a null delegate and throw a NullPointerException.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Checks all three getters and collects every null name before throwing, so one exception
     * reports them all; with no title and no item the message is "Null nonnull fields: modalTitle,
     * spotlightTargetedItem". Returns this when nothing is null, so it can be chained.
     */
    @Nonnull
    public SpotlightTargetViewModel validateNonnull()
    {
        List<String> nullFields = new ArrayList<>();
        if (getModalTitle() == null)
            nullFields.add("modalTitle");
        if (getModalDescription() == null)
            nullFields.add("modalDescription");
        if (getSpotlightTargetedItem() == null)
            nullFields.add("spotlightTargetedItem");

        if (!nullFields.isEmpty())
        {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    /**
     * Uses only the delegate, matching equals below, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field)
    {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields)
    {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll()
    {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Each call opens a new transaction on the delegate; values put into it are committed by its
     * apply(), as applyDefaults and TransactionBuilder do.
     */
    public synchronized FieldsTransaction updateFields()
    {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, @Nonnull T new_value)
    {
        simpleViewModelDelegate.cancelAndReplaceField(field, new_value);
    }

    public <T> void updateField(FieldInterface<T> field, @Nonnull T new_value)
    {
        simpleViewModelDelegate.updateField(field, new_value);
    }

    public <T> T getField(FieldInterface<T> field)
    {
        return simpleViewModelDelegate.getField(field);
    }

    /**
     * Final, so subclasses cannot change attach or detach; the runnables given to
     * setAttachRunnable and setDetachRunnable are passed to the delegate.
     */
    @Override
    public final void attach()
    {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach()
    {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable)
    {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable)
    {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager()
    {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public synchronized void cancel()
    {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Accepts any SpotlightTargetViewModelBase subclass, so instances of two different subclasses
     * are equal when their delegates are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SpotlightTargetViewModelBase)) return false;

        SpotlightTargetViewModelBase other = (SpotlightTargetViewModelBase) object;

        if (!simpleViewModelDelegate.equals(other.simpleViewModelDelegate)) return false;

        return true;
    }

    /**
     * Reads the delegate under the key from SpotlightTargetViewModelMeta; the other two getters
     * work the same way with their own keys.
     */
    @Nonnull
    @Override
    public LabelViewModel getModalTitle()
    {
        return getField(SpotlightTargetViewModelMeta.modalTitle);
    }

    @Nonnull
    @Override
    public HtmlLabelViewModel getModalDescription()
    {
        return getField(SpotlightTargetViewModelMeta.modalDescription);
    }

    @Nonnull
    @Override
    public SpotlightTargetedItemList.SpotlightTargetedItem getSpotlightTargetedItem()
    {
        return getField(SpotlightTargetViewModelMeta.spotlightTargetedItem);
    }

    /**
     * Writes a single field through updateField; to set several fields together use
     * startTransaction() instead.
     */
    public void setModalTitle(@Nonnull LabelViewModel modalTitle)
    {
        updateField(SpotlightTargetViewModelMeta.modalTitle, modalTitle);
    }

    public void setModalDescription(@Nonnull HtmlLabelViewModel modalDescription)
    {
        updateField(SpotlightTargetViewModelMeta.modalDescription, modalDescription);
    }

    public void setSpotlightTargetedItem(@Nonnull SpotlightTargetedItemList.SpotlightTargetedItem spotlightTargetedItem)
    {
        updateField(SpotlightTargetViewModelMeta.spotlightTargetedItem, spotlightTargetedItem);
    }

    /**
     * Callbacks go to the adapter built over observeAll() in the constructor, so they follow
     * changes to the delegate's fields.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Runs the applyDefaults(FieldsTransaction) hook inside one transaction, then applies it and
     * returns this; with the empty default hook nothing is put before apply().
     */
    public SpotlightTargetViewModelBase applyDefaults()
    {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction()
    {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Empty by default; a subclass overrides it to put default values into the given transaction,
     * which the caller applies afterwards.
     */
    public void applyDefaults(FieldsTransaction transaction) {}

    /**
     * Fluent wrapper around one FieldsTransaction: each setter puts a value under its Meta key and
     * returns the builder, and apply() commits them, as in
     * startTransaction().modalTitle(title).apply().
     */
    public static class TransactionBuilder
    {
        private final FieldsTransaction _transaction;
        /**
         * Package-private, so code outside this package gets a builder only from
         * startTransaction().
         */
        TransactionBuilder(FieldsTransaction _transaction)
        {
            this._transaction = _transaction;
        }

        public TransactionBuilder modalTitle(@Nonnull LabelViewModel modalTitle)
        {
            _transaction.put(SpotlightTargetViewModelMeta.modalTitle, modalTitle);
            return this;
        }

        public TransactionBuilder modalDescription(@Nonnull HtmlLabelViewModel modalDescription)
        {
            _transaction.put(SpotlightTargetViewModelMeta.modalDescription, modalDescription);
            return this;
        }

        public TransactionBuilder spotlightTargetedItem(@Nonnull SpotlightTargetedItemList.SpotlightTargetedItem spotlightTargetedItem)
        {
            _transaction.put(SpotlightTargetViewModelMeta.spotlightTargetedItem, spotlightTargetedItem);
            return this;
        }

        public void apply()
        {
            _transaction.apply();
        }
    }
}
