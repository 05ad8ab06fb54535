/*
 * Names the header picker's four fields as static PropertyField keys, each tying a field key to
 * its getter name, setter name and value type. MealPlannerHeaderPickerViewModelBase reads and
 * writes its store by these keys, and the meta constructor passes the full list to
 * SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property fields of MealPlannerHeaderPickerViewModelBase: field key, getter and setter names.
 */
public class MealPlannerHeaderPickerViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerHeaderPickerViewModelBase> {
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.image.ImageViewModel> image = new PropertyField<>("image", "getImage", "setImage", com.dralanor.scratch.viewmodel.components.image.ImageViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", com.dralanor.scratch.viewmodel.components.control.action.Action.class);
  /**
   * The getter is "isHidden", matching the Boolean accessor in the base, while the setter keeps
   * the set prefix.
   */
  public final static PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Fixed, unmodifiable and in declaration order. A field added above must also be listed here to
   * reach the base meta.
   */
  public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(MealPlannerHeaderPickerViewModelMeta.image, MealPlannerHeaderPickerViewModelMeta.title, MealPlannerHeaderPickerViewModelMeta.tapAction, MealPlannerHeaderPickerViewModelMeta.isHidden));

  public MealPlannerHeaderPickerViewModelMeta(MealPlannerHeaderPickerViewModelBase _model, boolean _notifyPropertyChanged, boolean _onlyChangedProperties) {
    super(_model, _notifyPropertyChanged, _onlyChangedProperties, propertyFields);
  }
}
