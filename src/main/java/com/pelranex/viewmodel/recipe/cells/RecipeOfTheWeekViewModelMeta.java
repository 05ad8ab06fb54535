/*
 * Declares the five typed keys under which RecipeOfTheWeekViewModelBase stores its values. Each
 * key names its field, its getter, its setter and its value class. The keys are gathered in a
 * fixed list, and the constructor hands that list to SCRATCHBaseModelMeta together with the model
 * and both flags.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property fields of RecipeOfTheWeekViewModelBase: field key, getter and setter names.
 */
public class RecipeOfTheWeekViewModelMeta extends SCRATCHBaseModelMeta<RecipeOfTheWeekViewModelBase> {
  /**
   * The getter and setter names given here must match the methods declared in
   * RecipeOfTheWeekViewModelBase, such as getTitle and setTitle for this key; renaming one without
   * the other leaves the key naming a method that does not exist.
   */
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> title = new PropertyField<>("title", "getTitle", "setTitle", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
  public final static PropertyField<com.pelranex.viewmodel.components.imageURI.ImageURIViewModel> image = new PropertyField<>("image", "getImage", "setImage", com.pelranex.viewmodel.components.imageURI.ImageURIViewModel.class);
  public final static PropertyField<com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel> quickInfos = new PropertyField<>("quickInfos", "getQuickInfos", "setQuickInfos", com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel> seeRecipeButton = new PropertyField<>("seeRecipeButton", "getSeeRecipeButton", "setSeeRecipeButton", com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel.class);
  public final static PropertyField<com.pelranex.viewmodel.components.ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", com.pelranex.viewmodel.components.ItemAction.class);

  /**
   * Holds every key in declaration order and cannot be modified; a new key has to be added here as
   * well as above, or it is not passed to the base meta.
   */
  public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(RecipeOfTheWeekViewModelMeta.title, RecipeOfTheWeekViewModelMeta.image, RecipeOfTheWeekViewModelMeta.quickInfos, RecipeOfTheWeekViewModelMeta.seeRecipeButton, RecipeOfTheWeekViewModelMeta.tapAction));

  public RecipeOfTheWeekViewModelMeta(RecipeOfTheWeekViewModelBase _model, boolean _notifyPropertyChanged, boolean _onlyChangedProperties) {
    super(_model, _notifyPropertyChanged, _onlyChangedProperties, propertyFields);
  }
}
