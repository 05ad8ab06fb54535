/*
 * Shows product-availability changes for the checkout cart, keeping the last view data it built.
 * When a view attaches, it shows placeholders if nothing has been built yet, or replays the cached
 * data, and then subscribes to the cart stream. On each cart emission it asks the checkout service
 * for availability changes, builds view data from the cart's item count and total, and sends it to
 * the view only when it differs from the cached data.
 */
package com.pelranex.presenter.productavailability.impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityViewData;
import com.pelranex.presenter.productavailability.viewdata.impl.CheckoutProductsAvailabilityViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutProductAvailabilityPresenterImpl extends ChildPresenterImpl<CheckoutProductAvailabilityPresenter.Listener, CheckoutProductAvailabilityPresenter.Parent> implements CheckoutProductAvailabilityPresenter {

    /**
     * Null until the first cart emission has been handled. After that it drives both the replay on
     * re-attach and the skipping of repeated updates.
     */
    @Nullable
    private CheckoutProductsAvailabilityViewData currentViewData;
    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;

    public CheckoutProductAvailabilityPresenterImpl(CheckoutService checkoutService, ShoppingCartService shoppingCartService, SCRATCHDispatchQueue queue) {
        super(queue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        // Called after the base attach, so strongListener returns the new listener. Placeholders
        // appear only while no view data is cached.
        displayPlaceholdersIfNeeded();
        // Copied into a local so the null check and the call see the same value.
        CheckoutProductsAvailabilityViewData shownViewData = currentViewData;
        if (shownViewData != null) {
            listener.displayProductsAvailabilityChanges(shownViewData);
        }
        // Each cart emission rebuilds the view data through the weakly held parent.
        safeObserve(shoppingCartService.shoppingCart(), new SafeListenerCallbackWithWeakParent<Cart, CheckoutProductAvailabilityPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Cart event, @Nonnull CheckoutProductAvailabilityPresenterImpl parent) {
                parent.updateProductAvailabilityIfNeeded(event, listener);
            }
        }, this);
    }

    private void updateProductAvailabilityIfNeeded(Cart cart, Listener listener) {
        CartProductsAvailabilityChanges productsAvailabilityInfo = checkoutService.getProductsAvailabilityChanges(cart);
        // The cart total is passed as the amount due, alongside the item count and the service's
        // availability changes.
        double amountDueForAvailableProducts = cart.total();
        int cartItemCount = cart.itemCount();

        CheckoutProductsAvailabilityViewData newViewData = new CheckoutProductsAvailabilityViewDataImpl(cartItemCount, amountDueForAvailableProducts, productsAvailabilityInfo);

        // Relies on the view data's equals. If the same cart data is emitted twice, the second
        // build equals the cached one, so the view is not called again.
        if (currentViewData == null || !currentViewData.equals(newViewData)) {
            currentViewData = newViewData;
            listener.displayProductsAvailabilityChanges(newViewData);
        }
    }

    private void displayPlaceholdersIfNeeded() {
        Listener currentListener = strongListener();
        if (currentViewData == null && currentListener != null) {
            currentListener.showPlaceholders();
        }
    }

}
