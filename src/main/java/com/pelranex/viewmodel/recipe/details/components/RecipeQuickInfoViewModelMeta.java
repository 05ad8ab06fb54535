/*
 * Declares the three PropertyField keys of RecipeQuickInfoViewModelBase and hands them, with the
 * two notify flags, to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property fields of RecipeQuickInfoViewModelBase: field key, getter and setter names.
 */
public class RecipeQuickInfoViewModelMeta extends SCRATCHBaseModelMeta<RecipeQuickInfoViewModelBase> {
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.image.ImageViewModel> icon = new PropertyField<>("icon", "getIcon", "setIcon", com.dralanor.scratch.viewmodel.components.image.ImageViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> quantity = new PropertyField<>("quantity", "getQuantity", "setQuantity", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
  /**
   * The getter string is isHidden rather than getIsHidden because the model method is named
   * isHidden(), while the setter stays setIsHidden; both strings must stay in step with the
   * model's methods.
   */
  public final static PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Unmodifiable list in the order icon, quantity, isHidden; a new model field needs its key added
   * here to reach the base meta.
   */
  public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(RecipeQuickInfoViewModelMeta.icon, RecipeQuickInfoViewModelMeta.quantity, RecipeQuickInfoViewModelMeta.isHidden));

  public RecipeQuickInfoViewModelMeta(RecipeQuickInfoViewModelBase _model, boolean _notifyPropertyChanged, boolean _onlyChangedProperties) {
    super(_model, _notifyPropertyChanged, _onlyChangedProperties, propertyFields);
  }
}
