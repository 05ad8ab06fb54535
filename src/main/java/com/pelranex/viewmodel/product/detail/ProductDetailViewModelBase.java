/*
 * Implements the product detail view model by storing every field in a SimpleViewModel delegate,
 * keyed by ProductDetailViewModelMeta entries. Lifecycle, observation, equality and Android
 * data-binding callbacks are all forwarded to that delegate. Getters read one field, setters write
 * one field, and startTransaction with TransactionBuilder batches several puts into one
 * FieldsTransaction that is applied at the end. applyDefaults fills the unset Boolean and grid
 * fields, and validateNonnull then reports any nonnull field still null.
 */
package com.pelranex.viewmodel.product.detail;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.defaults.DefaultEmptyGridViewModelValue;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ProductDetailViewModelBase extends ProductDetailViewModel {

    /**
     * Holds the field values, subscriptions and attach state; every accessor and lifecycle method
     * below forwards to it, so it must exist before any of them runs.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Field initializers run in declaration order, so the delegate above is already built when
     * observeAll() is called here; moving this line above it would make observeAll() dereference a
     * null delegate and throw during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());


    /**
     * Validate that all nonnull fields are actually non-null and throw an exception if there's any problem.
     *
     * @throws SCRATCHModelNullFieldException an exception is thrown if any nonnull field is actually null
     */
    @Nonnull
    public ProductDetailViewModel validateNonnull() {
        // Every field is checked before anything is thrown, so one exception names all missing
        // fields at once; with grid and isLoading both null, for example, the message lists grid
        // then isLoading, in check order.
        List<String> nullFields = new ArrayList<>();

        // @Nonnull on the getters is only an annotation and is not enforced at runtime, so these
        // explicit checks are what detect a null.
        if (getPromotionalBanner() == null) {
            nullFields.add("promotionalBanner");
        }

        if (getViewOfferButton() == null) {
            nullFields.add("viewOfferButton");
        }

        if (getCloseOfferButton() == null) {
            nullFields.add("closeOfferButton");
        }

        if (isIncentiveAnimationEnabled() == null) {
            nullFields.add("isIncentiveAnimationEnabled");
        }

        if (getGrid() == null) {
            nullFields.add("grid");
        }

        if (isLoading() == null) {
            nullFields.add("isLoading");
        }

        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }

        if (!nullFields.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        // Returns this so the check can be chained, for example applyDefaults().validateNonnull().
        return this;
    }

    @Override
    public int hashCode() {
        // Hash and equality both come from the delegate alone, which keeps the equals/hashCode
        // contract consistent.
        return simpleViewModelDelegate.hashCode();
    }


    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> list) {
        return simpleViewModelDelegate.observe(list);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }


    /**
     * Opens a batch of field writes on the delegate; applyDefaults() and TransactionBuilder put
     * values into it and then call its apply().
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Writes a single field through the delegate; each setter below uses this, so every setter
     * call is its own write rather than part of a batch.
     */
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
     * Final, so subclasses cannot change attach or detach by overriding; extra work is supplied
     * through setAttachRunnable and setDetachRunnable instead.
     */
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
     * Gives access to the underlying subscriptionManager.
     *
     * @return the current subscriptionManager
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // The instanceof test means any subclass of ProductDetailViewModelBase can compare equal
        // to another, as long as their delegates are equal.
        if (!(object instanceof ProductDetailViewModelBase)) {
            return false;
        }

        ProductDetailViewModelBase that = (ProductDetailViewModelBase) object;

        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }


    @Override
    public ImageURIViewModel getImage() {
        // Each getter reads by its ProductDetailViewModelMeta key, so the key passed, not the
        // getter name, decides which stored value comes back.
        return getField(ProductDetailViewModelMeta.image);
    }

    @Override
    public ImageViewModel getMadeInImage() {
        return getField(ProductDetailViewModelMeta.madeInImage);
    }

    @Override
    public ItemAction getDidTapImage() {
        return getField(ProductDetailViewModelMeta.didTapImage);
    }

    @Override
    @Nonnull
    public PromotionalBannerViewModel getPromotionalBanner() {
        return getField(ProductDetailViewModelMeta.promotionalBanner);
    }

    @Override
    @Nonnull
    public ButtonViewModel getViewOfferButton() {
        return getField(ProductDetailViewModelMeta.viewOfferButton);
    }

    @Override
    @Nonnull
    public ButtonViewModel getCloseOfferButton() {
        return getField(ProductDetailViewModelMeta.closeOfferButton);
    }

    @Override
    @Nonnull
    public Boolean isIncentiveAnimationEnabled() {
        return getField(ProductDetailViewModelMeta.isIncentiveAnimationEnabled);
    }

    @Override
    @Nonnull
    public GridViewModel getGrid() {
        return getField(ProductDetailViewModelMeta.grid);
    }

    @Nullable
    @Override
    public GridErrorViewModel getGridErrorView() {
        return getField(ProductDetailViewModelMeta.gridErrorView);
    }

    @Nullable
    @Override
    public ComponentViewModel getEmptyGridPlaceholderView() {
        return getField(ProductDetailViewModelMeta.emptyGridPlaceholderView);
    }

    @Nullable
    @Override
    public String getTitle() {
        return getField(ProductDetailViewModelMeta.title);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(ProductDetailViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(ProductDetailViewModelMeta.isBlockingLoading);
    }


    /**
     * Each setter stores one field; to change several fields together, use startTransaction() and
     * apply them as one batch.
     */
    public void setImage(ImageURIViewModel image) {
        updateField(ProductDetailViewModelMeta.image, image);
    }

    public void setMadeInImage(ImageViewModel madeInImage) {
        updateField(ProductDetailViewModelMeta.madeInImage, madeInImage);
    }

    public void setDidTapImage(ItemAction didTapImage) {
        updateField(ProductDetailViewModelMeta.didTapImage, didTapImage);
    }

    public void setPromotionalBanner(@Nonnull PromotionalBannerViewModel promotionalBanner) {
        updateField(ProductDetailViewModelMeta.promotionalBanner, promotionalBanner);
    }

    public void setViewOfferButton(@Nonnull ButtonViewModel viewOfferButton) {
        updateField(ProductDetailViewModelMeta.viewOfferButton, viewOfferButton);
    }

    public void setCloseOfferButton(@Nonnull ButtonViewModel closeOfferButton) {
        updateField(ProductDetailViewModelMeta.closeOfferButton, closeOfferButton);
    }

    public void setIsIncentiveAnimationEnabled(@Nonnull Boolean isIncentiveAnimationEnabled) {
        updateField(ProductDetailViewModelMeta.isIncentiveAnimationEnabled, isIncentiveAnimationEnabled);
    }

    public void setGrid(@Nonnull GridViewModel grid) {
        updateField(ProductDetailViewModelMeta.grid, grid);
    }

    public void setGridErrorView(@Nullable GridErrorViewModel gridErrorView) {
        updateField(ProductDetailViewModelMeta.gridErrorView, gridErrorView);
    }

    public void setEmptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
        updateField(ProductDetailViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);
    }

    public void setTitle(@Nullable String title) {
        updateField(ProductDetailViewModelMeta.title, title);
    }

    @Override
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(ProductDetailViewModelMeta.isLoading, isLoading);
    }

    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(ProductDetailViewModelMeta.isBlockingLoading, isBlockingLoading);
    }


    /* Observable */

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Data-binding listeners are handed to the adapter, which was built from this view model
        // and its observeAll() stream.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /* Nonnull defaultValues */

    public void applyDefaults(FieldsTransaction transaction) {
        // Only fields still null in this transaction are filled, so values already put into it are
        // kept. The three Boolean fields get the Boolean provider with a "value" attribute of
        // false, and grid gets an empty-grid provider. promotionalBanner, viewOfferButton and
        // closeOfferButton get no default, so validateNonnull can still fail afterwards until they
        // are set.
        if (transaction.get(ProductDetailViewModelMeta.isIncentiveAnimationEnabled) == null) {
            Map attributes = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(ProductDetailViewModelMeta.isIncentiveAnimationEnabled, new com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean().provide(Boolean.class, attributes));
        }

        if (transaction.get(ProductDetailViewModelMeta.grid) == null) {
            // The grid provider receives an empty attribute map, unlike the Boolean fields, which
            // pass "value".
            Map attributes = SCRATCHMapBuilder.builder().build();
            transaction.put(ProductDetailViewModelMeta.grid, new DefaultEmptyGridViewModelValue().provide(GridViewModel.class, attributes));
        }

        if (transaction.get(ProductDetailViewModelMeta.isLoading) == null) {
            Map attributes = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(ProductDetailViewModelMeta.isLoading, new com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean().provide(Boolean.class, attributes));
        }

        if (transaction.get(ProductDetailViewModelMeta.isBlockingLoading) == null) {
            Map attributes = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(ProductDetailViewModelMeta.isBlockingLoading, new com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean().provide(Boolean.class, attributes));
        }
    }

    public ProductDetailViewModelBase applyDefaults() {
        // Opens one transaction, fills the missing defaults into it and applies it, so all
        // defaults are written together; returns this so more calls can follow.
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    /**
     * Returns a builder over a fresh transaction whose puts are written by the builder's apply();
     * no defaults are added on this path.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(this.updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction; each method puts a field and returns the same
     * builder, so calls chain, for example startTransaction().title(t).isLoading(true).apply().
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        /**
         * Package-private, so code outside this package gets a builder only through
         * startTransaction().
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public TransactionBuilder image(ImageURIViewModel image) {
            _transaction.put(ProductDetailViewModelMeta.image, image);
            return this;
        }

        public TransactionBuilder madeInImage(ImageViewModel madeInImage) {
            _transaction.put(ProductDetailViewModelMeta.madeInImage, madeInImage);
            return this;
        }

        public TransactionBuilder didTapImage(ItemAction didTapImage) {
            _transaction.put(ProductDetailViewModelMeta.didTapImage, didTapImage);
            return this;
        }

        public TransactionBuilder promotionalBanner(@Nonnull PromotionalBannerViewModel promotionalBanner) {
            _transaction.put(ProductDetailViewModelMeta.promotionalBanner, promotionalBanner);
            return this;
        }

        public TransactionBuilder viewOfferButton(@Nonnull ButtonViewModel viewOfferButton) {
            _transaction.put(ProductDetailViewModelMeta.viewOfferButton, viewOfferButton);
            return this;
        }

        public TransactionBuilder closeOfferButton(@Nonnull ButtonViewModel closeOfferButton) {
            _transaction.put(ProductDetailViewModelMeta.closeOfferButton, closeOfferButton);
            return this;
        }

        public TransactionBuilder isIncentiveAnimationEnabled(@Nonnull Boolean isIncentiveAnimationEnabled) {
            _transaction.put(ProductDetailViewModelMeta.isIncentiveAnimationEnabled, isIncentiveAnimationEnabled);
            return this;
        }

        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(ProductDetailViewModelMeta.grid, grid);
            return this;
        }

        public TransactionBuilder gridErrorView(@Nullable GridErrorViewModel gridErrorView) {
            _transaction.put(ProductDetailViewModelMeta.gridErrorView, gridErrorView);
            return this;
        }

        public TransactionBuilder emptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
            _transaction.put(ProductDetailViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);
            return this;
        }

        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(ProductDetailViewModelMeta.title, title);
            return this;
        }

        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(ProductDetailViewModelMeta.isLoading, isLoading);
            return this;
        }

        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(ProductDetailViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        /**
         * Applies the underlying transaction with every field put through this builder; the
         * builder keeps no other state.
         */
        public void apply() {
            _transaction.apply();
        }

    }

}
