/*
 * Creates a new FlyerControllerImpl on every get() call, resolving each of its seven dependencies
 * from the provider's scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.FlyerRepositoryBackBridge;

public final class FlyerControllerImpl_ItchProvider extends ItchNewInstanceProvider<FlyerControllerImpl> {


  @Override
  public FlyerControllerImpl get() {
    // Arguments are positional and must stay in the constructor's order: date provider, view-data
    // factory, error reporting, localized strings, validity periods, timezone provider, then the
    // flyer repository bridge.
    return new FlyerControllerImpl(
        scope.get(ItchType.of(com.dralanor.scratch.core.date.SCRATCHDateProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.controller.viewdata.FlyerViewDataFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.service.ErrorReportingService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.service.ValidityPeriodService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.context.TimezoneProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(FlyerRepositoryBackBridge.class), ItchQualifierValues.empty())
    );
  }
}
