/*
 * Claims routes rooted at voila_sso and fetches SSO navigation data, handing it to the delegate's
 * Voila SSO navigation when the fetch succeeds. URLs are never handled.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.routes.Routes;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class VoilaSSODeepLinkHandler implements DeepLinkHandler  {

    private final NavigateToSSOUseCaseCommonToCore navigateToCFC2SSOUseCaseCommonToCore;

    public VoilaSSODeepLinkHandler(final NavigateToSSOUseCaseCommonToCore navigateToCFC2SSOUseCaseCommonToCore) {
        this.navigateToCFC2SSOUseCaseCommonToCore = navigateToCFC2SSOUseCaseCommonToCore;
    }

    @Override
    public boolean tryHandleDeepLink(final SCRATCHRoute route, final DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        boolean handlesDeeplink = false;

        // Only the root segment is checked; the rest of the route is ignored.
        if(Routes.rootMatches("voila_sso", route)) {
            // The data is fetched asynchronously; true is returned before it arrives, and if the
            // fetch does not succeed no navigation happens.
            navigateToCFC2SSOUseCaseCommonToCore.getSSONavigationData().onSuccess(deepLinkingNavigationDelegate::navigateToVoilaSSO);
            handlesDeeplink = true;
        }

        return handlesDeeplink;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        // URLs are never claimed by this handler.
        return false;
    }
}
