/*
 * Keeps every header picker field in one SimpleViewModel under the keys in
 * MealPlannerHeaderPickerViewModelMeta. Each setter writes one field through updateField, while
 * startTransaction gathers several puts into one FieldsTransaction that takes effect on apply.
 * Android data binding callbacks come from an adapter built over observeAll, so they follow the
 * same changes as SCRATCH observers. applyDefaults sets isHidden to false when it is unset, and
 * isHidden is the one field validateNonnull requires.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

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
 * Header picker above a meal planner list: an icon, a title and the tap that opens the picker. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public abstract class MealPlannerHeaderPickerViewModelBase extends MealPlannerHeaderPickerViewModel {
  /**
   * This field must stay declared above androidObservableAdapter. Fields initialize in textual
   * order, and the adapter's initializer calls observeAll, which reads this delegate; if the two
   * were reversed, the delegate would still be null at that point.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  protected MealPlannerHeaderPickerViewModelBase() {
  }

  @Nonnull
  public MealPlannerHeaderPickerViewModelBase validateNonnull() {
    // Gathers every null required field before throwing, so one exception names them all, for
    // example "Null nonnull fields: isHidden".
    List<String> _invalidFields = new ArrayList<>();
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
    // Hashes the delegate, the same state that equals compares, so equal models hash alike.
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
   * Each call opens a fresh transaction on the delegate, and its puts take effect on apply. It is
   * synchronized on this model, as cancel is.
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

  /**
   * Attach and detach are final, so subclasses cannot replace them; they hook in through
   * setAttachRunnable and setDetachRunnable instead.
   */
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

  /**
   * Subscriptions that a subclass makes are registered with the delegate's own manager through
   * this method.
   */
  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  @Override
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    // Any instance of this base type, whatever its subclass, compares equal when the delegates
    // match. Two different subclasses holding the same field values are therefore equal.
    if (!(_o instanceof MealPlannerHeaderPickerViewModelBase)) {
      return false;
    }
    MealPlannerHeaderPickerViewModelBase _other = (MealPlannerHeaderPickerViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.image.ImageViewModel getImage() {
    return getField(MealPlannerHeaderPickerViewModelMeta.image);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getTitle() {
    return getField(MealPlannerHeaderPickerViewModelMeta.title);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.control.action.Action getTapAction() {
    return getField(MealPlannerHeaderPickerViewModelMeta.tapAction);
  }

  /**
   * Returns Boolean, not boolean: the value is null until applyDefaults or setIsHidden stores one.
   */
  @Override
  public Boolean isHidden() {
    return getField(MealPlannerHeaderPickerViewModelMeta.isHidden);
  }

  public void setImage(com.dralanor.scratch.viewmodel.components.image.ImageViewModel image) {
    updateField(MealPlannerHeaderPickerViewModelMeta.image, image);
  }

  public void setTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
    updateField(MealPlannerHeaderPickerViewModelMeta.title, title);
  }

  public void setTapAction(com.dralanor.scratch.viewmodel.components.control.action.Action tapAction) {
    updateField(MealPlannerHeaderPickerViewModelMeta.tapAction, tapAction);
  }

  public void setIsHidden(Boolean isHidden) {
    updateField(MealPlannerHeaderPickerViewModelMeta.isHidden, isHidden);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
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
    // Only a null entry is filled, so a value put earlier in the same transaction wins. For
    // example, put isHidden true and then call applyDefaults, and it stays true.
    if (_transaction.get(MealPlannerHeaderPickerViewModelMeta.isHidden) == null) {
      _transaction.put(MealPlannerHeaderPickerViewModelMeta.isHidden, Boolean.FALSE);
    }
  }

  /**
   * Opens its own transaction, fills the defaults into it and applies it at once, so the defaults
   * are in place when the method returns.
   */
  public MealPlannerHeaderPickerViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Each method puts one field and returns the builder for chaining. No defaults are filled here.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder image(com.dralanor.scratch.viewmodel.components.image.ImageViewModel image) {
      _transaction.put(MealPlannerHeaderPickerViewModelMeta.image, image);
      return this;
    }

    public TransactionBuilder title(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
      _transaction.put(MealPlannerHeaderPickerViewModelMeta.title, title);
      return this;
    }

    public TransactionBuilder tapAction(com.dralanor.scratch.viewmodel.components.control.action.Action tapAction) {
      _transaction.put(MealPlannerHeaderPickerViewModelMeta.tapAction, tapAction);
      return this;
    }

    public TransactionBuilder isHidden(Boolean isHidden) {
      _transaction.put(MealPlannerHeaderPickerViewModelMeta.isHidden, isHidden);
      return this;
    }

    /**
     * Commits every put made through this builder together.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
