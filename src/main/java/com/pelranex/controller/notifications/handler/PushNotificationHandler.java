/*
 * Contract for one kind of push payload: it reports the payload's source and tries to handle it,
 * returning whether it did.
 */
package com.pelranex.controller.notifications.handler;

import com.pelranex.controller.notifications.PushNotificationSource;

import java.util.Map;

public interface PushNotificationHandler {

    PushNotificationSource getSource(Map<String, Object> notifications);

    boolean tryHandlePushNotificationPayload(Map<String, Object> pushNotificationPayload);

}
