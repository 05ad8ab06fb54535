/*
 * Handler provider named IGA that adds one StampsPushNotificationHandler, built with the inherited
 * DeepLinkingController, after the common handlers of PushNotificationHandlerProviderOverture. The
 * resulting list is deep-link, then order-update, then stamps, so the stamps handler is tried
 * last.
 */
package com.pelranex.controller.notifications.provider;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;
import com.pelranex.controller.notifications.handler.StampsPushNotificationHandler;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class PushNotificationHandlerProviderIGA extends PushNotificationHandlerProviderOverture
{
    public PushNotificationHandlerProviderIGA(final DeepLinkingController deepLinkingController)
    {
        super(deepLinkingController);
    }

    @Nonnull
    @Override
    public Stream<PushNotificationHandler> buildBannerSpecificPushNotificationHandlers()
    {
        return Stream.of(new StampsPushNotificationHandler(deepLinkingController));
    }
}
