/*
 * Creates a UserStatusUseCaseCoreImpl on each get call, looking up the bridge it depends on in the
 * provider's scope.
 */
package com.pelranex.usecase.user;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.GigyaRepositoryBackBridge;

public final class UserStatusUseCaseCoreImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.usecase.user.UserStatusUseCaseCoreImpl> {
  @Override
  public com.pelranex.usecase.user.UserStatusUseCaseCoreImpl get() {
    // The bridge is resolved when get runs, not when the provider is built, so the scope must hold
    // a bridge binding by then.
    return new com.pelranex.usecase.user.UserStatusUseCaseCoreImpl(scope.get(ItchType.of(GigyaRepositoryBackBridge.class), ItchQualifierValues.empty()));
  }
}
