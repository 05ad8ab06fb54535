/*
 * Lists the three PropertyField keys that RecipeMainIngredientViewModelBase reads and writes, and
 * passes them to SCRATCHBaseModelMeta together with two flags.
 */
package com.pelranex.viewmodel.recipe.details.components;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property fields of RecipeMainIngredientViewModelBase: field key, getter and setter names.
 */
public class RecipeMainIngredientViewModelMeta extends SCRATCHBaseModelMeta<RecipeMainIngredientViewModelBase> {
  /**
   * The getter and setter strings match the method names in RecipeMainIngredientViewModelBase as
   * they stand, so renaming a method there means changing its string here.
   */
  public final static PropertyField<com.pelranex.viewmodel.components.imageURI.ImageURIViewModel> image = new PropertyField<>("image", "getImage", "setImage", com.pelranex.viewmodel.components.imageURI.ImageURIViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.image.ImageViewModel> inFlyerIcon = new PropertyField<>("inFlyerIcon", "getInFlyerIcon", "setInFlyerIcon", com.dralanor.scratch.viewmodel.components.image.ImageViewModel.class);
  public final static PropertyField<com.pelranex.viewmodel.components.ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", com.pelranex.viewmodel.components.ItemAction.class);

  /**
   * Unmodifiable and ordered image, inFlyerIcon, tapAction; a field added to the model must be
   * added here too, or the base meta is never given it.
   */
  public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(RecipeMainIngredientViewModelMeta.image, RecipeMainIngredientViewModelMeta.inFlyerIcon, RecipeMainIngredientViewModelMeta.tapAction));

  public RecipeMainIngredientViewModelMeta(RecipeMainIngredientViewModelBase _model, boolean _notifyPropertyChanged, boolean _onlyChangedProperties) {
    super(_model, _notifyPropertyChanged, _onlyChangedProperties, propertyFields);
  }
}
