/*
 * Builds a new PushNotificationHandlerProviderTFS on every get() call and resolves the
 * DeepLinkingController it needs from the inherited scope with empty qualifier values.
 */
package com.pelranex.controller.notifications.provider;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.deeplinking.DeepLinkingController;

public final class PushNotificationHandlerProviderTFS_ItchProvider extends ItchNewInstanceProvider<PushNotificationHandlerProviderTFS> {
  @Override
  public PushNotificationHandlerProviderTFS get() {
    return new PushNotificationHandlerProviderTFS(scope.get(ItchType.of(DeepLinkingController.class), ItchQualifierValues.empty()));
  }
}
