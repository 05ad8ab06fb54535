/*
 * Declares deep-link entry points for a raw JSON payload, an ExternalDeepLink, a SCRATCHRoute or a
 * URI string. Each returns whether a handler took the link, and navigation runs through the
 * delegate given to setNavigationDelegate.
 */
package com.pelranex.controller.deeplinking;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.controller.deeplinking.external.ExternalDeepLink;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface DeepLinkingController {

    void setNavigationDelegate(DeepLinkingNavigationDelegate navigationDelegate);

    boolean handleDeepLinking(Map<String, Object> rawJsonBody);

    boolean handleExternalDeepLinking(ExternalDeepLink externalDeepLink);

    /**
     * Accepts null, in which case nothing can be handled.
     */
    boolean handleRoute(@Nullable SCRATCHRoute route);

    boolean handleURI(String uri);
}
