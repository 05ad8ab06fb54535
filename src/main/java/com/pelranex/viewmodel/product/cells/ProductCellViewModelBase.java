/*
 * Stores every property of a product cell view model in one SimpleViewModel delegate, keyed by the
 * PropertyField constants of ProductCellViewModelMeta. Getters read through getField and setters
 * write one field at a time through updateField, while TransactionBuilder gathers several puts
 * into a single FieldsTransaction that is committed by its apply(). Observation, attach/detach,
 * cancellation, equality and hashing all forward to that same delegate, so the delegate is the
 * only state the class keeps besides the data-binding adapter. Android data-binding callbacks are
 * served by an adapter built over observeAll(), and validateNonnull checks the two properties
 * annotated @Nonnull.
 */
package com.pelranex.viewmodel.product.cells;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("CheckReturnValue")
public abstract class ProductCellViewModelBase extends ProductCellViewModel {
  /**
   * Holds every field value, subscription and the attach state; it is created with the instance
   * and never reassigned, so all forwarding methods, equals and hashCode work on the same store.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();


  /**
   * Checks only promotionBannerImage and identifier; every other field may stay null. It returns
   * this so it can be chained after the fields are set.
   */
  @Nonnull
  public ProductCellViewModel validateNonnull() {
    // Missing names are collected first so a single exception reports all of them; with both unset
    // the message reads "Null nonnull fields: promotionBannerImage, identifier".
    final List<String> fieldsInvalidValues = new ArrayList<>();

    if (getPromotionBannerImage() == null) {
      fieldsInvalidValues.add("promotionBannerImage");
    }

    if (getIdentifier() == null) {
      fieldsInvalidValues.add("identifier");
    }

    if (!fieldsInvalidValues.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(fieldsInvalidValues, ", "));
    }

