/*
 * Builds a new SCRATCHMonitoringToolsManagerImpl on every get(), passing it the
 * SCRATCHPrivacySettings that the scope resolves with no qualifier. No register method is called
 * here, so tool lists must be registered afterwards.
 */
package com.pelranex.movetoscratch.privacy;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Dependency {@link ItchNewInstanceProvider} for {@code com.pelranex.movetoscratch.privacy.SCRATCHMonitoringToolsManagerImpl}
 */
@SuppressWarnings({"unused", "SourceComplexity"})
public final class SCRATCHMonitoringToolsManagerImpl_ItchProvider extends ItchNewInstanceProvider<SCRATCHMonitoringToolsManagerImpl> {
  @Override
  public SCRATCHMonitoringToolsManagerImpl get() {
    return new SCRATCHMonitoringToolsManagerImpl(scope.get(ItchType.of(SCRATCHPrivacySettings.class), ItchQualifierValues.empty()));
  }
}
