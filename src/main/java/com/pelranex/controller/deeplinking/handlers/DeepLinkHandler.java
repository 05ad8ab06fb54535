package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface DeepLinkHandler {
    /**
     * Attempt to handle the specified deep link. If the deep link is handled, the navigation agent should be notified (through
     * the DeepLinkingNavigationDelegate) that the user needs to navigate to the deep linked destination.
     *
     * @param route the deep link
     * @param deepLinkingNavigationDelegate the delegate that should be notified if the deep link needs navigation
     * @return whether or not this deep link handler handled the route
     */
    boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate deepLinkingNavigationDelegate);
    /**
     * Returns whether this handler took the URL; handlers that only understand routes always
     * return false.
     */
    boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate deepLinkingNavigationDelegate);
}
