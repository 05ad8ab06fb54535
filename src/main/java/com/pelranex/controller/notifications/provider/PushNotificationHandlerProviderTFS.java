/*
 * Handler provider named TFS that adds no handlers of its own. Its banner-specific stream is
 * empty, so its list holds only the deep-link and order-update handlers from
 * PushNotificationHandlerProviderOverture.
 */
package com.pelranex.controller.notifications.provider;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class PushNotificationHandlerProviderTFS extends PushNotificationHandlerProviderOverture
{
    public PushNotificationHandlerProviderTFS(final DeepLinkingController deepLinkingController)
    {
        super(deepLinkingController);
    }

    @Nonnull
    @Override
    public Stream<PushNotificationHandler> buildBannerSpecificPushNotificationHandlers()
    {
        return Stream.empty();
    }
}
