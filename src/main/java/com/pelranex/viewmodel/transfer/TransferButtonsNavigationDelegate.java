/*
 * Navigation targets the transfer buttons can request: the shopping list, common pantry items by
 * route, the cart, a transfer flow given availability, postal code and products, and an
 * availability dialog. Implementations perform the actual screen change.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.ProductBasicData;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface TransferButtonsNavigationDelegate extends ScreenNavigationDelegate {
    void navigateToShoppingList(ShoppingListViewData shoppingListViewData);
    void navigateToCommonPantryItems(SCRATCHRoute route);
    void navigateToCart();
    void navigateToVoilaTransfer(VoilaAvailabilityTypeCore availability, String shippingAddressPostalCode, List<ProductBasicData> products);
    void navigateToVoilaDialog(VoilaAvailabilityTypeCore availability);
}
