/*
 * Declares the six property fields of the product action button view model and hands them to the
 * base meta as one fixed list. Each field names its key, its getter and setter method names, and
 * its value type. The constructor passes the model and two flags through unchanged, one for
 * notifying property changes and one for limiting to changed properties.
 */
package com.pelranex.viewmodel.components.productAction;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property fields of ProductActionButtonViewModelBase: field key, getter and setter names.
 */
public class ProductActionButtonViewModelMeta extends SCRATCHBaseModelMeta<ProductActionButtonViewModelBase> {
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.image.ImageViewModel> image = new PropertyField<>("image", "getImage", "setImage", com.dralanor.scratch.viewmodel.components.image.ImageViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> count = new PropertyField<>("count", "getCount", "setCount", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
  public final static PropertyField<com.dralanor.scratch.viewmodel.components.label.LabelViewModel> buttonText = new PropertyField<>("buttonText", "getButtonText", "setButtonText", com.dralanor.scratch.viewmodel.components.label.LabelViewModel.class);
  /**
   * ItemAction is generic and its class literal is raw, so the raw PropertyField constructor is
   * used and the warnings suppressed to still type the field as ItemAction<Object>.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final static PropertyField<com.pelranex.viewmodel.components.ItemAction<Object>> tapAction = new PropertyField("tapAction", "getTapAction", "setTapAction", com.pelranex.viewmodel.components.ItemAction.class);
  /**
   * Boolean fields name an is-prefixed getter that matches the key, isEnabled and isHidden, rather
   * than a get-prefixed one.
   */
  public final static PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
  public final static PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * The list is unmodifiable and holds the constants in declaration order. A new field needs both
   * its constant and an entry here, or the base meta never receives it.
   */
  public final static List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(ProductActionButtonViewModelMeta.image, ProductActionButtonViewModelMeta.count, ProductActionButtonViewModelMeta.buttonText, ProductActionButtonViewModelMeta.tapAction, ProductActionButtonViewModelMeta.isEnabled, ProductActionButtonViewModelMeta.isHidden));

  /**
   * The flags go to the base meta unchanged, together with this class's list.
   */
  public ProductActionButtonViewModelMeta(ProductActionButtonViewModelBase _model, boolean _notifyPropertyChanged, boolean _onlyChangedProperties) {
    super(_model, _notifyPropertyChanged, _onlyChangedProperties, propertyFields);
  }
}
