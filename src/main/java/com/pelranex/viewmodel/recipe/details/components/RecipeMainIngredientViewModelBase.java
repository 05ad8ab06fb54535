/*
 * Holds the view state of a recipe's main ingredient (picture, in-flyer icon and tap action) and
 * forwards every read, write, observation and lifecycle call to one SimpleViewModel. Values go in
 * either in bulk through a FieldsTransaction, opened by builder(), startTransaction() or
 * applyDefaults(), or one at a time through the typed setters, each keyed by a PropertyField from
 * RecipeMainIngredientViewModelMeta. Android data binding is served by an adapter built on
 * observeAll().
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
 * A main ingredient of a recipe: its picture, the in-flyer badge and the tap that opens it. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public class RecipeMainIngredientViewModelBase implements RecipeMainIngredientViewModel {
  /**
   * Single store for all fields, final so that equality, hashing and observation keep pointing at
   * the same object for the model's whole life.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Must stay declared after simpleViewModelDelegate, because Java runs field initializers in
   * source order and observeAll() reads the delegate; swapping them would call observeAll() on
   * null and throw NullPointerException during construction.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  /**
   * Protected, so code outside this package that is not a subclass has to go through builder().
   */
  protected RecipeMainIngredientViewModelBase() {
  }

  @Nonnull
  public RecipeMainIngredientViewModelBase validateNonnull() {
    // No field of this model is checked, so the list always stays empty and the method returns
    // this unchanged; compare RecipeQuickInfoViewModelBase, which checks isHidden.
    List<String> _invalidFields = new ArrayList<>();
    if (!_invalidFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(_invalidFields, ", "));
    }
    return this;
  }

  @Override
  public int hashCode() {
    // Delegated like equals, so two models with equal delegates also hash alike.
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
   * Synchronized on this model, as cancel is; builder(), startTransaction() and applyDefaults()
   * all obtain their transaction here.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  /**
   * Differs from updateField only in the delegate method it calls; the typed setters below all use
   * updateField.
   */
  public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T t) {
    simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, t);
  }

  public <T> void updateField(FieldInterface<T> fieldInterface, T t) {
    simpleViewModelDelegate.updateField(fieldInterface, t);
  }

  /**
   * Typed by the PropertyField key, so getImage and the other getters need no cast.
   */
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
    if (!(_o instanceof RecipeMainIngredientViewModelBase)) {
      return false;
    }
    RecipeMainIngredientViewModelBase _other = (RecipeMainIngredientViewModelBase)_o;
    // Identity is checked first as a shortcut, and instanceof lets a subclass instance compare
    // equal to a base instance when their delegates match.
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.pelranex.viewmodel.components.imageURI.ImageURIViewModel getImage() {
    return getField(RecipeMainIngredientViewModelMeta.image);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.image.ImageViewModel getInFlyerIcon() {
    return getField(RecipeMainIngredientViewModelMeta.inFlyerIcon);
  }

  @Override
  public com.pelranex.viewmodel.components.ItemAction getTapAction() {
    return getField(RecipeMainIngredientViewModelMeta.tapAction);
  }

  /**
   * Each setter writes one field on its own through updateField; to write several through one
   * transaction, use startTransaction() and apply once.
   */
  public void setImage(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel image) {
    updateField(RecipeMainIngredientViewModelMeta.image, image);
  }

  public void setInFlyerIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel inFlyerIcon) {
    updateField(RecipeMainIngredientViewModelMeta.inFlyerIcon, inFlyerIcon);
  }

  public void setTapAction(com.pelranex.viewmodel.components.ItemAction tapAction) {
    updateField(RecipeMainIngredientViewModelMeta.tapAction, tapAction);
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
  }

  /**
   * Opens a transaction, lets applyDefaults fill it, then applies it and returns this for
   * chaining; the fill method above puts nothing for this model, so the applied transaction
   * carries no values.
   */
  public RecipeMainIngredientViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Unlike builder(), this works on the existing model and never runs applyDefaults; the caller
   * finishes with apply() on the returned builder, the only place that transaction is applied.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One Builder wraps one new instance and one transaction opened on it; build() is the only place
   * it applies that transaction, and calling build() twice returns the same instance and applies
   * the same transaction again.
   */
  public static class Builder {
    private final RecipeMainIngredientViewModelBase _instance;
    private final FieldsTransaction _transaction;

    Builder() {
      _instance = new RecipeMainIngredientViewModelBase();
      _transaction = _instance.updateFields();
    }

    public Builder image(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel image) {
      _transaction.put(RecipeMainIngredientViewModelMeta.image, image);
      return this;
    }

    public Builder inFlyerIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel inFlyerIcon) {
      _transaction.put(RecipeMainIngredientViewModelMeta.inFlyerIcon, inFlyerIcon);
      return this;
    }

    public Builder tapAction(com.pelranex.viewmodel.components.ItemAction tapAction) {
      _transaction.put(RecipeMainIngredientViewModelMeta.tapAction, tapAction);
      return this;
    }

    @Nonnull
    public RecipeMainIngredientViewModelBase build() {
      // Defaults are filled before apply so they go out in the same transaction as the caller's
      // values; for this model the fill adds nothing.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Wraps a transaction from updateFields() with typed put methods keyed by the same Meta fields
   * as Builder.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder image(com.pelranex.viewmodel.components.imageURI.ImageURIViewModel image) {
      _transaction.put(RecipeMainIngredientViewModelMeta.image, image);
      return this;
    }

    public TransactionBuilder inFlyerIcon(com.dralanor.scratch.viewmodel.components.image.ImageViewModel inFlyerIcon) {
      _transaction.put(RecipeMainIngredientViewModelMeta.inFlyerIcon, inFlyerIcon);
      return this;
    }

    public TransactionBuilder tapAction(com.pelranex.viewmodel.components.ItemAction tapAction) {
      _transaction.put(RecipeMainIngredientViewModelMeta.tapAction, tapAction);
      return this;
    }

    public void apply() {
      _transaction.apply();
    }
  }
}
