/*
 * A view model with two fields: a label view model and a hidden flag. Both live in a delegated
 * SimpleViewModel and are keyed by the PropertyField constants of PromotionalBannerViewModelMeta.
 * Reads go through getField. Writes go through updateField or through a FieldsTransaction from
 * updateFields, which changes nothing until it is applied. The Builder fills a transaction on a
 * fresh instance, fills an unset isHidden from a rule whose value is false, and then applies the
 * transaction. Android data binding callbacks go through an adapter fed by observeAll, so a change
 * to either field can reach them.
 */
package com.pelranex.viewmodel.product.detail;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class PromotionalBannerViewModelBase implements PromotionalBannerViewModel {
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Java initialises fields in textual order, so the delegate above already exists when
     * observeAll is called here. If the two declarations were swapped, the delegate would still be
     * null at this point.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so code outside this package gets instances through builder().
     */
    PromotionalBannerViewModelBase() {
        super();
    }

    @Nonnull
    public PromotionalBannerViewModel validateNonnull() {
        // Collects every missing field before throwing, so a single exception names all of them.
        // For example, when both fields are null the message is "Null nonnull fields:
        // promotionalTextLabel, isHidden".
        List<String> nonnullFieldsWithNullValues = new ArrayList<>();

        if (getPromotionalTextLabel() == null) nonnullFieldsWithNullValues.add("promotionalTextLabel");
        if (isHidden() == null) nonnullFieldsWithNullValues.add("isHidden");

        if (!nonnullFieldsWithNullValues.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsWithNullValues, ", "));
        }

        return this;
    }

    // region SCRATCHObservableBaseModelBase
    @Override
    public int hashCode() {
        // hashCode and equals both defer to the delegate, so two instances that are equal also
        // share a hash code.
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
     * Each call opens a new transaction on the delegate; values put into it take effect only when
     * it is applied.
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

    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }
    // endregion

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance is compared by its delegate just like this
        // class.
        if (!(o instanceof PromotionalBannerViewModelBase)) {
            return false;
        }

        PromotionalBannerViewModelBase promotionalBannerViewModelBase = (PromotionalBannerViewModelBase) o;
        return this.simpleViewModelDelegate.equals(promotionalBannerViewModelBase.simpleViewModelDelegate);
    }

    // region Properties
    @Override
    @Nonnull
    public LabelViewModel getPromotionalTextLabel() {
        return getField(PromotionalBannerViewModelMeta.promotionalTextLabel);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(PromotionalBannerViewModelMeta.isHidden);
    }

    public void setPromotionalTextLabel(@Nonnull LabelViewModel promotionalTextLabel) {
        updateField(PromotionalBannerViewModelMeta.promotionalTextLabel, promotionalTextLabel);
    }

    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(PromotionalBannerViewModelMeta.isHidden, isHidden);
    }

    // endregion

    // region Observable
    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }
    // endregion

    public void applyDefaults(FieldsTransaction transaction) {
        // Fills isHidden only when the transaction holds no value for it, so a value given to the
        // builder is kept. promotionalTextLabel gets no default here and stays null if it was
        // never set.
        if (transaction.get(PromotionalBannerViewModelMeta.isHidden) == null) {
            // The rule map holds a single entry, "value" mapped to false, which the boolean
            // provider reads to produce the default.
            Map rule = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(PromotionalBannerViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, rule));
        }
    }

    /**
     * Opens its own transaction, fills defaults into it and applies it in one step.
     */
    public PromotionalBannerViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Changes made through the returned builder take effect only when its apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    // region Builder
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @SCRATCHBuilderCheck("promotionalTextLabel")
    public static class Builder {
        private final PromotionalBannerViewModelBase _instance = new PromotionalBannerViewModelBase();
        /**
         * The transaction is opened once, when the Builder is created, and is bound to this
         * Builder's own instance; every setter below writes into it.
         */
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        public Builder promotionalTextLabel(@Nonnull LabelViewModel promotionalTextLabel) {
            _transaction.put(PromotionalBannerViewModelMeta.promotionalTextLabel, promotionalTextLabel);
            return this;
        }

        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(PromotionalBannerViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public PromotionalBannerViewModelBase build() {
            // Apply defaults
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
    // endregion

    // region TransactionBuilder
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public TransactionBuilder promotionalTextLabel(@Nonnull LabelViewModel promotionalTextLabel) {
            _transaction.put(PromotionalBannerViewModelMeta.promotionalTextLabel, promotionalTextLabel);
            return this;
        }

        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(PromotionalBannerViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Commits every value put through this builder to the view model's fields.
         */
        public void apply() {
            _transaction.apply();
        }
    }
    // endregion
}
