/*
 * Forwards each transfer-button navigation request to a delegate held only through a weak
 * reference, so a view model can keep calling the proxy after the screen's delegate has been
 * released. The delegate is installed with setNavigationDelegate, which also hands it to the
 * parent proxy. Until a delegate is set, or once its referent has been collected, every navigate
 * call silently does nothing.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.ProductBasicData;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;

import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class TransferButtonsNavigationDelegateProxy extends ScreenNavigationDelegateProxy<TransferButtonsNavigationDelegate> implements TransferButtonsNavigationDelegate {
    /**
     * Starts out empty, so calls made before any delegate is set are ignored instead of failing.
     */
    private SCRATCHWeakReference<TransferButtonsNavigationDelegate> weakNavigationDelegate = new SCRATCHWeakReference<>(null);

    @Override
    public void setNavigationDelegate(@Nullable TransferButtonsNavigationDelegate screenNavigationDelegate) {
        // The parent keeps its own copy, but the navigate methods here read only the weak
        // reference set on the next line. Passing null clears the target for both.
        super.setNavigationDelegate(screenNavigationDelegate);
        weakNavigationDelegate = new SCRATCHWeakReference<>(screenNavigationDelegate);
    }

    @Override
    public void navigateToShoppingList(ShoppingListViewData shoppingListViewData) {
        // Reads the referent once into a local so the null check and the call act on the same
        // object, even if it is collected in between.
        TransferButtonsNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToShoppingList(shoppingListViewData);
        }
    }

    @Override
    public void navigateToCommonPantryItems(SCRATCHRoute route) {
        TransferButtonsNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToCommonPantryItems(route);
        }
    }

    @Override
    public void navigateToCart() {
        TransferButtonsNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToCart();
        }
    }

    @Override
    public void navigateToVoilaTransfer(VoilaAvailabilityTypeCore availability, String shippingAddressPostalCode, List<ProductBasicData> products) {
        TransferButtonsNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToVoilaTransfer(availability, shippingAddressPostalCode, products);
        }
    }

    @Override
    public void navigateToVoilaDialog(VoilaAvailabilityTypeCore availability) {
        TransferButtonsNavigationDelegate navigationDelegate = weakNavigationDelegate.get();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToVoilaDialog(availability);
        }
    }
}
