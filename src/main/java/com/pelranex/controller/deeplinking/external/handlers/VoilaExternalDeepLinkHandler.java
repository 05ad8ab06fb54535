/*
 * Accepts only the Voila external deep link, passing it unchanged to the delegate's external-link
 * navigation; any other link returns false with no navigation.
 */
package com.pelranex.controller.deeplinking.external.handlers;

import com.pelranex.controller.deeplinking.external.ExternalDeepLink;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class VoilaExternalDeepLinkHandler implements ExternalDeepLinkHandler {
    @Override
    public boolean tryHandleExternalDeepLink(ExternalDeepLink externalDeepLink, DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        final boolean isHandled;

        // The enum constant is compared by identity, so exactly one value matches; the same link
        // object is forwarded and the delegate picks the destination.
        if (externalDeepLink == ExternalDeepLink.Voila) {
            isHandled = true;
            deepLinkingNavigationDelegate.navigateToExternalDeepLink(externalDeepLink);
        } else {
            isHandled = false;
        }

        return isHandled;
    }
}
