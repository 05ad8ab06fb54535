/*
 * Builds a new reload strategy on every get, filling each of its eight constructor arguments from
 * the provider's scope by type. Each lookup uses an empty qualifier set. The lookups follow the
 * constructor's parameter order, so any change to that constructor's parameters must be matched in
 * this call.
 */
package com.pelranex.viewmodel;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ValidityPeriodService;

public final class ScreenReloadStrategyIGA_ItchProvider
    extends ItchNewInstanceProvider<ScreenReloadStrategyIGA> {
  @Override
  public ScreenReloadStrategyIGA get() {
    // The provider can call the package-private constructor only because it sits in the same
    // package.
    return new ScreenReloadStrategyIGA(scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),scope.get(ItchType.of(SCRATCHAlarmClock.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ConfigurationRepositoryBackBridge.class), ItchQualifierValues.empty()),scope.get(ItchType.of(AdminPanelRepositoryBridge.class), ItchQualifierValues.empty()),scope.get(ItchType.of(GigyaRepositoryBackBridge.class), ItchQualifierValues.empty()),scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()));
  }
}
