/*
 * Creates a FulfillmentServiceImpl for the Itch scope, resolving its four dependencies by type
 * with empty qualifiers.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.fulfillment.FulfillmentHttpFactory;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class FulfillmentServiceImpl_ItchProvider extends ItchNewInstanceProvider<FulfillmentServiceImpl> {
  /**
   * Each call builds a new service, fetching the dependencies in the constructor's parameter
   * order: HTTP factory, cart service, property resolver and localized strings.
   */
  @Override
  public FulfillmentServiceImpl get() {
    return new FulfillmentServiceImpl(scope.get(ItchType.of(FulfillmentHttpFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
