/*
 * Keeps the regular recipe cell's four values (title, image, quick facts and tap action) in a
 * SimpleViewModel delegate, keyed by the RecipeRegularViewModelMeta fields. Single-field getters
 * and setters go through getField and updateField, while startTransaction collects several values
 * in one FieldsTransaction that apply commits at once. Observation, lifecycle, cancellation,
 * equality and hashing are passed to the delegate, and an adapter turns its observeAll stream into
 * data binding property callbacks.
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
 * A recipe cell: title, picture, quick facts and the tap that opens the recipe. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public abstract class RecipeRegularViewModelBase extends RecipeRegularViewModel {
  /**
   * Final and created with the instance; every field value of this view model lives here rather
   * than in fields of the class.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Relies on field initializers running in declaration order: observeAll() reads
   * simpleViewModelDelegate, so moving this line above it would see null.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  protected RecipeRegularViewModelBase() {
  }

  /**
   * No field is checked, so the list stays empty, nothing is thrown and the method returns this.
   */
  @Nonnull
  public RecipeRegularViewModelBase validateNonnull() {
    List<String> _invalidFields = new ArrayList<>();
    if (!_invalidFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(_invalidFields, ", "));
    }
    return this;
  }

  /**
   * Taken from the delegate, matching equals, so equal cells get the same hash.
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
   * Locks on this instance, like cancel and unlike the other accessors; each call opens a separate
   * transaction.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T t) {
    simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, t);
  }

  /**
   * Used by every setter below; each call is its own single-field update, whereas startTransaction
   * groups several.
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
   * Final, so the lifecycle cannot be overridden; extra work on attach or detach is registered
   * through setAttachRunnable and setDetachRunnable.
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
   * Any RecipeRegularViewModelBase can equal another when their delegates are equal; the concrete
   * class is not compared.
   */
  @Override
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    if (!(_o instanceof RecipeRegularViewModelBase)) {
      return false;
    }
    RecipeRegularViewModelBase _other = (RecipeRegularViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getTitle() {
    return getField(RecipeRegularViewModelMeta.title);
  }

  @Override
  public com.pelranex.viewmodel.components.imageURI.ImageURIViewModel getImage() {
    return getField(RecipeRegularViewModelMeta.image);
  }

  @Override
  public com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel getQuickInfos() {
    return getField(RecipeRegularViewModelMeta.quickInfos);
  }

  @Override
  public com.pelranex.viewmodel.components.ItemAction getTapAction() {
    return getField(RecipeRegularViewModelMeta.tapAction);
  }

  public void setTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
    updateField(RecipeRegularViewModelMeta.title, title);
  }

  public void setImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel image) {
    updateField(RecipeRegularViewModelMeta.image, image);
  }

  public void setQuickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel quickInfos) {
    updateField(RecipeRegularViewModelMeta.quickInfos, quickInfos);
  }

  public void setTapAction(com.pelranex.viewmodel.components.ItemAction tapAction) {
    updateField(RecipeRegularViewModelMeta.tapAction, tapAction);
  }

  /**
   * Property callbacks are kept by the adapter, which reports the changes coming from the
   * delegate's observeAll stream.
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
   * Runs the defaults hook against a fresh transaction and applies it once, so all defaults land
   * in one update, then returns this.
   */
  public RecipeRegularViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Hands a new FieldsTransaction to the builder; values put through it are committed by its
   * apply.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Fluent wrapper over one FieldsTransaction: each method puts one keyed value and returns the
   * builder, and apply commits them together.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    /**
     * Package-private, so callers outside the package get a builder only from startTransaction.
     */
    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder title(com.dralanor.scratch.viewmodel.components.label.LabelViewModel title) {
      _transaction.put(RecipeRegularViewModelMeta.title, title);
      return this;
    }

    public TransactionBuilder image(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel image) {
      _transaction.put(RecipeRegularViewModelMeta.image, image);
      return this;
    }

    public TransactionBuilder quickInfos(com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel quickInfos) {
      _transaction.put(RecipeRegularViewModelMeta.quickInfos, quickInfos);
      return this;
    }

    public TransactionBuilder tapAction(com.pelranex.viewmodel.components.ItemAction tapAction) {
      _transaction.put(RecipeRegularViewModelMeta.tapAction, tapAction);
      return this;
    }

    public void apply() {
      _transaction.apply();
    }
  }
}
