/*
 * Holds the fields of the meal counter shown above the carousel: loading indicator, calendar icon,
 * title, count, tap action and hidden flag. isHidden is the one required field. validateNonnull
 * rejects a null for it, and applyDefaults puts false when a transaction carries none. Fields are
 * read and written through keys in MealPlannerCounterViewModelMeta, either one at a time through
 * setters or together through startTransaction and apply. Data binding callbacks follow every
 * field through an adapter built on observeAll.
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
 * Meal counter shown above the carousel. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public abstract class MealPlannerCounterViewModelBase extends MealPlannerCounterViewModel {
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Built from observeAll during construction, which only works because the delegate above is
   * initialized first; moving this field above the delegate would break construction.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  protected MealPlannerCounterViewModelBase() {
  }

  @Nonnull
  public MealPlannerCounterViewModelBase validateNonnull() {
    // Gathers the name of every required field that is null; only isHidden is required. For
    // example, a counter never given isHidden or its default throws with "Null nonnull fields:
    // isHidden".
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
    // Hash code and equals both rest on the delegate, which keeps them consistent with each other.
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
   * Each call opens a new transaction. Values put into it are applied together when the caller
   * calls apply.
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
    // Declared final, so subclasses hook into attach and detach only through the runnables set
    // below.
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
    // Any subclass instance passes this test, and equality is then decided by the delegates alone.
    if (!(_o instanceof MealPlannerCounterViewModelBase)) {
      return false;
    }
    MealPlannerCounterViewModelBase _other = (MealPlannerCounterViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.pelranex.viewmodel.components.loading.LoadingActivityViewModel getLoadingIndicator() {
    return getField(MealPlannerCounterViewModelMeta.loadingIndicator);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.image.ImageViewModel getCalendarIcon() {
    return getField(MealPlannerCounterViewModelMeta.calendarIcon);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getTitle() {
    return getField(MealPlannerCounterViewModelMeta.title);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getCount() {
    return getField(MealPlannerCounterViewModelMeta.count);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.control.action.Action getTapAction() {
    return getField(MealPlannerCounterViewModelMeta.tapAction);
  }

  /**
   * Returns the boxed Boolean, which can be null until isHidden is set or defaulted; unboxing it
   * directly would throw in that case.
   */
  @Override
  public Boolean isHidden() {
    return getField(MealPlannerCounterViewModelMeta.isHidden);
  }

  public void setLoadingIndicator(com.pelranex.viewmodel.components.loading.LoadingActivityViewModel loadingIndicator) {
    updateField(MealPlannerCounterViewModelMeta.loadingIndicator, loadingIndicator);
  }

  public void setCalendarIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel calendarIcon) {
    updateField(MealPlannerCounterViewModelMeta.calendarIcon, calendarIcon);
  }

  public void setTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
    updateField(MealPlannerCounterViewModelMeta.title, title);
  }

  public void setCount(com.dralanor.scratch.viewmodel.components.label.LabelViewModel count) {
    updateField(MealPlannerCounterViewModelMeta.count, count);
  }

  public void setTapAction(com.dralanor.scratch.viewmodel.components.control.action.Action tapAction) {
    updateField(MealPlannerCounterViewModelMeta.tapAction, tapAction);
  }

  /**
   * Sets the field at once. Passing null here bypasses the default and makes validateNonnull
   * throw.
   */
  public void setIsHidden(Boolean isHidden) {
    updateField(MealPlannerCounterViewModelMeta.isHidden, isHidden);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
    // Callbacks registered here are driven by observeAll, so any field change reaches them.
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
    // Only a missing or null isHidden is replaced: a transaction with true keeps true, and one
    // without it gets false, so a counter starts visible unless told otherwise.
    if (_transaction.get(MealPlannerCounterViewModelMeta.isHidden) == null) {
      _transaction.put(MealPlannerCounterViewModelMeta.isHidden, Boolean.FALSE);
    }
  }

  /**
   * Applies a transaction holding only the default, so calling it on a new counter sets isHidden
   * to false and leaves the other fields unset.
   */
  public MealPlannerCounterViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Does not run applyDefaults, so a chain without isHidden leaves that field as it was.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Fluent builder in which each method puts one field into the shared transaction and returns
   * itself.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder loadingIndicator(com.pelranex.viewmodel.components.loading.LoadingActivityViewModel loadingIndicator) {
      _transaction.put(MealPlannerCounterViewModelMeta.loadingIndicator, loadingIndicator);
      return this;
    }

    public TransactionBuilder calendarIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel calendarIcon) {
      _transaction.put(MealPlannerCounterViewModelMeta.calendarIcon, calendarIcon);
      return this;
    }

    public TransactionBuilder title(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
      _transaction.put(MealPlannerCounterViewModelMeta.title, title);
      return this;
    }

    public TransactionBuilder count(com.dralanor.scratch.viewmodel.components.label.LabelViewModel count) {
      _transaction.put(MealPlannerCounterViewModelMeta.count, count);
      return this;
    }

    public TransactionBuilder tapAction(com.dralanor.scratch.viewmodel.components.control.action.Action tapAction) {
      _transaction.put(MealPlannerCounterViewModelMeta.tapAction, tapAction);
      return this;
    }

    /**
     * Putting null here does not trigger the default, because defaults are filled only by
     * applyDefaults.
     */
    public TransactionBuilder isHidden(Boolean isHidden) {
      _transaction.put(MealPlannerCounterViewModelMeta.isHidden, isHidden);
      return this;
    }

    /**
     * Finishes the chain by applying the transaction; values put earlier reach the model only
     * through this call.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
