/*
 * Base for route handlers whose destinations need a signed-in user. Subclasses match a route and
 * call navigateOrLogin with a callback that performs their real navigation. That method reads the
 * current login state once: a signed-in user gets the callback, and a signed-out user first sees a
 * confirmation dialog. The dialog data carries a copy of the route marked with
 * loginConfirmed=true, and a route already carrying that marker goes straight to the login screen.
 * The dialog's text and buttons come from the localized string source given at construction.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.ButtonStyleCore;
import com.pelranex.bridge.DialogNavigationDataCore;
import com.pelranex.bridge.DialogNavigationDataCoreImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.Routes;
import com.pelranex.usecase.user.UserStatusUseCaseCore;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.util.Arrays;

@FieldsAndParametersAreNonnullByDefault
public abstract class AbstractAuthenticatedDeepLinkHandler implements DeepLinkHandler {
    /**
     * Identifiers written into the dialog data: the dialog id, the action ids of its two buttons,
     * and the extraData key under which the marked route is stored as a persistable string.
     */
    private static final String LOGIN_DIALOG_ID = "loginDialogId";
    private static final String LOGIN_ACTION_ID = "loginActionId";
    private static final String CREATE_ACCOUNT_ID = "createAccountId";
    private static final String POST_LOGIN_ROUTE = "postLoginRoute";

    private final UserStatusUseCaseCore userStatusUseCase;
    private final LocalizedStringSource localizedStringSource;

    public AbstractAuthenticatedDeepLinkHandler(UserStatusUseCaseCore userStatusUseCase, LocalizedStringSource localizedStringSource) {
        this.userStatusUseCase = userStatusUseCase;
        this.localizedStringSource = localizedStringSource;
    }

    /**
     * The callback runs only when the user is already logged in; otherwise the route goes to the
     * dialog or to login, and the callback is not run from here.
     */
    protected void navigateOrLogin(SCRATCHRoute route, DeepLinkingNavigationDelegate delegate, Runnable authenticatedNavigationCallback) {
        // first() takes only the current login value, so one route triggers at most one of the
        // three outcomes instead of reacting to later sign-in changes.
        userStatusUseCase.isLoggedIn()
            .first()
            .subscribe(new SCRATCHSubscriptionManager(), this, (isLoggedIn, handler) -> {
                if (isLoggedIn) {
                    authenticatedNavigationCallback.run();
                } else if (route.getParam("loginConfirmed") == null) {
                    // The route is rebuilt from its persistable string so the param is added to a
                    // new object and the original route passed to navigateToLogin or the callback
                    // stays unchanged.
                    final SCRATCHRoute routeWithConfirmation = new SCRATCHRoute(route.getPersistableString());
                    routeWithConfirmation.addParam("loginConfirmed", "true");
                    delegate.navigateToLoginConfirmationDialog(buildLoginDialogData(routeWithConfirmation));
                } else {
                    delegate.navigateToLogin(route);
                }
            });
    }

    /**
     * Builds a dialog with a localized uppercased title, a message chosen by route content, an
     * accent Login button and a negative Create account button, and stores the route under
     * POST_LOGIN_ROUTE in extraData.
     */
    private DialogNavigationDataCore buildLoginDialogData(SCRATCHRoute route) {
        return DialogNavigationDataCoreImpl.builder()
                .dialogId(LOGIN_DIALOG_ID)
                .imageResourceName(PelranexImageResource.DIALOG_AUTHENTICATED_NAVIGATION_ICON.name())
                .title(localizedStringSource.get(LocalizedString.AUTHENTICATED_NAVIGATION_WARNING_TITLE).toUpperCase())
                .message(localizedStringSource.get(getMessageKey(route)))
                .buttons(Arrays.asList(
                        DialogNavigationDataCoreImpl.DialogButtonNavigationDataCoreImpl.builder()
                                .title(localizedStringSource.get(LocalizedString.LOGIN))
                                .actionId(LOGIN_ACTION_ID)
                                .buttonStyle(ButtonStyleCore.ACCENT)
                                .build(),
                        DialogNavigationDataCoreImpl.DialogButtonNavigationDataCoreImpl.builder()
                                .title(localizedStringSource.get(LocalizedString.CREATE_ACCOUNT_CREATE_ACCOUNT))
                                .actionId(CREATE_ACCOUNT_ID)
                                .buttonStyle(ButtonStyleCore.NEGATIVE)
                                .build()
                ))
                .extraData(SCRATCHMapBuilder.of(POST_LOGIN_ROUTE, route.getPersistableString())
                        .build())
                .build();
    }

    /**
     * Any route containing a cart segment, at any position, gets the cart warning; every other
     * route, e.g. one whose segments are only meal_planner, gets the meal planner warning.
     */
    private LocalizedString getMessageKey(SCRATCHRoute route) {
        return Routes.containsSegment("cart", route) ? LocalizedString.AUTHENTICATED_NAVIGATION_WARNING_MESSAGE_CART : LocalizedString.AUTHENTICATED_NAVIGATION_WARNING_MESSAGE_MEAL_PLANNER;
    }
}
