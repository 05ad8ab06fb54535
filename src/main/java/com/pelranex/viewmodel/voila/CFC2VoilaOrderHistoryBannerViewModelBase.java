/*
 * Stores the banner's properties in a SimpleViewModel delegate, keyed by
 * CFC2VoilaOrderHistoryBannerViewModelMeta fields, and forwards observation, lifecycle, equality
 * and hashing to that delegate. Getters read fields with getField, and setters each write one
 * field with updateField. TransactionBuilder stages several fields in one FieldsTransaction that
 * is applied together. An Android data binding adapter is built over observeAll, so callbacks
 * registered through addOnPropertyChangedCallback follow field changes. isHidden is the only
 * property held to nonnull: applyDefaults fills it and validateNonnull checks it.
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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class CFC2VoilaOrderHistoryBannerViewModelBase extends CFC2VoilaOrderHistoryBannerViewModel {
    /**
     * Holds all field values and subscriptions; every observation, transaction and lifecycle call
     * below goes through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    public CFC2VoilaOrderHistoryBannerViewModelBase() {
        // Runs after the field initializer above, so the delegate already exists when observeAll
        // is called. The adapter is bound to that all-fields stream once, at construction.
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public CFC2VoilaOrderHistoryBannerViewModel validateNonnull() {
        // Collects every null nonnull property before throwing, so one exception names them all.
        // Only isHidden is checked, so the message is "Null nonnull fields: isHidden".
        List<String> nullNonnullProperties = new ArrayList<>();
        if (this.isHidden() == null) {
            nullNonnullProperties.add("isHidden");
        }

        if (!nullNonnullProperties.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullProperties, ", "));
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the delegate, which matches equals below; equals also compares only the
        // delegates.
        return this.simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return this.simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return this.simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return this.simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, the same lock that cancel uses, so the two calls never run at
     * the same time on one model.
     */
    public synchronized FieldsTransaction updateFields() {
        return this.simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        this.simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        this.simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return this.simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        this.simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        this.simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        this.simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable runnable) {
        this.simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(Runnable runnable) {
        this.simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return this.simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CFC2VoilaOrderHistoryBannerViewModelBase)) {
            return false;
        } else {
            CFC2VoilaOrderHistoryBannerViewModelBase that = (CFC2VoilaOrderHistoryBannerViewModelBase)obj;
            return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
        }
    }

    @Override
    public ImageViewModel getVoilaBubblesImage() {
        return this.<ImageViewModel>getField(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaBubblesImage);
    }

    @Override
    public LabelViewModel getVoilaBubblesTitle() {
        return this.<LabelViewModel>getField(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaBubblesTitle);
    }

    @Override
    public LabelViewModel getVoilaDescription() {
        return this.<LabelViewModel>getField(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaDescription);
    }

    @Override
    public ButtonViewModel getShopOnlineAtVoilaButton() {
        return this.<ButtonViewModel>getField(CFC2VoilaOrderHistoryBannerViewModelMeta.shopOnlineAtVoilaButton);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return this.<Boolean>getField(CFC2VoilaOrderHistoryBannerViewModelMeta.isHidden);
    }

    /**
     * Each setter writes its one field through updateField on its own; use startTransaction to
     * change several fields together.
     */
    public void setVoilaBubblesImage(ImageViewModel voilaBubblesImage) {
        this.updateField(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaBubblesImage, voilaBubblesImage);
    }

    public void setVoilaBubblesTitle(LabelViewModel voilaBubblesTitle) {
        this.updateField(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaBubblesTitle, voilaBubblesTitle);
    }

    public void setVoilaDescription(LabelViewModel voilaDescription) {
        this.updateField(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaDescription, voilaDescription);
    }

    public void setShopOnlineAtVoilaButton(ButtonViewModel shopOnlineAtVoilaButton) {
        this.updateField(CFC2VoilaOrderHistoryBannerViewModelMeta.shopOnlineAtVoilaButton, shopOnlineAtVoilaButton);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        this.updateField(CFC2VoilaOrderHistoryBannerViewModelMeta.isHidden, isHidden);
    }

    /**
     * Callbacks go to the adapter built over observeAll, so data binding is notified of changes to
     * any field.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {
        // Fills isHidden only when transaction.get returns null for it, so a non-null value seen
        // through the transaction is kept.
        if (transaction.get(CFC2VoilaOrderHistoryBannerViewModelMeta.isHidden) == null) {
            // The provider receives a map whose "value" entry is false, which requests false as
            // the default.
            Map<String, Object> map = SCRATCHMapBuilder.builder().<String, Object>and("value", false).build();
            transaction.put(CFC2VoilaOrderHistoryBannerViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, map));
        }

    }

    public CFC2VoilaOrderHistoryBannerViewModelBase applyDefaults() {
        // Opens a transaction, fills the defaults into it, then applies it. The apply step commits
        // the staged value, and the method returns this for chaining.
        FieldsTransaction _transaction = this.updateFields();
        this.applyDefaults(_transaction);
        _transaction.apply();
        return this;
    }

    /**
     * Each call opens a new transaction, and nothing staged through the builder takes effect until
     * its apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(this.updateFields());
    }

    /**
     * Fluent builder over one FieldsTransaction: every method puts one field and returns this, and
     * apply commits them all as one update.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /* package */ TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder voilaBubblesImage(ImageViewModel voilaBubblesImage) {
            this._transaction.put(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaBubblesImage, voilaBubblesImage);
            return this;
        }

        public TransactionBuilder voilaBubblesTitle(LabelViewModel voilaBubblesTitle) {
            this._transaction.put(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaBubblesTitle, voilaBubblesTitle);
            return this;
        }

        public TransactionBuilder voilaDescription(LabelViewModel voilaDescription) {
            this._transaction.put(CFC2VoilaOrderHistoryBannerViewModelMeta.voilaDescription, voilaDescription);
            return this;
        }

        public TransactionBuilder shopOnlineAtVoilaButton(ButtonViewModel shopOnlineAtVoilaButton) {
            this._transaction.put(CFC2VoilaOrderHistoryBannerViewModelMeta.shopOnlineAtVoilaButton, shopOnlineAtVoilaButton);
            return this;
        }

        /**
         * Declared nonnull, matching the contract that validateNonnull checks for this property.
         */
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            this._transaction.put(CFC2VoilaOrderHistoryBannerViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Delegates to the transaction's apply; the builder keeps no other state.
         */
        public void apply() {
            this._transaction.apply();
        }
    }
}
