/*
 * Navigation targets that deep-link handling can drive, added on top of the link navigation
 * delegate. Most methods take the parent route to navigate from. The login confirmation, SSO and
 * external link methods take navigation data or a link object instead. Parameters are non-null by
 * default through the interface annotation.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.application.MainSection;
import com.pelranex.bridge.DialogNavigationDataCore;
import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.controller.deeplinking.external.ExternalDeepLink;
import com.pelranex.routes.LinkNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Delegate specifically used for deep linking navigation.
 */
@ParametersAreNonnullByDefault
public interface DeepLinkingNavigationDelegate extends LinkNavigationDelegate {
    /**
     * Takes a main section in addition to the route, unlike the other route-based methods.
     */
    void navigateToTab(MainSection mainSection, SCRATCHRoute parentRoute);

    void navigateToLogin(SCRATCHRoute parentRoute);

    /**
     * Takes dialog navigation data rather than a route.
     */
    void navigateToLoginConfirmationDialog(DialogNavigationDataCore loginConfirmationDialogNavigationData);

    void navigateToCart(SCRATCHRoute parentRoute);

    void navigateToTada(SCRATCHRoute parentRoute);

    void navigateToOrderDetails(SCRATCHRoute parentRoute);

    /**
     * Takes SSO navigation data instead of a parent route.
     */
    void navigateToVoilaSSO(SSONavigationDataCore ssoCartNavigationDataCore);

    /**
     * Send an external deep link to the platform implementation
     *
     * @param deepLink The deep link (@see {@link ExternalDeepLink}) to handle
     */
    void navigateToExternalDeepLink(ExternalDeepLink deepLink);

    void navigateToProductSearchResults(SCRATCHRoute parentRoute);

    void navigateToProductDetails(SCRATCHRoute parentRoute);

    void navigateToOrderHistory(SCRATCHRoute parentRoute);

    void navigateToRecipeList(SCRATCHRoute parentRoute);

    void navigateToStoreLocator(SCRATCHRoute parentRoute);
}
