/*
 * Holds the state of a meal planner recipe add/remove button as nine fields: action button, action
 * type, title, image, background image, tap action, and the selected, enabled and hidden flags.
 * Every value lives in a SimpleViewModel delegate, keyed by the field descriptors in
 * MealPlannerRecipeAddRemoveButtonViewModelMeta. Getters read from the delegate and each setter
 * writes one field through updateField. Builder and TransactionBuilder instead collect several
 * puts in one FieldsTransaction and apply it at the end. Builder and applyDefaults fill any of the
 * three flags that is null, and Android data binding callbacks are attached through an adapter
 * over observeAll.
 */
package com.pelranex.viewmodel.mealplanner;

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
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.model.mealplanner.recipe.MealPlannerActionButtonType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MealPlannerRecipeAddRemoveButtonViewModelBase extends MealPlannerRecipeAddRemoveButtonViewModel {

  /**
   * Sole store of field values; hashCode, equals, observation, attach/detach and all getters and
   * setters go through it.
   */
  private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
  /**
   * Field initializers run in declaration order, so this must stay below the delegate:
   * observeAll() reads simpleViewModelDelegate, and moving this line above it would dereference
   * null during construction.
   */
  private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

  @Nonnull
  public MealPlannerRecipeAddRemoveButtonViewModel validateNonnull() {
    List<String> nullFields = new ArrayList<>();
    if (isSelected() == null) {
      nullFields.add("isSelected");
    }
    if (isEnabled() == null) {
      nullFields.add("isEnabled");
    }
    if (isHidden() == null) {
      nullFields.add("isHidden");
    }
    if (!nullFields.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }
    return this;
  }

  @Override
  public int hashCode() {
    // Delegates like equals does, so two models that are equal by their delegates also share a
    // hash code.
    return simpleViewModelDelegate.hashCode();
  }

  @Override
  public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
    return simpleViewModelDelegate.observeOne(field);
  }

  @Override
  public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldsInterfaces) {
    return simpleViewModelDelegate.observe(fieldsInterfaces);
  }

  @Override
  public SCRATCHObservable<Fields> observeAll() {
    return simpleViewModelDelegate.observeAll();
  }

  /**
   * Opens a transaction on the delegate; Builder, startTransaction and applyDefaults() all obtain
   * their transactions here.
   */
  public synchronized FieldsTransaction updateFields() {
    return simpleViewModelDelegate.updateFields();
  }

  public <T> void cancelAndReplaceField(FieldInterface<T> field, T newValue) {
    simpleViewModelDelegate.cancelAndReplaceField(field, newValue);
  }

  public <T> void updateField(FieldInterface<T> field, T newValue) {
    simpleViewModelDelegate.updateField(field, newValue);
  }

  public <T> T getField(FieldInterface<T> field) {
    return simpleViewModelDelegate.getField(field);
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

  public void setAttachRunnable(Runnable attachRunnable) {
    simpleViewModelDelegate.setAttachRunnable(attachRunnable);
  }

  public void setDetachRunnable(Runnable detachRunnable) {
    simpleViewModelDelegate.setDetachRunnable(detachRunnable);
  }

  public SCRATCHSubscriptionManager subscriptionManager() {
    return simpleViewModelDelegate.subscriptionManager();
  }


  @Override
  public boolean equals(Object otherModel) {
    if(this == otherModel) {
      return true;
    }
    
    // The check is against this concrete class, so an implementation of the parent type that does
    // not extend this class is never equal, even with matching values.
    if(!(otherModel instanceof MealPlannerRecipeAddRemoveButtonViewModelBase)) {
      return false;
    }
    
    MealPlannerRecipeAddRemoveButtonViewModelBase thisMealPlannerRecipeAddRemoveButtonViewModel = this;
    MealPlannerRecipeAddRemoveButtonViewModelBase thatMealPlannerRecipeAddRemoveButtonViewModel = (MealPlannerRecipeAddRemoveButtonViewModelBase) otherModel;
    
    // Compares delegate/input vs delegate/input
    if(!thisMealPlannerRecipeAddRemoveButtonViewModel.simpleViewModelDelegate.equals(thatMealPlannerRecipeAddRemoveButtonViewModel.simpleViewModelDelegate)) {
      return false;
    }
    return true;
  }

  @Override
  public ButtonViewModel getMealPlannerActionButton() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionButton);
  }

  @Override
  public MealPlannerActionButtonType getMealPlannerActionType() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionType);
  }

  @Override
  @Nullable
  public String getTitle() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.title);
  }

  @Override
  @Nullable
  public ImageResource getImageResource() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.imageResource);
  }

  @Override
  @Nullable
  public ImageResource getBackgroundImageResource() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.backgroundImageResource);
  }

  @Override
  @Nonnull
  public Boolean isSelected() {
    // The value comes straight from the field, so null is returned until the flag has been set or
    // defaulted; validateNonnull reports this case.
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.isSelected);
  }

  @Override
  @Nullable
  public Action getTap() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.tap);
  }

  @Override
  @Nonnull
  public Boolean isEnabled() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.isEnabled);
  }

  @Override
  @Nonnull
  public Boolean isHidden() {
    return getField(MealPlannerRecipeAddRemoveButtonViewModelMeta.isHidden);
  }

  
  /**
   * Each setter below makes its own updateField call, so setting several fields this way is
   * several separate updates; use startTransaction to group them.
   */
  public void setMealPlannerActionButton(ButtonViewModel newMealPlannerActionButton) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionButton, newMealPlannerActionButton);
  }
  
  public void setMealPlannerActionType(MealPlannerActionButtonType newMealPlannerActionType) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionType, newMealPlannerActionType);
  }
  
  public void setTitle(@Nullable String newTitle) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.title, newTitle);
  }
  
  public void setImageResource(@Nullable ImageResource newImageResource) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.imageResource, newImageResource);
  }
  
  public void setBackgroundImageResource(@Nullable ImageResource newBackgroundImageResource) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.backgroundImageResource, newBackgroundImageResource);
  }
  
  public void setIsSelected(@Nonnull Boolean newIsSelected) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.isSelected, newIsSelected);
  }
  
  public void setTap(@Nullable Action newTap) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.tap, newTap);
  }
  
  public void setIsEnabled(@Nonnull Boolean newIsEnabled) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.isEnabled, newIsEnabled);
  }
  
  public void setIsHidden(@Nonnull Boolean newIsHidden) {
    updateField(MealPlannerRecipeAddRemoveButtonViewModelMeta.isHidden, newIsHidden);
  }
  
  @Override
  public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    // The adapter was built on observeAll(), so a change to any field of this model can reach the
    // callbacks registered here.
    androidObservableAdapter.addOnPropertyChangedCallback(callback);
  }
  
  @Override
  public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    androidObservableAdapter.removeOnPropertyChangedCallback(callback);
  }

  public void applyDefaults(FieldsTransaction fieldsTransaction) {
    // Fills only the flags the transaction reports as null, so values already put by a Builder or
    // a caller are kept. For example, a Builder given only isEnabled(false) keeps that value,
    // while isSelected and isHidden receive the provider result for value false.
    if (fieldsTransaction.get(MealPlannerRecipeAddRemoveButtonViewModelMeta.isSelected) == null) {
      // The provider gets its default as the "value" entry of this map; isEnabled is the only flag
      // built from true.
      Map input = SCRATCHMapBuilder.builder().and("value", false).build();
      fieldsTransaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isSelected, new SCRATCHDefaultProviderBoolean().provide((Class)Boolean.class, input));
    }
    if (fieldsTransaction.get(MealPlannerRecipeAddRemoveButtonViewModelMeta.isEnabled) == null) {
      Map input = SCRATCHMapBuilder.builder().and("value", true).build();
      fieldsTransaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide((Class)Boolean.class, input));
    }
    if (fieldsTransaction.get(MealPlannerRecipeAddRemoveButtonViewModelMeta.isHidden) == null) {
      Map input = SCRATCHMapBuilder.builder().and("value", false).build();
      fieldsTransaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide((Class)Boolean.class, input));
    }
  }
  
  @SuppressWarnings("unchecked")
  public MealPlannerRecipeAddRemoveButtonViewModelBase applyDefaults() {
    // Order matters: the transaction is opened first, the defaults are put into it, and then apply
    // is called, so all three defaults go in one apply call.
    FieldsTransaction fieldsTransaction = updateFields();
    applyDefaults(fieldsTransaction);
    fieldsTransaction.apply();
    return this;
  }

  public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder startTransaction() {
    // The returned builder wraps a new transaction on this model and adds no defaults; its puts
    // are passed on only when the caller calls apply() on it.
    return new MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder(this.updateFields());
  }

  
  @Nonnull
  public static Builder builder() {
    return new Builder();
  }

  @SCRATCHBuilderCheck({})
  public static class Builder {
  
    private final MealPlannerRecipeAddRemoveButtonViewModelBase _instance = new MealPlannerRecipeAddRemoveButtonViewModelBase();
    // Depends on _instance being initialized on the line above, since field initializers run in
    // order.
    private final FieldsTransaction _transaction = _instance.updateFields();
  
    Builder() {}
    
    public Builder mealPlannerActionButton(ButtonViewModel mealPlannerActionButton) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionButton,  mealPlannerActionButton);
      return this;
    }
    public Builder mealPlannerActionType(MealPlannerActionButtonType mealPlannerActionType) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionType,  mealPlannerActionType);
      return this;
    }
    public Builder title(@Nullable String title) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.title,  title);
      return this;
    }
    public Builder imageResource(@Nullable ImageResource imageResource) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.imageResource,  imageResource);
      return this;
    }
    public Builder backgroundImageResource(@Nullable ImageResource backgroundImageResource) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.backgroundImageResource,  backgroundImageResource);
      return this;
    }
    // Even without this call the flag is not left null: build fills it through applyDefaults.
    public Builder isSelected(@Nonnull Boolean isSelected) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isSelected,  isSelected);
      return this;
    }
    public Builder tap(@Nullable Action tap) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.tap,  tap);
      return this;
    }
    public Builder isEnabled(@Nonnull Boolean isEnabled) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isEnabled,  isEnabled);
      return this;
    }
    public Builder isHidden(@Nonnull Boolean isHidden) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isHidden,  isHidden);
      return this;
    }
    @Nonnull
    @SuppressWarnings("unchecked")
    public MealPlannerRecipeAddRemoveButtonViewModelBase build() {
      // Defaults go into the same transaction before apply, so the instance returned has the three
      // flags set unless a caller put null on purpose and the provider returned null.
      _instance.applyDefaults(_transaction);
      _transaction.apply();
      return _instance;
    }
  }

  
  /**
   * Batches puts on a model that already exists; unlike Builder it never calls applyDefaults, so a
   * flag put as null stays null.
   */
  public static class TransactionBuilder {
    private final FieldsTransaction _transaction;

    /**
     * Package-private; instances come from startTransaction, which passes a transaction opened on
     * the target model.
     */
    TransactionBuilder(FieldsTransaction _transaction) {
      this._transaction = _transaction;
    }
    
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder mealPlannerActionButton(ButtonViewModel mealPlannerActionButton) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionButton,  mealPlannerActionButton);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder mealPlannerActionType(MealPlannerActionButtonType mealPlannerActionType) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.mealPlannerActionType,  mealPlannerActionType);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder title(@Nullable String title) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.title,  title);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder imageResource(@Nullable ImageResource imageResource) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.imageResource,  imageResource);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder backgroundImageResource(@Nullable ImageResource backgroundImageResource) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.backgroundImageResource,  backgroundImageResource);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder isSelected(@Nonnull Boolean isSelected) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isSelected,  isSelected);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder tap(@Nullable Action tap) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.tap,  tap);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isEnabled,  isEnabled);
      return this;
    }
    public MealPlannerRecipeAddRemoveButtonViewModelBase.TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
      _transaction.put(MealPlannerRecipeAddRemoveButtonViewModelMeta.isHidden,  isHidden);
      return this;
    }
    @SuppressWarnings("unchecked")
    public void apply() {
      _transaction.apply();
    }
  }
}
