/*
 * Handler that passes any payload straight to the deep-linking controller and reports the
 * controller's answer as whether the payload was handled.
 */
package com.pelranex.controller.notifications.handler;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.PushNotificationSource;

import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkPushNotificationHandler implements PushNotificationHandler {

    final private DeepLinkingController deepLinkingController;

    public DeepLinkPushNotificationHandler(DeepLinkingController deepLinkingController) {
        this.deepLinkingController = deepLinkingController;
    }

    @Override
    public PushNotificationSource getSource(Map<String, Object> payload) {
        // The source is OTHER whatever the payload holds. Subclasses such as the stamps handler
        // override this.
        return PushNotificationSource.OTHER;
    }

    @Override
    public boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload) {
        // No key is checked here, so every payload is offered to the controller.
        return deepLinkingController.handleDeepLinking(pushNotificationPayload);
    }

}
