/*
 * Field-backed base for product action buttons. Every getter and setter reads or writes a field
 * described by ProductActionButtonViewModelMeta inside the SimpleViewModel delegate. Lifecycle,
 * cancel and observation calls pass straight to that delegate, and Android data binding listens
 * through an adapter built on observeAll. Several fields change together through startTransaction,
 * and applyDefaults fills isEnabled and isHidden when they are unset.
 */
package com.pelranex.viewmodel.components.productAction;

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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Add-to-cart or add-to-list button of a product cell: icon, count, label and tap. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public abstract class ProductActionButtonViewModelBase implements ProductActionButtonViewModel {
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Must stay after the delegate: field initialisers run in order, and observeAll reads the
   * delegate, which would still be null if the two lines were swapped.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  protected ProductActionButtonViewModelBase() {
  }

  @Nonnull
  public ProductActionButtonViewModelBase validateNonnull() {
    // Collects every null required field before throwing, so one exception names them all, as in
    // "Null nonnull fields: isEnabled, isHidden".
    List<String> _invalidFields = new ArrayList<>();
    // Only isEnabled and isHidden are checked; the image, count, button text and tap action may
    // stay null.
    if (isEnabled() == null) {
      _invalidFields.add("isEnabled");
    }
    if (isHidden() == null) {
      _invalidFields.add("isHidden");
    }
    if (!_invalidFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(_invalidFields, ", "));
    }
    // Returns this so the check can be chained after construction or after applyDefaults.
    return this;
  }

  @Override
  public int hashCode() {
    // The hash and equality both come from the delegate, so equals and hashCode stay consistent
    // with each other.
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
   * Opens a delegate transaction; applyDefaults() and TransactionBuilder fill one with put and
   * finish it with apply.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  /**
   * Passes straight to the delegate, like updateField and getField below; every typed getter and
   * setter goes through these.
   */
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
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    // Accepts any ProductActionButtonViewModelBase, whatever its subclass, and compares only the
    // delegates.
    if (!(_o instanceof ProductActionButtonViewModelBase)) {
      return false;
    }
    ProductActionButtonViewModelBase _other = (ProductActionButtonViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.image.ImageViewModel getImage() {
    // Each getter reads its field by its Meta descriptor. isEnabled and isHidden can read null,
    // which validateNonnull checks.
    return getField(ProductActionButtonViewModelMeta.image);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getCount() {
    return getField(ProductActionButtonViewModelMeta.count);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getButtonText() {
    return getField(ProductActionButtonViewModelMeta.buttonText);
  }

  @Override
  public com.pelranex.viewmodel.components.ItemAction<Object> getTapAction() {
    return getField(ProductActionButtonViewModelMeta.tapAction);
  }

  @Override
  public Boolean isEnabled() {
    return getField(ProductActionButtonViewModelMeta.isEnabled);
  }

  @Override
  public Boolean isHidden() {
    return getField(ProductActionButtonViewModelMeta.isHidden);
  }

  public void setImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel image) {
    // Each setter is its own updateField call; to change several fields together, use
    // startTransaction.
    updateField(ProductActionButtonViewModelMeta.image, image);
  }

  public void setCount(com.dralanor.scratch.viewmodel.components.label.LabelViewModel count) {
    updateField(ProductActionButtonViewModelMeta.count, count);
  }

  public void setButtonText(com.dralanor.scratch.viewmodel.components.label.LabelViewModel buttonText) {
    updateField(ProductActionButtonViewModelMeta.buttonText, buttonText);
  }

  public void setTapAction(com.pelranex.viewmodel.components.ItemAction<Object> tapAction) {
    updateField(ProductActionButtonViewModelMeta.tapAction, tapAction);
  }

  public void setIsEnabled(Boolean isEnabled) {
    updateField(ProductActionButtonViewModelMeta.isEnabled, isEnabled);
  }

  public void setIsHidden(Boolean isHidden) {
    updateField(ProductActionButtonViewModelMeta.isHidden, isHidden);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    // Data binding callbacks are held by the adapter, which was built on observeAll(), the stream
    // that covers every field.
    androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  /**
   * Fills each defaulted field that the transaction carries no value for.
   */
  public void applyDefaults(FieldsTransaction _transaction) {
    // Only unset slots are filled: a value already put, such as isEnabled false, is kept. The
    // transaction is not applied here.
    if (_transaction.get(ProductActionButtonViewModelMeta.isEnabled) == null) {
      _transaction.put(ProductActionButtonViewModelMeta.isEnabled, Boolean.TRUE);
    }
    if (_transaction.get(ProductActionButtonViewModelMeta.isHidden) == null) {
      _transaction.put(ProductActionButtonViewModelMeta.isHidden, Boolean.FALSE);
    }
  }

  public ProductActionButtonViewModelBase applyDefaults() {
    // Opens, fills and applies its own transaction, then returns this for chaining, for example
    // before validateNonnull.
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Starts a new transaction wrapped in a builder; the builder's apply finishes it.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * A fluent wrapper over one FieldsTransaction: each method puts a value and returns the builder,
   * and apply ends the transaction. Its constructor is package-private, so outside code gets a
   * builder from startTransaction.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder image(com.dralanor.scratch.viewmodel.components.image.ImageViewModel image) {
      _transaction.put(ProductActionButtonViewModelMeta.image, image);
      return this;
    }

    public TransactionBuilder count(com.dralanor.scratch.viewmodel.components.label.LabelViewModel count) {
      _transaction.put(ProductActionButtonViewModelMeta.count, count);
      return this;
    }

    public TransactionBuilder buttonText(com.dralanor.scratch.viewmodel.components.label.LabelViewModel buttonText) {
      _transaction.put(ProductActionButtonViewModelMeta.buttonText, buttonText);
      return this;
    }

    public TransactionBuilder tapAction(com.pelranex.viewmodel.components.ItemAction<Object> tapAction) {
      _transaction.put(ProductActionButtonViewModelMeta.tapAction, tapAction);
      return this;
    }

    public TransactionBuilder isEnabled(Boolean isEnabled) {
      _transaction.put(ProductActionButtonViewModelMeta.isEnabled, isEnabled);
      return this;
    }

    public TransactionBuilder isHidden(Boolean isHidden) {
      _transaction.put(ProductActionButtonViewModelMeta.isHidden, isHidden);
      return this;
    }

    /**
     * Applies all the values put through this builder together.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
