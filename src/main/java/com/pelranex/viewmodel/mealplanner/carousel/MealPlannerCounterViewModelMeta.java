/*
 * Lists the counter's six fields as static PropertyField keys, each tying a field key to its
 * getter name, setter name and value type. The base class reads and writes its field store by
 * these keys. The meta constructor hands the full list to SCRATCHBaseModelMeta together with the
 * two notification flags.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property fields of MealPlannerCounterViewModelBase: field key, getter and setter names.
 */
public class MealPlannerCounterViewModelMeta extends SCRATCHBaseModelMeta<MealPlannerCounterViewModelBase> {
  public final static PropertyField<com.pelranex.viewmodel.components.loading.LoadingActivityViewModel> loadingIndicator = new PropertyField<>("loadingIndicator", "getLoadingIndicator", "setLoadingIndicator", com.pelranex.viewmodel.components.loading.LoadingActivityViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.image.ImageViewModel> calendarIcon = new PropertyField<>("calendarIcon", "getCalendarIcon", "setCalendarIcon", com.dralanor.scratch.viewmodel.components.image.ImageViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> count = new PropertyField<>("count", "getCount", "setCount", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.control.action.Action> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", com.dralanor.scratch.viewmodel.components.control.action.Action.class);
  /**
   * The getter name is "isHidden", not "getIsHidden", to match the Boolean accessor, while the
   * setter keeps the set prefix.
   */
  public final static PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Unmodifiable and in declaration order. A new field needs its own constant above and an entry
   * here, or it is left out of the list handed to the base meta.
   */
  public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(MealPlannerCounterViewModelMeta.loadingIndicator, MealPlannerCounterViewModelMeta.calendarIcon, MealPlannerCounterViewModelMeta.title, MealPlannerCounterViewModelMeta.count, MealPlannerCounterViewModelMeta.tapAction, MealPlannerCounterViewModelMeta.isHidden));

  /**
   * The model and both flags go to the superclass unchanged, along with propertyFields.
   */
  public MealPlannerCounterViewModelMeta(MealPlannerCounterViewModelBase _model, boolean _notifyPropertyChanged, boolean _onlyChangedProperties) {
    super(_model, _notifyPropertyChanged, _onlyChangedProperties, propertyFields);
  }
}
