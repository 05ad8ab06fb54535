/*
 * Builds a new PushNotificationControllerImpl on every get() call and resolves its
 * PushNotificationHandlerProvider from the inherited scope with empty qualifier values. Sharing
 * the package lets it reach the package-private constructor.
 */
package com.pelranex.controller.notifications.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.notifications.provider.PushNotificationHandlerProvider;

public final class PushNotificationControllerImpl_ItchProvider extends ItchNewInstanceProvider<PushNotificationControllerImpl> {
  @Override
  public PushNotificationControllerImpl get() {
    return new PushNotificationControllerImpl(scope.get(ItchType.of(PushNotificationHandlerProvider.class), ItchQualifierValues.empty()));
  }
}
