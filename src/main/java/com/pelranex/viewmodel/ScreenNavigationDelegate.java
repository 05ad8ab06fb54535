/*
 * Screen-level navigation a view model can request: login with the presenting screen, toast
 * messages, and dialogs built from either a view model or navigation data. Parameters are non-null
 * by default.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.bridge.DialogNavigationDataCore;
import com.pelranex.service.analytics.Screen;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ScreenNavigationDelegate {

    void navigateToLogin(SCRATCHRoute parentRoute, Screen presentingScreen);

    void showToastMessage(ToastMessage toastMessage);

    void showDialog(DialogViewModel dialogViewModel);

    void showDialog(DialogNavigationDataCore dialogNavigationData);

}
