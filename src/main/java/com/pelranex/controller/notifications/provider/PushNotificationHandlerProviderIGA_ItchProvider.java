/*
 * Builds a new PushNotificationHandlerProviderIGA on every get() call and resolves the
 * DeepLinkingController it needs from the inherited scope with empty qualifier values.
 */
package com.pelranex.controller.notifications.provider;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.deeplinking.DeepLinkingController;

public final class PushNotificationHandlerProviderIGA_ItchProvider extends ItchNewInstanceProvider<PushNotificationHandlerProviderIGA> {
  @Override
  public PushNotificationHandlerProviderIGA get() {
    return new PushNotificationHandlerProviderIGA(scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty()));
  }
}
