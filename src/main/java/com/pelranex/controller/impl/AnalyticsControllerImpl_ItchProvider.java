/*
 * Creates a fresh AnalyticsControllerImpl on every get() call, resolving its one AnalyticsService
 * dependency from the provider's scope by type with no qualifier.
 */
package com.pelranex.controller.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class AnalyticsControllerImpl_ItchProvider extends ItchNewInstanceProvider<AnalyticsControllerImpl> {


  @Override
  public AnalyticsControllerImpl get() {
    return new AnalyticsControllerImpl(
        scope.get(ItchType.of(com.pelranex.service.AnalyticsService.class), ItchQualifierValues.empty())
    );
  }
}
