/*
 * Contract for naming a push payload's source and handling the payload, reporting whether it was
 * handled. Parameters default to non-null.
 */
package com.pelranex.controller.notifications;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface PushNotificationController {

    @Nonnull
    PushNotificationSource getPushNotificationSource(Map<String, Object> payload);

    boolean handlePushNotificationPayload(Map<String, Object> pushNotificationPayload);
}
