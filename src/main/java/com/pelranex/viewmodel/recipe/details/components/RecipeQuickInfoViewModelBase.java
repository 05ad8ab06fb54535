/*
 * Holds one quick fact's icon, quantity label and hidden flag, forwarding every read, write,
 * observation and lifecycle call to one SimpleViewModel keyed by RecipeQuickInfoViewModelMeta
 * fields. Values go in through builder(), startTransaction() or the single-field setters.
 * builder() and applyDefaults() both run applyDefaults(FieldsTransaction) first, which puts FALSE
 * for isHidden when the transaction carries none, and validateNonnull then checks that isHidden is
 * present. Android data binding is served by an adapter built on observeAll().
 */
package com.pelranex.viewmodel.recipe.details.components;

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
 * One quick fact of a recipe: its icon and quantity. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public class RecipeQuickInfoViewModelBase implements RecipeQuickInfoViewModel {
  /**
   * Single store for all three fields, final so that equality, hashing and observers stay tied to
   * one object.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Order matters: field initializers run top to bottom and observeAll() reads
   * simpleViewModelDelegate, so declaring this field first would call observeAll() on null and
   * throw NullPointerException.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

   /**
    * Package-private, so code outside this package can neither subclass the model nor construct it
    * directly; builder() is the way in.
    */
   RecipeQuickInfoViewModelBase() {
  }

  @Nonnull
  public RecipeQuickInfoViewModelBase validateNonnull() {
    List<String> _invalidFields = new ArrayList<>();
    // isHidden is the only field checked, so icon and quantity may be null; whenever isHidden()
    // returns null the method throws with the message "Null nonnull fields: isHidden", and
    // otherwise it returns this.
    if (isHidden() == null) {
      _invalidFields.add("isHidden");
    }
    if (!_invalidFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(_invalidFields, ", "));
    }
    return this;
  }

  @Override
  public int hashCode() {
    // Consistent with equals, which also defers to the delegate.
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
   * Source of every transaction in this class, synchronized on the model as cancel is.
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
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    if (!(_o instanceof RecipeQuickInfoViewModelBase)) {
      return false;
    }
    RecipeQuickInfoViewModelBase _other = (RecipeQuickInfoViewModelBase)_o;
    // Uses instanceof rather than a class check, so a subclass instance compares equal when the
    // delegates match.
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.image.ImageViewModel getIcon() {
    return getField(RecipeQuickInfoViewModelMeta.icon);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getQuantity() {
    return getField(RecipeQuickInfoViewModelMeta.quantity);
  }

  @Override
  public Boolean isHidden() {
    return getField(RecipeQuickInfoViewModelMeta.isHidden);
  }

  public void setIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel icon) {
    updateField(RecipeQuickInfoViewModelMeta.icon, icon);
  }

  public void setQuantity(com.dralanor.scratch.viewmodel.components.label.LabelViewModel quantity) {
    updateField(RecipeQuickInfoViewModelMeta.quantity, quantity);
  }

  /**
   * Written alone through updateField without applyDefaults, so a null passed here is not replaced
   * by FALSE.
   */
  public void setIsHidden(Boolean isHidden) {
    updateField(RecipeQuickInfoViewModelMeta.isHidden, isHidden);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    // Callbacks are registered with the adapter built on observeAll(), not with the delegate
    // directly.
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
    // Only a missing value is filled: builder().isHidden(Boolean.TRUE).build() keeps TRUE, while
    // builder().icon(i).build() ends with isHidden FALSE.
    if (_transaction.get(RecipeQuickInfoViewModelMeta.isHidden) == null) {
      _transaction.put(RecipeQuickInfoViewModelMeta.isHidden, Boolean.FALSE);
    }
  }

  /**
   * Same fill as build(), run on a transaction opened against this existing model and applied at
   * once; returns this so calls can be chained.
   */
  public RecipeQuickInfoViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Never runs applyDefaults; the caller finishes with apply() on the returned builder, the only
   * place that transaction is applied.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One Builder wraps one new instance and one transaction; build() is the only place it applies
   * that transaction, filling defaults first, and calling build() again returns the same instance.
   */
  public static class Builder {
    private final RecipeQuickInfoViewModelBase _instance;
    private final FieldsTransaction _transaction;

    Builder() {
      _instance = new RecipeQuickInfoViewModelBase();
      _transaction = _instance.updateFields();
    }

    public Builder icon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel icon) {
      _transaction.put(RecipeQuickInfoViewModelMeta.icon, icon);
      return this;
    }

    public Builder quantity(com.dralanor.scratch.viewmodel.components.label.LabelViewModel quantity) {
      _transaction.put(RecipeQuickInfoViewModelMeta.quantity, quantity);
      return this;
    }

    public Builder isHidden(Boolean isHidden) {
      _transaction.put(RecipeQuickInfoViewModelMeta.isHidden, isHidden);
      return this;
    }

    @Nonnull
    public RecipeQuickInfoViewModelBase build() {
      // Must come before apply(), so that the FALSE for isHidden is in the transaction when it is
      // applied rather than put afterwards.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Edits an existing model with the same typed puts as Builder but never calls applyDefaults, so
   * a missing isHidden is not filled.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder icon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel icon) {
      _transaction.put(RecipeQuickInfoViewModelMeta.icon, icon);
      return this;
    }

    public TransactionBuilder quantity(com.dralanor.scratch.viewmodel.components.label.LabelViewModel quantity) {
      _transaction.put(RecipeQuickInfoViewModelMeta.quantity, quantity);
      return this;
    }

    public TransactionBuilder isHidden(Boolean isHidden) {
      _transaction.put(RecipeQuickInfoViewModelMeta.isHidden, isHidden);
      return this;
    }

    public void apply() {
      _transaction.apply();
    }
  }
}
