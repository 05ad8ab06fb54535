/*
 * Creates a new OrderControllerImpl on every get() call, resolving its seven dependencies from the
 * provider's scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.model.querybuilder.QueryBuilder;

public final class OrderControllerImpl_ItchProvider extends ItchNewInstanceProvider<OrderControllerImpl> {


  @Override
  public OrderControllerImpl get() {
    // Arguments follow the constructor's order, which differs from the field order: HTTP operation
    // factory, localized strings, date formatter, query builder, validity periods, timezone
    // provider, then the area use-case bridge.
    return new OrderControllerImpl(
        scope.get(ItchType.of(OrderHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.service.DateFormatter.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(QueryBuilder.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.service.ValidityPeriodService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.context.TimezoneProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty())
    );
  }
}
