/*
 * Routes a push payload through the handlers of an injected PushNotificationHandlerProvider. Both
 * methods ask the provider for its handler list on every call and walk the list in order, so that
 * order decides which handler wins. One method only classifies the payload and the other hands it
 * over for handling.
 */
package com.pelranex.controller.notifications.impl;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.notifications.PushNotificationController;
import com.pelranex.controller.notifications.PushNotificationSource;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;
import com.pelranex.controller.notifications.provider.PushNotificationHandlerProvider;
import com.pelranex.util.Predicates;

import java.util.Map;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class PushNotificationControllerImpl implements PushNotificationController
{
    private final PushNotificationHandlerProvider pushNotificationHandlerProvider;

    PushNotificationControllerImpl(final PushNotificationHandlerProvider pushNotificationHandlerProvider)
    {
        this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    }

    @Nonnull
    @Override
    public PushNotificationSource getPushNotificationSource(final Map<String, Object> payload)
    {
        // Takes the source each handler reports for the payload and returns the first one that
        // passes Predicates.notEq(OTHER); an empty list or no such source gives OTHER.
        return Stream.of(pushNotificationHandlerProvider.buildPushNotificationHandlers())
                .map(pushNotificationHandler -> pushNotificationHandler.getSource(payload))
                .filter(Predicates.notEq(PushNotificationSource.OTHER))
                .findFirst().orElse(PushNotificationSource.OTHER);
    }

    @Override
    public boolean handlePushNotificationPayload(final Map<String, Object> payload)
    {
        // Stops at the first handler that accepts the payload, so later handlers are not tried; an
        // empty list returns false.
        for (final PushNotificationHandler pushNotificationHandler : pushNotificationHandlerProvider.buildPushNotificationHandlers())
        {
            if (pushNotificationHandler.tryHandlePushNotificationPayload(payload))
            {
                return true;
            }
        }

        return false;
    }


}
