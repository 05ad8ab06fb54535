/*
 * Describes the three string properties of GetFulfillmentMethodsRequestImpl to the base model meta
 * class. Each property is given two names, the setter that writes it and its type, and all three
 * are passed to the base constructor in one fixed list.
 */
package com.pelranex.api.ecom.fulfillment;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetFulfillmentMethodsRequestMeta extends SCRATCHBaseModelMeta<GetFulfillmentMethodsRequestImpl> {

  /**
   * The setter names match those the mapper calls on GetFulfillmentMethodsRequestImpl.
   */
  public static final SCRATCHModelProperty<String> customerId = new SCRATCHModelProperty<String>("customerId", "customerId", "setCustomerId", String.class);
  public static final SCRATCHModelProperty<String> cartName = new SCRATCHModelProperty<String>("cartName", "cartName", "setCartName", String.class);
  public static final SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);

  /**
   * Order here is customerId, cartName, scopeId.
   */
  public final static List<? extends SCRATCHModelProperty> propertyFields =
      Collections.unmodifiableList(Arrays.asList(customerId, cartName, scopeId));

  /**
   * Both flags go to the base class unchanged, with this class's property list.
   */
  public GetFulfillmentMethodsRequestMeta(GetFulfillmentMethodsRequestImpl modelImpl, boolean nonnullFieldsOnly, boolean includeNamespace) {
    super(modelImpl, nonnullFieldsOnly, includeNamespace, propertyFields);
  }

}
