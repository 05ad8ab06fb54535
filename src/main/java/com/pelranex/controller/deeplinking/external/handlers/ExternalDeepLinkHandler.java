/*
 * Contract for handlers offered an ExternalDeepLink: each returns whether it took the link and,
 * when it does, navigates through the given delegate.
 */
package com.pelranex.controller.deeplinking.external.handlers;

import com.pelranex.controller.deeplinking.external.ExternalDeepLink;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ExternalDeepLinkHandler {
    boolean tryHandleExternalDeepLink(ExternalDeepLink externalDeepLink, DeepLinkingNavigationDelegate deepLinkingNavigationDelegate);
}
