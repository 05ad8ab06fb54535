/*
 * Keeps every preferences field, including the inherited screen title and loading flags, in one
 * SimpleViewModel under the keys in MealPlannerCarouselPreferencesViewModelMeta. Each setter
 * writes one field, while startTransaction gathers several puts into one FieldsTransaction that is
 * applied together. An adapter over observeAll forwards changes to Android data binding callbacks.
 * applyDefaults sets isLoading and isBlockingLoading to false when they are unset, and these are
 * the two fields validateNonnull requires.
 */
package com.pelranex.viewmodel.mealplanner.carousel.filters;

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
 * Fields of the meal planner carousel preferences dialog. Every field is kept in the SimpleViewModel delegate, so getters, setters, equality and
 * observation all go through it.
 */
public abstract class MealPlannerCarouselPreferencesViewModelBase extends MealPlannerCarouselPreferencesViewModel {
  /**
   * This field must stay above androidObservableAdapter. Fields initialize in textual order, and
   * the adapter's initializer calls observeAll, which reads this delegate; reversing the two would
   * leave the delegate null at that point.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  protected MealPlannerCarouselPreferencesViewModelBase() {
  }

  @Nonnull
  public MealPlannerCarouselPreferencesViewModelBase validateNonnull() {
    // Collects both flags before throwing, so one exception can name both, as in "Null nonnull
    // fields: isLoading, isBlockingLoading".
    List<String> _invalidFields = new ArrayList<>();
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
    // Hashes the delegate, matching equals, which also compares only the delegate.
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
   * Opens a new transaction on each call, and its puts take effect on apply. It is synchronized on
   * this model, as cancel is.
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

  /**
   * Synchronized on the same monitor as updateFields, so a cancel and the opening of a transaction
   * do not run at the same time.
   */
  @Override
  public synchronized void cancel() {
    simpleViewModelDelegate.cancel();
  }

