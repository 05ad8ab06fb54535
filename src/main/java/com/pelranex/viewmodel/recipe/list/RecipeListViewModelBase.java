/*
 * Holds the recipe list screen state as typed fields in a SimpleViewModel delegate: grid, grid
 * error view, empty-grid placeholder, title and two loading flags. The fields are keyed by the
 * PropertyField constants of RecipeListViewModelMeta. Getters and setters pass single reads and
 * writes to the delegate, and startTransaction lets a caller stage several values and apply them
 * together. applyDefaults supplies exactly the three fields validateNonnull requires: grid,
 * isLoading and isBlockingLoading. The class is abstract and has no builder, so a concrete
 * subclass creates the instances.
 */
package com.pelranex.viewmodel.recipe.list;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHModelNullFieldException;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.pelranex.defaults.DefaultEmptyGridViewModelValue;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.gridError.GridErrorViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class RecipeListViewModelBase extends RecipeListViewModel {
  /**
   * Backing store for all fields, observables and lifecycle calls, and the only state equals and
   * hashCode use. It is declared before androidObservableAdapter because that initializer calls
   * observeAll(), which reads this field, and Java runs field initializers in textual order.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Feeds the observeAll stream to the Android data-binding callbacks registered through
   * addOnPropertyChangedCallback.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  @SuppressWarnings("unchecked")
  @Nonnull
  public RecipeListViewModel validateNonnull() {
    // Gathers every null required field before throwing. If grid and isBlockingLoading are both
    // missing, the message reads "Null nonnull fields: grid, isBlockingLoading".
    List<String> _invalidFields = new ArrayList<>();
    if (getGrid() == null) {
      _invalidFields.add("grid");
    }
    if (isLoading() == null) {
      _invalidFields.add("isLoading");
    }
    if (isBlockingLoading() == null) {
      _invalidFields.add("isBlockingLoading");
    }
    if (!_invalidFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(_invalidFields, ", "));
    }
    return this;
  }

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
   * Synchronized on this instance, so threads opening transactions at the same moment reach the
   * delegate one at a time.
   */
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

  /**
   * Final, so subclasses cannot change how attach and detach reach the delegate.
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
  public void setAttachRunnable(@Nullable Runnable runnable) {
    simpleViewModelDelegate.setAttachRunnable(runnable);
  }

  @Override
  public void setDetachRunnable(@Nullable Runnable runnable) {
    simpleViewModelDelegate.setDetachRunnable(runnable);
  }

  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  /**
   * Equality rests on the delegates only. A subclass with extra fields, such as
   * RecipeListViewModelImpl, is therefore compared by field state alone.
   */
  @Override
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    if (!(_o instanceof RecipeListViewModelBase)) {
      return false;
    }
    RecipeListViewModelBase _other = (RecipeListViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  /**
   * Declared nonnull but adds no fallback; it relies on applyDefaults or setGrid having stored a
   * grid.
   */
  @Nonnull
  @Override
  public GridViewModel getGrid() {
    return getField(RecipeListViewModelMeta.grid);
  }

  @Nullable
  @Override
  public GridErrorViewModel getGridErrorView() {
    return getField(RecipeListViewModelMeta.gridErrorView);
  }

  @Nullable
  @Override
  public ComponentViewModel getEmptyGridPlaceholderView() {
    return getField(RecipeListViewModelMeta.emptyGridPlaceholderView);
  }

  /**
   * Nullable and without a default; RecipeListViewModelImpl sets it in initialize.
   */
  @Nullable
  @Override
  public String getTitle() {
    return getField(RecipeListViewModelMeta.title);
  }

  @Nonnull
  @Override
  public Boolean isLoading() {
    return getField(RecipeListViewModelMeta.isLoading);
  }

  @Nonnull
  @Override
  public Boolean isBlockingLoading() {
    return getField(RecipeListViewModelMeta.isBlockingLoading);
  }

  public void setGrid(@Nonnull GridViewModel grid) {
    updateField(RecipeListViewModelMeta.grid, grid);
  }

  public void setGridErrorView(@Nullable GridErrorViewModel gridErrorView) {
    updateField(RecipeListViewModelMeta.gridErrorView, gridErrorView);
  }

  public void setEmptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
    updateField(RecipeListViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);
  }

  public void setTitle(@Nullable String title) {
    updateField(RecipeListViewModelMeta.title, title);
  }

  @Override
  public void setIsLoading(@Nonnull Boolean isLoading) {
    updateField(RecipeListViewModelMeta.isLoading, isLoading);
  }

  public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
    updateField(RecipeListViewModelMeta.isBlockingLoading, isBlockingLoading);
  }

  /**
   * Observers registered here are served by the adapter built from observeAll; the setters make no
   * notify calls of their own.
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
   * Only fields the transaction reports as null are filled, so staged values win. grid gets a
   * DefaultEmptyGridViewModelValue with an empty init map, and both loading flags get
   * SCRATCHDefaultProviderBoolean with {value=false}. gridErrorView, emptyGridPlaceholderView and
   * title get no default.
   */
  public void applyDefaults(FieldsTransaction _transaction) {
    if (_transaction.get(RecipeListViewModelMeta.grid) == null) {
      Map<String, Object> _initArgs = SCRATCHMapBuilder.builder().build();
      _transaction.put(RecipeListViewModelMeta.grid, new DefaultEmptyGridViewModelValue().provide(GridViewModel.class, _initArgs));
    }
    if (_transaction.get(RecipeListViewModelMeta.isLoading) == null) {
      Map<String, Object> _initArgs = SCRATCHMapBuilder.builder().and("value", false).build();
      _transaction.put(RecipeListViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, _initArgs));
    }
    if (_transaction.get(RecipeListViewModelMeta.isBlockingLoading) == null) {
      Map<String, Object> _initArgs = SCRATCHMapBuilder.builder().and("value", false).build();
      _transaction.put(RecipeListViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, _initArgs));
    }
  }

  /**
   * Opens a transaction, fills the missing defaults and applies it at once;
   * RecipeListViewModelImpl calls this from its constructor.
   */
  public RecipeListViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Opens a new transaction on each call; the values staged on the returned builder are committed
   * by its apply().
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Stages values for this model's fields in one transaction and adds no defaults, so each staged
   * value, null included, is applied as given.
   */
  public static  class  TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder grid(@Nonnull GridViewModel grid) {
      _transaction.put(RecipeListViewModelMeta.grid, grid);
      return this;
    }

    public TransactionBuilder gridErrorView(@Nullable GridErrorViewModel gridErrorView) {
      _transaction.put(RecipeListViewModelMeta.gridErrorView, gridErrorView);
      return this;
    }

    public TransactionBuilder emptyGridPlaceholderView(@Nullable ComponentViewModel emptyGridPlaceholderView) {
      _transaction.put(RecipeListViewModelMeta.emptyGridPlaceholderView, emptyGridPlaceholderView);
      return this;
    }

    public TransactionBuilder title(@Nullable String title) {
      _transaction.put(RecipeListViewModelMeta.title, title);
      return this;
    }

    public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
      _transaction.put(RecipeListViewModelMeta.isLoading, isLoading);
      return this;
    }

    public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
      _transaction.put(RecipeListViewModelMeta.isBlockingLoading, isBlockingLoading);
      return this;
    }

    /**
     * Commits every value staged through this builder in one call on the wrapped transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
