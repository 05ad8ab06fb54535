/*
 * Contract for supplying the ordered list of push notification handlers; implementations return a
 * non-null list.
 */
package com.pelranex.controller.notifications.provider;

import com.pelranex.controller.notifications.handler.PushNotificationHandler;

import java.util.List;

import javax.annotation.Nonnull;

public interface PushNotificationHandlerProvider
{
    @Nonnull List<PushNotificationHandler> buildPushNotificationHandlers();
}
