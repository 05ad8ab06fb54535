/*
 * Sources a push notification can be attributed to, with OTHER as the fallback used by the
 * handlers.
 */
package com.pelranex.controller.notifications;

public enum PushNotificationSource {
    OVERTURE,
    STAMPS,
    OTHER
}
