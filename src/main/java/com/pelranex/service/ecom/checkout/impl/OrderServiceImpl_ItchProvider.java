/*
 * Supplies OrderServiceImpl instances: each get() call constructs a new one, taking its order HTTP
 * operation factory, shopping cart service, application context and error reporting service from
 * the inherited scope, looked up by type with empty qualifiers.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class OrderServiceImpl_ItchProvider extends ItchNewInstanceProvider<OrderServiceImpl> {
  @Override
  public OrderServiceImpl get() {
    // Arguments follow the OrderServiceImpl constructor's parameter order, so any change to that
    // signature must be mirrored here.
    return new OrderServiceImpl(
        scope.get(ItchType.of(OrderHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty())
    );
  }
}
