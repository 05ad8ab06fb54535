/*
 * Declares the field descriptors for RecipeQuickInfosViewModelBase. There is one static
 * PropertyField per field, each naming the field, its getter, its setter and its value type. An
 * unmodifiable list of all six is handed by the constructor to SCRATCHBaseModelMeta, together with
 * the model and two notification flags.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeQuickInfosViewModelMeta extends SCRATCHBaseModelMeta<RecipeQuickInfosViewModelBase> {
  public final static PropertyField<RecipeQuickInfoViewModel> preparationTime = new PropertyField<>("preparationTime", "getPreparationTime", "setPreparationTime", RecipeQuickInfoViewModel.class);
  public final static PropertyField<RecipeQuickInfoViewModel> cookTime = new PropertyField<>("cookTime", "getCookTime", "setCookTime", RecipeQuickInfoViewModel.class);
  public final static PropertyField<RecipeQuickInfoViewModel> servings = new PropertyField<>("servings", "getServings", "setServings", RecipeQuickInfoViewModel.class);
  public final static PropertyField<ComponentViewModel> firstSeparator = new PropertyField<>("firstSeparator", "getFirstSeparator", "setFirstSeparator", ComponentViewModel.class);
  public final static PropertyField<ComponentViewModel> secondSeparator = new PropertyField<>("secondSeparator", "getSecondSeparator", "setSecondSeparator", ComponentViewModel.class);
  /**
   * Each getter and setter string here matches a method declared in RecipeQuickInfosViewModelBase;
   * for this Boolean the getter is isHidden rather than getIsHidden.
   */
  public final static PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Holds the six descriptors in declaration order; it is wrapped unmodifiable so no caller can
   * add or remove entries in this shared static list.
   */
  public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(RecipeQuickInfosViewModelMeta.preparationTime, RecipeQuickInfosViewModelMeta.cookTime, RecipeQuickInfosViewModelMeta.servings, RecipeQuickInfosViewModelMeta.firstSeparator, RecipeQuickInfosViewModelMeta.secondSeparator, RecipeQuickInfosViewModelMeta.isHidden));

  public RecipeQuickInfosViewModelMeta(RecipeQuickInfosViewModelBase _model, boolean _notifyPropertyChanged, boolean _onlyChangedProperties) {
    super(_model, _notifyPropertyChanged, _onlyChangedProperties, propertyFields);
  }
}