    return this;
  }

  /**
   * Taken from the delegate, matching equals below, so two instances whose delegates are equal
   * also hash alike.
   */
  @Override
  public int hashCode() {
    return simpleViewModelDelegate.hashCode();
  }


  @Override
  public <FieldType> SCRATCHObservable<FieldType> observeOne(FieldInterface<FieldType> field) {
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
   * Only this method and cancel synchronize on the instance; the other forwarding methods do not.
   * Callers finish the returned transaction with apply(), as applyDefaults and
   * TransactionBuilder.apply do.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <FieldType> void cancelAndReplaceField(FieldInterface<FieldType> field, FieldType value) {
    simpleViewModelDelegate.cancelAndReplaceField(field, value);
  }

  public <FieldType> void updateField(FieldInterface<FieldType> field, FieldType value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  public <FieldType> FieldType getField(FieldInterface<FieldType> field) {
    return simpleViewModelDelegate.getField(field);
  }

  @Override
  public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }

  /**
   * attach and detach are final, so subclasses cannot override them; setAttachRunnable and
   * setDetachRunnable pass runnables to the same delegate instead.
   */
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

  /**
   * The subclass is not compared: instances of two different subclasses are equal whenever their
   * delegates are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductCellViewModelBase)) return false;

    ProductCellViewModelBase other = (ProductCellViewModelBase)o;
    return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
  }

  /**
   * Instance fields initialize in textual order, so the delegate declared above already exists
   * when observeAll() runs here; moving this field above the delegate would make observeAll()
   * throw NullPointerException. The adapter receives this before the constructor has finished.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  /**
   * Each getter reads its value from the delegate with the matching ProductCellViewModelMeta key,
   * whose type parameter fixes the return type without a cast.
   */
  @Override
  public ImageURIViewModel getImage() {
    return getField(ProductCellViewModelMeta.image);
  }
  @Override
  public ImageURIViewModel getLargeImage() {
    return getField(ProductCellViewModelMeta.largeImage);
  }
  @Override
  public LabelViewModel getDisplayName() {
    return getField(ProductCellViewModelMeta.displayName);
  }
  @Override
  public ImageViewModel getMadeInImage() {
    return getField(ProductCellViewModelMeta.madeInImage);
  }
  @Override
  public LabelViewModel getBrand() {
    return getField(ProductCellViewModelMeta.brand);
  }
  @Override
  public LabelViewModel getFormat() {
    return getField(ProductCellViewModelMeta.format);
  }
  @Override
  public LabelViewModel getAvailableInStoreOnly() {
    return getField(ProductCellViewModelMeta.availableInStoreOnly);
  }
  @Override
  public ProductPriceLabelViewModel getCurrentPrice() {
    return getField(ProductCellViewModelMeta.currentPrice);
  }
  @Override
  public LabelViewModel getRegularPrice() {
    return getField(ProductCellViewModelMeta.regularPrice);
  }
  @Override
  public LabelViewModel getComparisonPrice() {
    return getField(ProductCellViewModelMeta.comparisonPrice);
  }
  @Override
  public ProductActionButtonViewModel getAddToCartButton() {
    return getField(ProductCellViewModelMeta.addToCartButton);
  }
  @Override
  public ButtonViewModel getVoilaButton() {
    return getField(ProductCellViewModelMeta.voilaButton);
  }
  @Override
  public ProductActionButtonViewModel getAddToListsButton() {
    return getField(ProductCellViewModelMeta.addToListsButton);
  }
  @Override
  public QuantityPickerViewModel getQuantityPickerCart() {
    return getField(ProductCellViewModelMeta.quantityPickerCart);
  }
  @Override
  public QuantityPickerViewModel getQuantityPickerList() {
    return getField(ProductCellViewModelMeta.quantityPickerList);
  }
  @Override
  public LabelViewModel getPriceValidityPeriod() {
    return getField(ProductCellViewModelMeta.priceValidityPeriod);
  }
  /**
   * The annotation is not enforced here; validateNonnull is the check that reports this field when
   * it is null.
   */
  @Override
  @Nonnull
  public ImageViewModel getPromotionBannerImage() {
    return getField(ProductCellViewModelMeta.promotionBannerImage);
  }
  @Override
  @Nullable
  public ProductCellNavigationDelegate getNavigationDelegate() {
    return getField(ProductCellViewModelMeta.navigationDelegate);
  }
  @Override
  @Nullable
  public ItemAction getTapAction() {
    return getField(ProductCellViewModelMeta.tapAction);
  }
  /**
   * Typed as Object, so any value type can serve as the identifier; like the promotion banner, it
   * is one of the two fields validateNonnull requires.
   */
  @Override
  @Nonnull
  public Object getIdentifier() {
    return getField(ProductCellViewModelMeta.identifier);
  }
  /**
   * Each setter writes a single field with its own updateField call; to change several fields
   * together use startTransaction.
   */
  public void setImage(ImageURIViewModel image) {
    updateField(ProductCellViewModelMeta.image, image);
  }
  public void setLargeImage(ImageURIViewModel largeImage) {
    updateField(ProductCellViewModelMeta.largeImage, largeImage);
  }
  public void setDisplayName(LabelViewModel displayName) {
    updateField(ProductCellViewModelMeta.displayName, displayName);
  }
  public void setMadeInImage(ImageViewModel madeInImage) {
    updateField(ProductCellViewModelMeta.madeInImage, madeInImage);
  }
  public void setBrand(LabelViewModel brand) {
    updateField(ProductCellViewModelMeta.brand, brand);
  }
  public void setFormat(LabelViewModel format) {
    updateField(ProductCellViewModelMeta.format, format);
  }
  public void setAvailableInStoreOnly(LabelViewModel availableInStoreOnly) {
    updateField(ProductCellViewModelMeta.availableInStoreOnly, availableInStoreOnly);
  }
  public void setCurrentPrice(ProductPriceLabelViewModel currentPrice) {
    updateField(ProductCellViewModelMeta.currentPrice, currentPrice);
  }
  public void setRegularPrice(LabelViewModel regularPrice) {
    updateField(ProductCellViewModelMeta.regularPrice, regularPrice);
  }
  public void setComparisonPrice(LabelViewModel comparisonPrice) {
    updateField(ProductCellViewModelMeta.comparisonPrice, comparisonPrice);
  }
  public void setAddToCartButton(ProductActionButtonViewModel addToCartButton) {
    updateField(ProductCellViewModelMeta.addToCartButton, addToCartButton);
  }
  public void setVoilaButton(ButtonViewModel voilaButton) {
    updateField(ProductCellViewModelMeta.voilaButton, voilaButton);
  }
  public void setAddToListsButton(ProductActionButtonViewModel addToListsButton) {
    updateField(ProductCellViewModelMeta.addToListsButton, addToListsButton);
  }
  public void setQuantityPickerCart(QuantityPickerViewModel quantityPickerCart) {
    updateField(ProductCellViewModelMeta.quantityPickerCart, quantityPickerCart);
  }
  public void setQuantityPickerList(QuantityPickerViewModel quantityPickerList) {
    updateField(ProductCellViewModelMeta.quantityPickerList, quantityPickerList);
  }
  public void setPriceValidityPeriod(LabelViewModel priceValidityPeriod) {
    updateField(ProductCellViewModelMeta.priceValidityPeriod, priceValidityPeriod);
  }
  /**
   * A null argument still reaches updateField, because the annotation is not checked at run time;
   * only validateNonnull catches it later.
   */
  public void setPromotionBannerImage(@Nonnull ImageViewModel promotionBannerImage) {
    updateField(ProductCellViewModelMeta.promotionBannerImage, promotionBannerImage);
  }
  public void setNavigationDelegate(@Nullable ProductCellNavigationDelegate navigationDelegate) {
    updateField(ProductCellViewModelMeta.navigationDelegate, navigationDelegate);
  }
  public void setTapAction(@Nullable ItemAction tapAction) {
    updateField(ProductCellViewModelMeta.tapAction, tapAction);
  }
  public void setIdentifier(@Nonnull Object identifier) {
    updateField(ProductCellViewModelMeta.identifier, identifier);
  }
  /**
   * Callbacks are registered on the adapter, which was built over observeAll(), so a change to any
   * field can reach data binding.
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
   * Empty hook: subclasses override it to put default values into the given transaction, which the
   * caller applies.
   */
  public void applyDefaults(FieldsTransaction transaction) {
  }

  /**
   * Opens one transaction, lets the hook fill it, then applies it once, so all defaults land
   * together; returns this for chaining.
   */
  public ProductCellViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();

    return this;
  }

  /**
   * Nothing is committed until apply() is called on the returned builder.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }


  /**
   * Fluent wrapper over one FieldsTransaction: each method puts one field and returns the builder,
   * and apply() ends the chain.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    /**
     * Package-private, so outside code obtains a builder only through startTransaction.
     */
    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    public TransactionBuilder image(ImageURIViewModel image) {
      _transaction.put(ProductCellViewModelMeta.image, image);

      return this;
    }
    public TransactionBuilder largeImage(ImageURIViewModel largeImage) {
      _transaction.put(ProductCellViewModelMeta.largeImage, largeImage);

      return this;
    }
    public TransactionBuilder displayName(LabelViewModel displayName) {
      _transaction.put(ProductCellViewModelMeta.displayName, displayName);

      return this;
    }
    public TransactionBuilder madeInImage(ImageViewModel madeInImage) {
      _transaction.put(ProductCellViewModelMeta.madeInImage, madeInImage);

      return this;
    }
    public TransactionBuilder brand(LabelViewModel brand) {
      _transaction.put(ProductCellViewModelMeta.brand, brand);

      return this;
    }
    public TransactionBuilder format(LabelViewModel format) {
      _transaction.put(ProductCellViewModelMeta.format, format);

      return this;
    }
    public TransactionBuilder availableInStoreOnly(LabelViewModel availableInStoreOnly) {
      _transaction.put(ProductCellViewModelMeta.availableInStoreOnly, availableInStoreOnly);

      return this;
    }
    public TransactionBuilder currentPrice(ProductPriceLabelViewModel currentPrice) {
      _transaction.put(ProductCellViewModelMeta.currentPrice, currentPrice);

      return this;
    }
    public TransactionBuilder regularPrice(LabelViewModel regularPrice) {
      _transaction.put(ProductCellViewModelMeta.regularPrice, regularPrice);

      return this;
    }
    public TransactionBuilder comparisonPrice(LabelViewModel comparisonPrice) {
      _transaction.put(ProductCellViewModelMeta.comparisonPrice, comparisonPrice);

      return this;
    }
    public TransactionBuilder addToCartButton(ProductActionButtonViewModel addToCartButton) {
      _transaction.put(ProductCellViewModelMeta.addToCartButton, addToCartButton);

      return this;
    }
    public TransactionBuilder voilaButton(ButtonViewModel voilaButton) {
      _transaction.put(ProductCellViewModelMeta.voilaButton, voilaButton);

      return this;
    }
    public TransactionBuilder addToListsButton(ProductActionButtonViewModel addToListsButton) {
      _transaction.put(ProductCellViewModelMeta.addToListsButton, addToListsButton);

      return this;
    }
    public TransactionBuilder quantityPickerCart(QuantityPickerViewModel quantityPickerCart) {
      _transaction.put(ProductCellViewModelMeta.quantityPickerCart, quantityPickerCart);

      return this;
    }
    public TransactionBuilder quantityPickerList(QuantityPickerViewModel quantityPickerList) {
      _transaction.put(ProductCellViewModelMeta.quantityPickerList, quantityPickerList);

      return this;
    }
    public TransactionBuilder priceValidityPeriod(LabelViewModel priceValidityPeriod) {
      _transaction.put(ProductCellViewModelMeta.priceValidityPeriod, priceValidityPeriod);

      return this;
    }
    /**
     * The nullness annotations on these builder methods are not checked; a null is put into the
     * transaction as given.
     */
    public TransactionBuilder promotionBannerImage(@Nonnull ImageViewModel promotionBannerImage) {
      _transaction.put(ProductCellViewModelMeta.promotionBannerImage, promotionBannerImage);

      return this;
    }
    public TransactionBuilder navigationDelegate(@Nullable ProductCellNavigationDelegate navigationDelegate) {
      _transaction.put(ProductCellViewModelMeta.navigationDelegate, navigationDelegate);

      return this;
    }
    public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
      _transaction.put(ProductCellViewModelMeta.tapAction, tapAction);

      return this;
    }
    public TransactionBuilder identifier(@Nonnull Object identifier) {
      _transaction.put(ProductCellViewModelMeta.identifier, identifier);

      return this;
    }

    /**
     * Returns nothing, so it must be the last call in a chain; until it runs, none of the puts
     * above are applied.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
