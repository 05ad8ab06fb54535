/*
 * Creates or updates a cart on the server through CartHttpOperationFactory, after stamping it with
 * the favourite store as its order location. start picks the scope, builds a local cart with
 * prices cleared, and waits for the first favourite-store value. updateOrderLocation then attaches
 * the location, starts the HTTP operation and dispatches its first finish result as this
 * operation's result. The HTTP operation and every subscription are added to subscriptionManager.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.CartScopeProvider;

public class UpdateCartOvertureOperation extends SCRATCHShallowOperation<Cart> {
    private final static String TAG = UpdateCartOvertureOperation.class.getName();
    private final Cart cart;
    private final CartHttpOperationFactory cartHttpOperationFactory;
    private final ApplicationContext applicationContext;
    /**
     * True selects the shopping cart scope, false the shopping list scope.
     */
    private final boolean isShoppingCard;
    private final CartScopeProvider scopeProvider;

    public UpdateCartOvertureOperation(Cart cart, boolean isShoppingCard, CartScopeProvider scopeProvider, ApplicationContext applicationContext, CartHttpOperationFactory cartHttpOperationFactory) {
        this.cart = cart;
        this.isShoppingCard = isShoppingCard;
        this.scopeProvider = scopeProvider;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Updating cart " + cart.name() + " on overture...");

        // The cart's name is what is passed to the HTTP factory as the cart's identifier.
        String cartId = cart.name();
        String scope = isShoppingCard ? scopeProvider.getShoppingCartScope() : scopeProvider.getShoppingListScope();

        // Prices are set to null on the cart object that is sent, not on the field held by this
        // operation.
        CartImpl localCart = new CartImpl(cart);
        localCart.setPrices(null);

        // first() takes a single store value, so later changes to the favourite store do not
        // trigger a second update.
        subscriptionManager.add(applicationContext.getFavouriteStore().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<StoreDetailOverture, UpdateCartOvertureOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, StoreDetailOverture storeDetailOverture, UpdateCartOvertureOperation operation) {
                // The order location carries only the store's name, number and email.
                CartImpl.OrderLocationImpl orderLocation = new CartImpl.OrderLocationImpl();
                orderLocation.setName(storeDetailOverture.name());
                orderLocation.setNumber(storeDetailOverture.number());
                orderLocation.setEmail(storeDetailOverture.email());

                operation.updateOrderLocation(storeDetailOverture, orderLocation, localCart, cartId, scope);
            }
        }));
    }

    private void updateOrderLocation(StoreDetailOverture store, CartImpl.OrderLocationImpl orderLocation, CartImpl localCart, String cartName, String scope) {
        SCRATCHLogger.d(TAG, "Updating orderLocation with store " + store.number());
        localCart.setOrderLocation(orderLocation);

        SCRATCHOperation<Cart> operation = cartHttpOperationFactory.createOrUpdateCart(cartName, scope, localCart);
        subscriptionManager.add(operation);

        // Subscribing before start means a finish delivered during start is still caught. The
        // result, success or error, is dispatched unchanged.
        subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, UpdateCartOvertureOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, UpdateCartOvertureOperation operation) {
                operation.dispatchResult(cartSCRATCHOperationResult);
            }
        }));

        operation.start();
    }
}
