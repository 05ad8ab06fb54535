/*
 * Implements the disclaimer cell contract by delegating field storage, observation, transactions
 * and attach/detach to one SimpleViewModel owned by each instance. The icon, description label and
 * identifier getters read fields declared in the cell's metadata class, and each setter writes one
 * field. The TransactionBuilder stages several fields on one transaction that is applied together.
 * An adapter created in the constructor connects the delegate's observeAll stream to Android data
 * binding callbacks.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("all")
public abstract class MealPlannerRecipeDisclaimerCellViewModelBase extends MealPlannerRecipeDisclaimerCellViewModel {
  /**
   * Holds every field value and subscription for this cell; almost every method here forwards to
   * it.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Set once in the constructor and used only by the two callback methods below.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

  public MealPlannerRecipeDisclaimerCellViewModelBase() {
    // Feeds observeAll() into the adapter, so data binding callbacks follow changes to any field
    // of the delegate.
    androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
  }

  /**
   * Collects the name of every getter that returns null and throws once with all of them joined by
   * ", ". For example, a cell missing its icon and identifier fails with "Null nonnull fields:
   * icon, identifier". When every getter returns a value, it returns this cell so calls can be
   * chained.
   */
  public @Nonnull
  MealPlannerRecipeDisclaimerCellViewModel validateNonnull() {
    List<String> nullFieldsList = new ArrayList<String>();
    if(getIcon() == null) {
      nullFieldsList.add("icon");
    }
    if(getDescriptionLabel() == null) {
      nullFieldsList.add("descriptionLabel");
    }
    // Calls getIdentifier(), so a subclass that overrides it is checked through its own override
    // rather than through the stored field.
    if(getIdentifier() == null) {
      nullFieldsList.add("identifier");
    }
    if(!nullFieldsList.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldsList, ", "));
    }
    return this;
  }

  @Override
  public int hashCode() {
    // Matches equals below: both depend only on the delegate.
    return simpleViewModelDelegate.hashCode();
  }

  @Override
  public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  @Override
  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
    return simpleViewModelDelegate.observe(fields);
  }

  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  /**
   * Synchronized on this cell, so two threads cannot open transactions on it at the same moment;
   * applyDefaults and startTransaction both go through here.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.cancelAndReplaceField(field, value);
  }

  public <T> void updateField(FieldInterface<T> field, T value) {
    simpleViewModelDelegate.updateField(field, value);
  }

  public <T> T getField(FieldInterface<T> field) {
    return simpleViewModelDelegate.getField(field);
  }

  @Override
  synchronized public void cancel() {
    simpleViewModelDelegate.cancel();
  }

  @Override
  final public void attach() {
    simpleViewModelDelegate.attach();
  }

  @Override
  final public void detach() {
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
  public boolean equals(Object obj) {
    if(this == obj) {
      return true;
    } else if(!(obj instanceof MealPlannerRecipeDisclaimerCellViewModelBase)) {
      return false;
    }

    MealPlannerRecipeDisclaimerCellViewModelBase other = (MealPlannerRecipeDisclaimerCellViewModelBase) obj;
    return (simpleViewModelDelegate.equals(other.simpleViewModelDelegate));
  }

  @Override
  public @Nonnull ImageViewModel getIcon() {
    return getField(MealPlannerRecipeDisclaimerCellViewModelMeta.icon);
  }

  @Override
  public @Nonnull LabelViewModel getDescriptionLabel() {
    return getField(MealPlannerRecipeDisclaimerCellViewModelMeta.descriptionLabel);
  }

  @Override
  public @Nonnull Object getIdentifier() {
    return getField(MealPlannerRecipeDisclaimerCellViewModelMeta.identifier);
  }

  /**
   * Each setter writes a single field on its own. To change several fields in one transaction, use
   * startTransaction().
   */
  public void setIcon(@Nonnull ImageViewModel icon) {
    updateField(MealPlannerRecipeDisclaimerCellViewModelMeta.icon, icon);
  }

  public void setDescriptionLabel(@Nonnull LabelViewModel descriptionLabel) {
    updateField(MealPlannerRecipeDisclaimerCellViewModelMeta.descriptionLabel, descriptionLabel);
  }

  public void setIdentifier(@Nonnull Object identifier) {
    updateField(MealPlannerRecipeDisclaimerCellViewModelMeta.identifier, identifier);
  }

  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  /**
   * Opens a transaction, lets applyDefaults(transaction) stage values on it, then applies it once.
   */
  public MealPlannerRecipeDisclaimerCellViewModelBase applyDefaults() {
    FieldsTransaction transaction = updateFields();
    applyDefaults(transaction);
    transaction.apply();
    return this;
  }

  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Empty here, so applyDefaults() applies an empty transaction unless a subclass overrides this
   * to put its defaults.
   */
  public void applyDefaults(FieldsTransaction transaction) {

  }

  /**
   * Wraps one open transaction: each setter-style method puts a field and returns the builder for
   * chaining, and apply() commits all puts in one call.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction transaction) {
      _transaction = transaction;
    }

    public TransactionBuilder icon(@Nonnull ImageViewModel icon) {
      _transaction.put(MealPlannerRecipeDisclaimerCellViewModelMeta.icon, icon);
      return this;
    }

    public TransactionBuilder descriptionLabel(@Nonnull LabelViewModel descriptionLabel) {
      _transaction.put(MealPlannerRecipeDisclaimerCellViewModelMeta.descriptionLabel, descriptionLabel);
      return this;
    }

    public TransactionBuilder identifier(@Nonnull Object identifier) {
      _transaction.put(MealPlannerRecipeDisclaimerCellViewModelMeta.identifier, identifier);
      return this;
    }

    public void apply() {
      // Nothing staged through this builder is applied until this call.
      _transaction.apply();
    }
  }
}
