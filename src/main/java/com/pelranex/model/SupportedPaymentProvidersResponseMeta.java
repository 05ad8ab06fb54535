/*
 * Describes the single paymentProviders property of SupportedPaymentProvidersResponseImpl for the
 * SCRATCH model base class. The SCRATCHModelProperty records the property name, its accessor and
 * setter names and its raw type. The constructor passes the model, the two chaining flags and
 * propertyFields to SCRATCHBaseModelMeta.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SupportedPaymentProvidersResponseMeta extends SCRATCHBaseModelMeta<SupportedPaymentProvidersResponseImpl> {
  /**
   * Uses the raw List.class because a generic type has no class literal.
   */
  public static final SCRATCHModelProperty<List<PaymentProvider>> paymentProviders = new SCRATCHModelProperty<List<PaymentProvider>>("paymentProviders", "paymentProviders", "setPaymentProviders", List.class);

  public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
    paymentProviders
  ));

  public SupportedPaymentProvidersResponseMeta(SupportedPaymentProvidersResponseImpl model, boolean chainedValidation, boolean chainedDefaultProviders) {
    super(model, chainedValidation, chainedDefaultProviders, propertyFields);
  }
}
