/*
 * Shared base for handler providers. Every list it builds starts with a deep-link handler and an
 * order-update handler, followed by whatever stream the subclass returns from
 * buildBannerSpecificPushNotificationHandlers. The one DeepLinkingController fixed at construction
 * is passed to every handler.
 */
package com.pelranex.controller.notifications.provider;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.notifications.handler.DeepLinkPushNotificationHandler;
import com.pelranex.controller.notifications.handler.OrderUpdatePushNotificationHandler;
import com.pelranex.controller.notifications.handler.PushNotificationHandler;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class PushNotificationHandlerProviderOverture implements PushNotificationHandlerProvider
{
    protected final DeepLinkingController deepLinkingController;

    public PushNotificationHandlerProviderOverture(final DeepLinkingController deepLinkingController)
    {
        this.deepLinkingController = deepLinkingController;
    }

    @Nonnull
    @Override
    public List<PushNotificationHandler> buildPushNotificationHandlers()
    {
        // Creates new handler instances on each call and keeps the concatenation order, which sets
        // the order in which the controller tries the handlers.
        return Stream.concat(
                Stream.of(
                        new DeepLinkPushNotificationHandler(deepLinkingController),
                        new OrderUpdatePushNotificationHandler(deepLinkingController)
                ),
                buildBannerSpecificPushNotificationHandlers()
        ).toList();
    }

    /**
     * Must return a non-null stream; it is called once for each list build.
     */
    @Nonnull
    public abstract Stream<PushNotificationHandler> buildBannerSpecificPushNotificationHandlers();
}
