/*
 * Forwards each screen navigation call to a delegate held through a SCRATCHWeakReference. A call
 * is dropped silently whenever get returns null, whether no delegate was set or it was cleared.
 * The setter can swap or clear the delegate at any time, and later calls go to whatever the
 * current reference yields.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.DialogNavigationDataCore;
import com.pelranex.service.analytics.Screen;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class ScreenNavigationDelegateProxy<T extends ScreenNavigationDelegate> implements ScreenNavigationDelegate {
    /**
     * Starts out wrapping null, so calls made before a delegate is set are ignored rather than
     * failing.
     */
    private SCRATCHWeakReference<T> screenNavigationDelegate = new SCRATCHWeakReference<>(null);

    /**
     * Passing null clears the delegate. Each call replaces the reference object instead of
     * changing the old one.
     */
    public void setNavigationDelegate(@Nullable T delegate) {
        screenNavigationDelegate = new SCRATCHWeakReference<>(delegate);
    }

    @Override
    public final void showToastMessage(@Nonnull ToastMessage toastMessage) {
        // Read into a local once so that the null check and the forwarded call use the same
        // delegate.
        ScreenNavigationDelegate screenNavigationDelegate = this.screenNavigationDelegate.get();
        if (screenNavigationDelegate != null) {
            screenNavigationDelegate.showToastMessage(toastMessage);
        }
    }

    @Override
    public final void showDialog(@Nonnull DialogViewModel dialogViewModel) {
        ScreenNavigationDelegate screenNavigationDelegate = this.screenNavigationDelegate.get();
        if (screenNavigationDelegate != null) {
            screenNavigationDelegate.showDialog(dialogViewModel);
        }
    }

    @Override
    public final void showDialog(@Nonnull DialogNavigationDataCore dialogNavigationData) {
        ScreenNavigationDelegate screenNavigationDelegate = this.screenNavigationDelegate.get();
        if (screenNavigationDelegate != null) {
            screenNavigationDelegate.showDialog(dialogNavigationData);
        }
    }

    /**
     * Unlike the other forwarding methods, this one is not final, so subclasses may override it.
     */
    @Override
    public void navigateToLogin(SCRATCHRoute parentRoute, Screen presentingScreen) {
        ScreenNavigationDelegate screenNavigationDelegate = this.screenNavigationDelegate.get();
        if (screenNavigationDelegate != null) {
            screenNavigationDelegate.navigateToLogin(parentRoute, presentingScreen);
        }
    }
}
