/*
 * Creates a new LeanPlumServiceIGA on each get call by looking up its four dependencies in the
 * scope by type, each with empty qualifier values.
 */
package com.pelranex.service.leanplum;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.environment.Environment;
import com.pelranex.service.DeviceService;

public final class LeanPlumServiceIGA_ItchProvider extends ItchNewInstanceProvider<LeanPlumServiceIGA> {
    @Override
    public LeanPlumServiceIGA get() {
        // The environment is looked up by the general Environment type; the constructor then
        // requires it to be an EnvironmentIGA.
        return new LeanPlumServiceIGA(
                scope.get(ItchType.of(LeanPlumSDKWrapper.class), ItchQualifierValues.empty()),scope.get(ItchType.of(Environment.class), ItchQualifierValues.empty()),scope.get(ItchType.of(DeviceService.class), ItchQualifierValues.empty()),scope.get(ItchType.of(StampsPwaMarketingIdProvider.class), ItchQualifierValues.empty()));
    }
}
