/*
 * Backs the shopping cart banner with a SimpleViewModel that holds each property value under a
 * field key. Getters read through getField and setters write through updateField, both keyed by
 * constants in CFC2VoilaShoppingCartBannerViewModelMeta. TransactionBuilder gathers several puts
 * into one FieldsTransaction and commits them on apply. Observation, attach and detach,
 * cancellation, the subscription manager, equality and hashing are all forwarded to that delegate.
 * An adapter built from observeAll passes changes on to Android data binding callbacks.
 */
package com.pelranex.viewmodel.voila;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("unused")
public abstract class CFC2VoilaShoppingCartBannerViewModelBase extends CFC2VoilaShoppingCartBannerViewModel {
    /**
     * The single store for field values and subscriptions; every other member reaches state
     * through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay below the delegate: field initializers run in declaration order, and observeAll
     * reads simpleViewModelDelegate, which would still be null if this line came first.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Collects every null field before throwing, so one exception names them all. For example,
     * with logo and isHidden unset the message reads "Null nonnull fields: logo, isHidden".
     * Returns this when all five fields are set, so calls can be chained.
     */
    @Nonnull
    public CFC2VoilaShoppingCartBannerViewModel validateNonnull() {
        ArrayList<String> nullFields = new ArrayList<>();
        if (getLogo() == null) nullFields.add("logo");
        if (getVoilaContentDescription() == null) nullFields.add("voilaContentDescription");
        if (getShopOnlineAtVoilaButton() == null) nullFields.add("shopOnlineAtVoilaButton");
        if (getChangeStoreSelectionButton() == null) nullFields.add("changeStoreSelectionButton");
        if (isHidden() == null) nullFields.add("isHidden");
        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Hashing and equals both rely on the delegate, which keeps them consistent with each other.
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
     * Each call opens a new transaction on the delegate; values are put into it and committed by
     * calling apply.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(final FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(final FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(final FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot override attach or detach; the delegate alone handles them.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(final Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(final Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    /**
     * The implementation subclass registers its observers with this manager, so the delegate owns
     * those subscriptions.
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        // Any instance of this base type equals another when their delegates are equal; the
        // concrete subclass is not compared.
        if (!(other instanceof CFC2VoilaShoppingCartBannerViewModelBase)) return false;
        final CFC2VoilaShoppingCartBannerViewModelBase otherObject = (CFC2VoilaShoppingCartBannerViewModelBase) other;
        return simpleViewModelDelegate.equals(otherObject.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public ImageViewModel getLogo() {
        return getField(CFC2VoilaShoppingCartBannerViewModelMeta.logo);
    }

    @Override
    @Nonnull
    public HtmlLabelViewModel getVoilaContentDescription() {
        return getField(CFC2VoilaShoppingCartBannerViewModelMeta.voilaContentDescription);
    }

    @Override
    @Nonnull
    public ButtonViewModel getShopOnlineAtVoilaButton() {
        return getField(CFC2VoilaShoppingCartBannerViewModelMeta.shopOnlineAtVoilaButton);
    }

    @Override
    @Nonnull
    public ButtonViewModel getChangeStoreSelectionButton() {
        return getField(CFC2VoilaShoppingCartBannerViewModelMeta.changeStoreSelectionButton);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(CFC2VoilaShoppingCartBannerViewModelMeta.isHidden);
    }

    public void setLogo(@Nonnull final ImageViewModel model) {
        //noinspection ConstantConditions
        updateField(CFC2VoilaShoppingCartBannerViewModelMeta.logo, model);
    }

    public void setVoilaContentDescription(@Nonnull final HtmlLabelViewModel model) {
        //noinspection ConstantConditions
        updateField(CFC2VoilaShoppingCartBannerViewModelMeta.voilaContentDescription, model);
    }

    public void setShopOnlineAtVoilaButton(@Nonnull final ButtonViewModel model) {
        //noinspection ConstantConditions
        updateField(CFC2VoilaShoppingCartBannerViewModelMeta.shopOnlineAtVoilaButton, model);
    }

    public void setChangeStoreSelectionButton(@Nonnull final ButtonViewModel model) {
        //noinspection ConstantConditions
        updateField(CFC2VoilaShoppingCartBannerViewModelMeta.changeStoreSelectionButton, model);
    }

    public void setIsHidden(@Nonnull final Boolean model) {
        //noinspection ConstantConditions
        updateField(CFC2VoilaShoppingCartBannerViewModelMeta.isHidden, model);
    }

    /**
     * Data binding listeners register on the adapter, which is fed by observeAll, so a change to
     * any field reaches them.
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
     * Fills only isHidden, and only when the transaction has no value for it yet, so a value put
     * earlier wins. The default provider is asked for a Boolean with "value" set to false.
     */
    public void applyDefaults(final FieldsTransaction transaction) {
        if (transaction.get(CFC2VoilaShoppingCartBannerViewModelMeta.isHidden) == null) {
            //noinspection ConstantConditions
            transaction.put(CFC2VoilaShoppingCartBannerViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
        }
    }

    /**
     * Opens its own transaction, adds the default and commits at once. Fields other than isHidden
     * are left as they are.
     */
    public CFC2VoilaShoppingCartBannerViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction: each method puts one field and returns the
     * builder, and apply commits all the puts together.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder logo(@Nonnull final ImageViewModel model) {
            //noinspection ConstantConditions
            _transaction.put(CFC2VoilaShoppingCartBannerViewModelMeta.logo, model);
            return this;
        }

        public TransactionBuilder voilaContentDescription(@Nonnull final HtmlLabelViewModel model) {
            //noinspection ConstantConditions
            _transaction.put(CFC2VoilaShoppingCartBannerViewModelMeta.voilaContentDescription, model);
            return this;
        }

        public TransactionBuilder shopOnlineAtVoilaButton(@Nonnull final ButtonViewModel model) {
            //noinspection ConstantConditions
            _transaction.put(CFC2VoilaShoppingCartBannerViewModelMeta.shopOnlineAtVoilaButton, model);
            return this;
        }

        public TransactionBuilder changeStoreSelectionButton(@Nonnull final ButtonViewModel model) {
            //noinspection ConstantConditions
            _transaction.put(CFC2VoilaShoppingCartBannerViewModelMeta.changeStoreSelectionButton, model);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull final Boolean model) {
            //noinspection ConstantConditions
            _transaction.put(CFC2VoilaShoppingCartBannerViewModelMeta.isHidden, model);
            return this;
        }

        /**
         * Commits the wrapped transaction; the builder methods above only put values into it.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
