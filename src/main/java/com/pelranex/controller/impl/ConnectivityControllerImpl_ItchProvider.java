/*
 * Creates a new ConnectivityControllerImpl on every get() call, pulling the
 * SCRATCHConnectivityService it wraps from the provider's scope by type, unqualified.
 */
package com.pelranex.controller.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ConnectivityControllerImpl_ItchProvider extends ItchNewInstanceProvider<ConnectivityControllerImpl> {


  @Override
  public ConnectivityControllerImpl get() {
    return new ConnectivityControllerImpl(
        scope.get(ItchType.of(com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService.class), ItchQualifierValues.empty())
    );
  }
}
