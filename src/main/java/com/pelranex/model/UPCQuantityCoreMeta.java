/*
 * Describes the three properties of UPCQuantityCoreImpl for the SCRATCH model base class. Each
 * SCRATCHModelProperty pairs a property name with its accessor name, setter name and value class.
 * propertyFields lists them in the order upc, productId, quantity and is passed to
 * SCRATCHBaseModelMeta together with the model and the two chaining flags.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UPCQuantityCoreMeta extends SCRATCHBaseModelMeta<UPCQuantityCoreImpl> {
  public static final SCRATCHModelProperty<String> upc = new SCRATCHModelProperty<String>("upc", "upc", "setUpc", String.class);
  public static final SCRATCHModelProperty<String> productId = new SCRATCHModelProperty<String>("productId", "productId", "setProductId", String.class);
  public static final SCRATCHModelProperty<Integer> quantity = new SCRATCHModelProperty<Integer>("quantity", "quantity", "setQuantity", Integer.class);

  public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
    upc,
    productId,
    quantity
  ));

  public UPCQuantityCoreMeta(UPCQuantityCoreImpl model, boolean chainedValidation, boolean chainedDefaultProviders) {
    super(model, chainedValidation, chainedDefaultProviders, propertyFields);
  }
}
