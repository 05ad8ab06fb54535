/*
 * Holds the recipe quick-info state as typed fields in a SimpleViewModel delegate: preparation
 * time, cook time, servings, two separators and a hidden flag. The fields are keyed by the
 * PropertyField constants of RecipeQuickInfosViewModelMeta. Getters and setters read and write
 * single fields through the delegate. Builder and TransactionBuilder instead stage several values
 * in one FieldsTransaction and apply them together. applyDefaults fills isHidden when no value was
 * staged, and Android data-binding callbacks are served by an adapter over observeAll, so they
 * follow the same field stream as SCRATCH subscribers.
 */
package com.pelranex.viewmodel.recipe.details.components;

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
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class RecipeQuickInfosViewModelBase implements RecipeQuickInfosViewModel {
  /**
   * Backing store for every field, observable and lifecycle call, and the only state equals and
   * hashCode use. It must be declared before androidObservableAdapter, because that field's
   * initializer calls observeAll(), which reads this field, and Java runs field initializers in
   * textual order.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Bridges the observeAll() stream to Android data-binding callbacks; it is built once per
   * instance, so every callback added later goes through the same adapter.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  /**
   * Package-private, so code outside the package gets instances from builder(); this constructor
   * itself stores no field values.
   */
  RecipeQuickInfosViewModelBase() {
  }

  @SuppressWarnings("unchecked")
  @Nonnull
  public RecipeQuickInfosViewModel validateNonnull() {
    // Collects every null required field before throwing, so one call reports them all; isHidden
    // is the only required field here, giving the message "Null nonnull fields: isHidden".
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
    // Hashes the delegate alone, consistent with equals, which also compares only the delegates.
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

  public synchronized  FieldsTransaction updateFields() {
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

  /**
   * Two instances are equal when their delegates are equal; the instanceof test accepts any
   * subclass and returns false for null.
   */
  @Override
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    if (!(_o instanceof RecipeQuickInfosViewModelBase)) {
      return false;
    }
    RecipeQuickInfosViewModelBase _other = (RecipeQuickInfosViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public RecipeQuickInfoViewModel getPreparationTime() {
    return getField(RecipeQuickInfosViewModelMeta.preparationTime);
  }

  @Override
  public RecipeQuickInfoViewModel getCookTime() {
    return getField(RecipeQuickInfosViewModelMeta.cookTime);
  }

  @Override
  public RecipeQuickInfoViewModel getServings() {
    return getField(RecipeQuickInfosViewModelMeta.servings);
  }

  @Override
  public ComponentViewModel getFirstSeparator() {
    return getField(RecipeQuickInfosViewModelMeta.firstSeparator);
  }

  @Override
  public ComponentViewModel getSecondSeparator() {
    return getField(RecipeQuickInfosViewModelMeta.secondSeparator);
  }

  /**
   * Declared nonnull but adds no fallback: it returns whatever is stored, relying on
   * applyDefaults, Builder.build or setIsHidden to have stored a value.
   */
  @Nonnull
  @Override
  public Boolean isHidden() {
    return getField(RecipeQuickInfosViewModelMeta.isHidden);
  }

  /**
   * Each setter writes one field on its own through updateField, unlike startTransaction, which
   * groups several writes under one apply.
   */
  public void setPreparationTime(RecipeQuickInfoViewModel preparationTime) {
    updateField(RecipeQuickInfosViewModelMeta.preparationTime, preparationTime);
  }

  public void setCookTime(RecipeQuickInfoViewModel cookTime) {
    updateField(RecipeQuickInfosViewModelMeta.cookTime, cookTime);
  }

  public void setServings(RecipeQuickInfoViewModel servings) {
    updateField(RecipeQuickInfosViewModelMeta.servings, servings);
  }

  public void setFirstSeparator(ComponentViewModel firstSeparator) {
    updateField(RecipeQuickInfosViewModelMeta.firstSeparator, firstSeparator);
  }

  public void setSecondSeparator(ComponentViewModel secondSeparator) {
    updateField(RecipeQuickInfosViewModelMeta.secondSeparator, secondSeparator);
  }

  public void setIsHidden(@Nonnull Boolean isHidden) {
    updateField(RecipeQuickInfosViewModelMeta.isHidden, isHidden);
  }

  /**
   * Registration goes through the adapter, so data-binding observers are driven by the observeAll
   * stream; the setters make no notify calls of their own.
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
   * Fills isHidden only when the transaction holds no value for it, so a value given through
   * Builder.isHidden is kept. The default comes from SCRATCHDefaultProviderBoolean, which receives
   * the init map {value=false}.
   */
  public void applyDefaults(FieldsTransaction _transaction) {
    if (_transaction.get(RecipeQuickInfosViewModelMeta.isHidden) == null) {
      Map<String, Object> _initArgs = SCRATCHMapBuilder.builder().and("value", false).build();
      _transaction.put(RecipeQuickInfosViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, _initArgs));
    }
  }

  /**
   * Opens a transaction, fills missing defaults and applies it in one step, returning this so it
   * can be chained.
   */
  public RecipeQuickInfosViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Each call opens a new transaction through updateFields; the values staged on the returned
   * builder are committed by its apply().
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the instance and opens its transaction up front, so each setter below only stages a
   * value. build() then adds missing defaults to that same transaction and applies it once, so the
   * caller's values and the defaults arrive together.
   */
  @SCRATCHBuilderCheck({})
  public static class Builder {
    private final RecipeQuickInfosViewModelBase _instance;
    private final FieldsTransaction _transaction;

    Builder() {
      _instance = new RecipeQuickInfosViewModelBase();
      _transaction = _instance.updateFields();
    }

    public Builder preparationTime(RecipeQuickInfoViewModel preparationTime) {
      _transaction.put(RecipeQuickInfosViewModelMeta.preparationTime, preparationTime);
      return this;
    }

    public Builder cookTime(RecipeQuickInfoViewModel cookTime) {
      _transaction.put(RecipeQuickInfosViewModelMeta.cookTime, cookTime);
      return this;
    }

    public Builder servings(RecipeQuickInfoViewModel servings) {
      _transaction.put(RecipeQuickInfosViewModelMeta.servings, servings);
      return this;
    }

    public Builder firstSeparator(ComponentViewModel firstSeparator) {
      _transaction.put(RecipeQuickInfosViewModelMeta.firstSeparator, firstSeparator);
      return this;
    }

    public Builder secondSeparator(ComponentViewModel secondSeparator) {
      _transaction.put(RecipeQuickInfosViewModelMeta.secondSeparator, secondSeparator);
      return this;
    }

    public Builder isHidden(@Nonnull Boolean isHidden) {
      _transaction.put(RecipeQuickInfosViewModelMeta.isHidden, isHidden);
      return this;
    }

    @Nonnull
    public RecipeQuickInfosViewModelBase build() {
      // Defaults are added before apply so they are committed in the same transaction as the
      // caller's values.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Wraps a transaction on an existing instance. It never calls applyDefaults, so every staged
   * value, null included, is applied as given.
   */
  public static  class  TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder preparationTime(RecipeQuickInfoViewModel preparationTime) {
      _transaction.put(RecipeQuickInfosViewModelMeta.preparationTime, preparationTime);
      return this;
    }

    public TransactionBuilder cookTime(RecipeQuickInfoViewModel cookTime) {
      _transaction.put(RecipeQuickInfosViewModelMeta.cookTime, cookTime);
      return this;
    }

    public TransactionBuilder servings(RecipeQuickInfoViewModel servings) {
      _transaction.put(RecipeQuickInfosViewModelMeta.servings, servings);
      return this;
    }

    public TransactionBuilder firstSeparator(ComponentViewModel firstSeparator) {
      _transaction.put(RecipeQuickInfosViewModelMeta.firstSeparator, firstSeparator);
      return this;
    }

    public TransactionBuilder secondSeparator(ComponentViewModel secondSeparator) {
      _transaction.put(RecipeQuickInfosViewModelMeta.secondSeparator, secondSeparator);
      return this;
    }

    public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
      _transaction.put(RecipeQuickInfosViewModelMeta.isHidden, isHidden);
      return this;
    }

    /**
     * Commits the values staged by the methods above through the wrapped transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
