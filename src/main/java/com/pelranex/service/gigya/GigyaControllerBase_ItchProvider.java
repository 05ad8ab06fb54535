/*
 * Supplies GigyaControllerBase, constructing a new one on each get() call around the
 * GigyaRepositoryBackBridge taken from the inherited scope by type with empty qualifiers.
 */
package com.pelranex.service.gigya;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.GigyaRepositoryBackBridge;

public final class GigyaControllerBase_ItchProvider extends ItchNewInstanceProvider<GigyaControllerBase> {
  @Override
  public GigyaControllerBase get() {
    return new GigyaControllerBase(
        scope.get(ItchType.of(GigyaRepositoryBackBridge.class), ItchQualifierValues.empty())
    );
  }
}
