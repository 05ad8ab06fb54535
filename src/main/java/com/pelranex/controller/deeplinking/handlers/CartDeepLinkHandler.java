/*
 * Handles routes whose root segment is cart, sending them through the base class login check and
 * opening the cart only for a logged-in user. URLs are never handled here.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.routes.Routes;
import com.pelranex.usecase.user.UserStatusUseCaseCore;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class CartDeepLinkHandler extends AbstractAuthenticatedDeepLinkHandler {

    public CartDeepLinkHandler(
        final UserStatusUseCaseCore userStatusUseCase,
        final LocalizedStringSource localizedStringSource
    ) {
        super(userStatusUseCase, localizedStringSource);
    }

    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate delegate) {
        boolean didHandleRoute;
        // rootMatches looks only at the first segment, unlike the containsSegment check the base
        // class uses to pick the dialog message.
        if (Routes.rootMatches("cart", route)) {
            didHandleRoute = true;
            // true is returned at once even when the user must still log in; the cart navigation
            // itself happens later, from the lambda, only once the user is logged in.
            navigateOrLogin(route, delegate, () -> delegate.navigateToCart(route));
        } else {
            didHandleRoute = false;
        }

        return didHandleRoute;
    }

    @Override
    public boolean tryHandleURL(URL url, DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        // URLs are never claimed by this handler.
        return false;
    }

}
