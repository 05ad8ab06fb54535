/*
 * Describes the single ids property of GetAcceptedPaymentMethodsByIdRequestImpl to the base model
 * meta class, which receives it in a one-element property list.
 */
package com.pelranex.api.ecom.payment;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetAcceptedPaymentMethodsByIdRequestMeta extends SCRATCHBaseModelMeta<GetAcceptedPaymentMethodsByIdRequestImpl> {

  /**
   * List.class is used because Java has no class literal for List<String>, so this type token does
   * not carry the element type.
   */
  public static final SCRATCHModelProperty<List<String>> ids = new SCRATCHModelProperty<List<String>>("ids", "ids", "setIds", List.class);

  public final static List<? extends SCRATCHModelProperty> propertyFields =
      Collections.unmodifiableList(Arrays.asList(ids));

  public GetAcceptedPaymentMethodsByIdRequestMeta(GetAcceptedPaymentMethodsByIdRequestImpl modelImpl, boolean nonnullFieldsOnly, boolean includeNamespace) {
    super(modelImpl, nonnullFieldsOnly, includeNamespace, propertyFields);
  }

}
