/*
 * Keeps the recipe-of-the-week cell's five values (title, image, quick facts, see-recipe button
 * and tap action) in one SimpleViewModel delegate, keyed by the RecipeOfTheWeekViewModelMeta
 * fields. Single-field getters and setters go through getField and updateField. startTransaction
 * instead gathers several values into one FieldsTransaction that apply commits in one step.
 * Observation, attach and detach, cancellation, equality and hashing are all passed to the
 * delegate. An adapter turns the delegate's observeAll stream into data binding property
 * callbacks.
 */
package com.pelranex.viewmodel.recipe.cells;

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
 * The recipe of the week, shown above the recipe list with a button that opens it. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public abstract class RecipeOfTheWeekViewModelBase extends RecipeOfTheWeekViewModel {
  /**
   * Final and created with the instance, so it is never replaced; every field value of this view
   * model lives here rather than in fields of the class.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Must stay declared after the delegate: field initializers run in declaration order, and
   * observeAll() reads simpleViewModelDelegate, which would still be null if this line came first.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  protected RecipeOfTheWeekViewModelBase() {
  }

  /**
   * The list of offending field names starts empty and no check adds to it, so nothing is thrown
   * and the call just returns this for chaining.
   */
  @Nonnull
  public RecipeOfTheWeekViewModelBase validateNonnull() {
    List<String> _invalidFields = new ArrayList<>();
    if (!_invalidFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(_invalidFields, ", "));
    }
    return this;
  }

  /**
   * Hashes the delegate, matching equals below, so equal view models get the same hash.
   */
  @Override
  public int hashCode() {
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
   * Synchronized on this instance, as is cancel, while the single-field getters and setters take
   * no lock; each call opens a separate transaction.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T t) {
    simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, t);
  }

  /**
   * Every setter below goes through here, one field per call; to change several fields as one
   * update, use startTransaction instead.
   */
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
   * Final, so subclasses cannot change the lifecycle; they add work on attach or detach through
   * setAttachRunnable and setDetachRunnable.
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

  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  /**
   * The concrete subclass is not compared: any two RecipeOfTheWeekViewModelBase instances are
   * equal when their delegates are, which keeps equals consistent with hashCode.
   */
  @Override
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    if (!(_o instanceof RecipeOfTheWeekViewModelBase)) {
      return false;
    }
    RecipeOfTheWeekViewModelBase _other = (RecipeOfTheWeekViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getTitle() {
    return getField(RecipeOfTheWeekViewModelMeta.title);
  }

  @Override
  public com.pelranex.viewmodel.components.imageURI.ImageURIViewModel getImage() {
    return getField(RecipeOfTheWeekViewModelMeta.image);
  }

  @Override
  public com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel getQuickInfos() {
    return getField(RecipeOfTheWeekViewModelMeta.quickInfos);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel getSeeRecipeButton() {
    return getField(RecipeOfTheWeekViewModelMeta.seeRecipeButton);
  }

  @Override
  public com.pelranex.viewmodel.components.ItemAction getTapAction() {
    return getField(RecipeOfTheWeekViewModelMeta.tapAction);
  }

  public void setTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
    updateField(RecipeOfTheWeekViewModelMeta.title, title);
  }

  public void setImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel image) {
    updateField(RecipeOfTheWeekViewModelMeta.image, image);
  }

  public void setQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel quickInfos) {
    updateField(RecipeOfTheWeekViewModelMeta.quickInfos, quickInfos);
  }

  public void setSeeRecipeButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel seeRecipeButton) {
    updateField(RecipeOfTheWeekViewModelMeta.seeRecipeButton, seeRecipeButton);
  }

  public void setTapAction(com.pelranex.viewmodel.components.ItemAction tapAction) {
    updateField(RecipeOfTheWeekViewModelMeta.tapAction, tapAction);
  }

  /**
   * Callbacks are held by the adapter, which reports the changes it receives from the delegate's
   * observeAll stream.
   */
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
  }

  /**
   * Opens one transaction, lets the applyDefaults hook put its values into it, then applies it
   * once, so the defaults arrive as a single update; returns this for chaining.
   */
  public RecipeOfTheWeekViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Each call wraps a fresh transaction from updateFields; the builder's apply is what commits the
   * values put through it.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Each method puts one value into the same FieldsTransaction under its
   * RecipeOfTheWeekViewModelMeta key and returns the builder, so calls chain until apply.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    /**
     * Package-private, so code outside the package gets a builder only through startTransaction.
     */
    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder title(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
      _transaction.put(RecipeOfTheWeekViewModelMeta.title, title);
      return this;
    }

    public TransactionBuilder image(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel image) {
      _transaction.put(RecipeOfTheWeekViewModelMeta.image, image);
      return this;
    }

    public TransactionBuilder quickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel quickInfos) {
      _transaction.put(RecipeOfTheWeekViewModelMeta.quickInfos, quickInfos);
      return this;
    }

    public TransactionBuilder seeRecipeButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel seeRecipeButton) {
      _transaction.put(RecipeOfTheWeekViewModelMeta.seeRecipeButton, seeRecipeButton);
      return this;
    }

    public TransactionBuilder tapAction(com.pelranex.viewmodel.components.ItemAction tapAction) {
      _transaction.put(RecipeOfTheWeekViewModelMeta.tapAction, tapAction);
      return this;
    }

    public void apply() {
      _transaction.apply();
    }
  }
}
