/*
 * Declares the five PropertyField keys of the price label model, each naming its field, getter,
 * setter and value type, and gathers them in a fixed-order list handed to the base meta class.
 */
package com.pelranex.viewmodel.product;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductPriceLabelViewModelMeta extends SCRATCHBaseModelMeta<ProductPriceLabelViewModelBase> {
  public static final PropertyField<String> price;

  public static final PropertyField<Boolean> isWeighted;

  public static final PropertyField<String> text;

  public static final PropertyField<Color> textColor;

  public static final PropertyField<Boolean> isHidden;

  public static final List<? extends PropertyField> propertyFields;

  static {
    // Getter names match the methods on ProductPriceLabelViewModelBase, which use isWeighted and
    // isHidden rather than get-prefixed names for the Boolean fields.
    price = new PropertyField<>("price", "getPrice", "setPrice", String.class);
    isWeighted = new PropertyField<>("isWeighted", "isWeighted", "setIsWeighted", Boolean.class);
    text = new PropertyField<>("text", "getText", "setText", String.class);
    textColor = new PropertyField<>("textColor", "getTextColor", "setTextColor", Color.class);
    isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    // Read-only view in declaration order; a new field must be added both above and in this list.
    propertyFields = Collections.unmodifiableList(Arrays.asList(price, isWeighted, text, textColor, isHidden));
  }

  public ProductPriceLabelViewModelMeta(ProductPriceLabelViewModelBase model, boolean strict,
      boolean observable) {
    super(model, strict, observable, propertyFields);
  }
}