  /**
   * Final: subclasses cannot override attach or detach, and register runnables with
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
   * Subclasses subscribe through this manager, which is the delegate's own.
   */
  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }

  @Override
  public boolean equals(Object _o) {
    if (this == _o) {
      return true;
    }
    // An instance of this base equals another when their delegates are equal, whatever their
    // concrete subclasses.
    if (!(_o instanceof MealPlannerCarouselPreferencesViewModelBase)) {
      return false;
    }
    MealPlannerCarouselPreferencesViewModelBase _other = (MealPlannerCarouselPreferencesViewModelBase)_o;
    return simpleViewModelDelegate.equals(_other.simpleViewModelDelegate);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel getApplyButton() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.applyButton);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getDietSectionTitle() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.dietSectionTitle);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getDietDescription() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.dietDescription);
  }

  @Override
  public com.pelranex.viewmodel.components.LabeledSwitchViewModel getDiet() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.diet);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getPrepTimeSectionTitle() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.prepTimeSectionTitle);
  }

  @Override
  public com.dralanor.scratch.viewmodel.components.label.LabelViewModel getPrepTimeDescription() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.prepTimeDescription);
  }

  @Override
  public com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel getRadioButtonGroup() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.radioButtonGroup);
  }

  /**
   * The screen title is a plain String, unlike the section titles, which are LabelViewModel
   * components.
   */
  @Override
  public String getTitle() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.title);
  }

  /**
   * Null until applyDefaults or setIsLoading stores a value; validateNonnull rejects a null value.
   */
  @Override
  public Boolean isLoading() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.isLoading);
  }

  @Override
  public Boolean isBlockingLoading() {
    return getField(MealPlannerCarouselPreferencesViewModelMeta.isBlockingLoading);
  }

  /**
   * Each setter below writes a single field through updateField, outside any open transaction. The
   * implementation uses setApplyButton this way when the selection changes.
   */
  public void setApplyButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel applyButton) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.applyButton, applyButton);
  }

  public void setDietSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dietSectionTitle) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.dietSectionTitle, dietSectionTitle);
  }

  public void setDietDescription(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dietDescription) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.dietDescription, dietDescription);
  }

  public void setDiet(com.pelranex.viewmodel.components.LabeledSwitchViewModel diet) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.diet, diet);
  }

  public void setPrepTimeSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel prepTimeSectionTitle) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.prepTimeSectionTitle, prepTimeSectionTitle);
  }

  public void setPrepTimeDescription(com.dralanor.scratch.viewmodel.components.label.LabelViewModel prepTimeDescription) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.prepTimeDescription, prepTimeDescription);
  }

  public void setRadioButtonGroup(com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel radioButtonGroup) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.radioButtonGroup, radioButtonGroup);
  }

  public void setTitle(String title) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.title, title);
  }

  public void setIsLoading(Boolean isLoading) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.isLoading, isLoading);
  }

  public void setIsBlockingLoading(Boolean isBlockingLoading) {
    updateField(MealPlannerCarouselPreferencesViewModelMeta.isBlockingLoading, isBlockingLoading);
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
    // Each flag is filled only when the transaction holds null for it, so a value put earlier in
    // the same transaction is kept. For example, if isLoading was put as true, it stays true while
    // isBlockingLoading becomes false.
    if (_transaction.get(MealPlannerCarouselPreferencesViewModelMeta.isLoading) == null) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.isLoading, Boolean.FALSE);
    }
    if (_transaction.get(MealPlannerCarouselPreferencesViewModelMeta.isBlockingLoading) == null) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.isBlockingLoading, Boolean.FALSE);
    }
  }

  /**
   * Opens a transaction, fills the defaults and applies it at once. The implementation's
   * constructor calls this before initialize sets the rest.
   */
  public MealPlannerCarouselPreferencesViewModelBase applyDefaults() {
    FieldsTransaction _transaction = updateFields();
    applyDefaults(_transaction);
    _transaction.apply();
    return this;
  }

  /**
   * Wraps a fresh transaction; the builder's methods only put into it.
   */
  public TransactionBuilder startTransaction() {
    return new TransactionBuilder(updateFields());
  }

  /**
   * Chains field puts for one transaction. Unlike applyDefaults, it fills no field by itself, and
   * the caller ends the chain with apply.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }

    public TransactionBuilder applyButton(com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel applyButton) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.applyButton, applyButton);
      return this;
    }

    public TransactionBuilder dietSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dietSectionTitle) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.dietSectionTitle, dietSectionTitle);
      return this;
    }

    public TransactionBuilder dietDescription(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dietDescription) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.dietDescription, dietDescription);
      return this;
    }

    public TransactionBuilder diet(com.pelranex.viewmodel.components.LabeledSwitchViewModel diet) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.diet, diet);
      return this;
    }

    public TransactionBuilder prepTimeSectionTitle(com.dralanor.scratch.viewmodel.components.label.LabelViewModel prepTimeSectionTitle) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.prepTimeSectionTitle, prepTimeSectionTitle);
      return this;
    }

    public TransactionBuilder prepTimeDescription(com.dralanor.scratch.viewmodel.components.label.LabelViewModel prepTimeDescription) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.prepTimeDescription, prepTimeDescription);
      return this;
    }

    public TransactionBuilder radioButtonGroup(com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel radioButtonGroup) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.radioButtonGroup, radioButtonGroup);
      return this;
    }

    /**
     * The only String field in the builder; the others take component view models or Boolean
     * flags.
     */
    public TransactionBuilder title(String title) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.title, title);
      return this;
    }

    public TransactionBuilder isLoading(Boolean isLoading) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.isLoading, isLoading);
      return this;
    }

    public TransactionBuilder isBlockingLoading(Boolean isBlockingLoading) {
      _transaction.put(MealPlannerCarouselPreferencesViewModelMeta.isBlockingLoading, isBlockingLoading);
      return this;
    }

    /**
     * Commits every field put through this builder in one transaction.
     */
    public void apply() {
      _transaction.apply();
    }
  }
}
