/*
 * Creates a new AnalyticsServiceImpl on each get call, resolving the analytics back bridge and the
 * UUID factory from the injection scope with empty qualifiers, in constructor order.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.AnalyticsServiceBackBridge;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;

public final class AnalyticsServiceImpl_ItchProvider extends ItchNewInstanceProvider<AnalyticsServiceImpl> {
  @Override
  public AnalyticsServiceImpl get() {
    return new AnalyticsServiceImpl(
        scope.get(ItchType.of(AnalyticsServiceBackBridge.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHUUIDFactory.class), ItchQualifierValues.empty())
    );
  }
}
