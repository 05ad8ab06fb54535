/*
 * Implements the single-ingredient view model on a SimpleViewModel delegate that holds the
 * checkbox and keywords fields and handles observation, transactions, attach/detach and
 * subscriptions. Getters and setters go through the RecipeIngredientViewModelMeta descriptors, and
 * an Android data-binding adapter built on observeAll relays property-change callbacks. Instances
 * are filled by Builder, which applies one transaction in build, or updated in batches through
 * startTransaction. Unlike the group model, it has no nonnull fields and declares no constructor,
 * so the implicit public constructor also allows direct creation.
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
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RecipeIngredientViewModelBase implements RecipeIngredientViewModel {
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

  /**
   * Field initializers run in textual order, so the delegate exists before observeAll is called;
   * reversing these two declarations would dereference a null delegate.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  @Nonnull
  public RecipeIngredientViewModel validateNonnull() {
    // No field here is nonnull, so this list stays empty, and the method always returns this
    // without throwing.
    List<String> nullNonnullFields = new ArrayList<String>();
    if(!nullNonnullFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
    };

    return this;
  }

  public int hashCode() {
    return simpleViewModelDelegate.hashCode();
  }

  public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
    return simpleViewModelDelegate.observe(fields);
  }

  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  /**
   * Each call opens a new transaction on the delegate; callers in this class put values on it and
   * then call apply.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.cancelAndReplaceField(field ,value);
  }

  /**
   * Writes one field directly through the delegate, outside any transaction; both setters below go
   * through here.
   */
  public <T> void updateField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  public <T> T getField(FieldInterface<T> field) {
    return simpleViewModelDelegate.getField(field);
  }

  public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }

  public final void attach() {
    simpleViewModelDelegate.attach();
  }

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
   * Equality is delegated entirely to the SimpleViewModel, which keeps it consistent with
   * hashCode; the instanceof test also accepts subclasses.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof RecipeIngredientViewModelBase)) return false;
    RecipeIngredientViewModelBase that = (RecipeIngredientViewModelBase) other;
    return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
  }

  @Override
  public CheckboxViewModel getCheckbox() {
    // Carries no @Nonnull contract, and nothing in this class requires checkbox to be set before
    // it is read.
    return getField(RecipeIngredientViewModelMeta.checkbox);
  }

  @Override
  public String getKeywords() {
    return getField(RecipeIngredientViewModelMeta.keywords);
  }

  public void setCheckbox(CheckboxViewModel checkbox) {
    this.updateField(RecipeIngredientViewModelMeta.checkbox, checkbox);
  }

  public void setKeywords(String keywords) {
    this.updateField(RecipeIngredientViewModelMeta.keywords, keywords);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    androidObservableAdapter.addOnPropertyChangedCallback(listener);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
    androidObservableAdapter.removeOnPropertyChangedCallback(listener);
  }

  /**
   * Opens a transaction, lets the applyDefaults hook put its values into it, then applies it and
   * returns this for chaining.
   */
  public RecipeIngredientViewModelBase applyDefaults() {
    FieldsTransaction transaction = this.updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Empty default hook: it puts nothing unless a subclass overrides it, and in build it runs after
   * the builder's own puts.
   */
  public void applyDefaults(FieldsTransaction transaction) {
  }

  public static class Builder {
    /**
     * Each Builder owns one fresh instance and a transaction opened on it at construction; the
     * builder methods only put values into that transaction.
     */
    private final RecipeIngredientViewModelBase _instance = new RecipeIngredientViewModelBase();

    private final FieldsTransaction _transaction = _instance.updateFields();

    Builder() {
    }

    public Builder checkbox(CheckboxViewModel checkbox) {
      this._transaction.put(RecipeIngredientViewModelMeta.checkbox, checkbox);
      return this;
    }

    public Builder keywords(String keywords) {
      this._transaction.put(RecipeIngredientViewModelMeta.keywords, keywords);
      return this;
    }

    /**
     * Runs the default hook into the builder's transaction, applies it, and returns that same
     * instance; no validation is done.
     */
    @Nonnull
    public RecipeIngredientViewModelBase build() {
      _instance.applyDefaults(this._transaction);
      _transaction.apply();
      return _instance;
    }
  }

  /**
   * Batches updates to an existing instance by wrapping the transaction that startTransaction
   * opened, until apply is called.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      this._transaction = transaction;
    }

    public TransactionBuilder checkbox(CheckboxViewModel checkbox) {
      _transaction.put(RecipeIngredientViewModelMeta.checkbox, checkbox);
      return this;
    }

    public TransactionBuilder keywords(String keywords) {
      _transaction.put(RecipeIngredientViewModelMeta.keywords, keywords);
      return this;
    }

    /**
     * Applies the values put through this builder, all in one transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
