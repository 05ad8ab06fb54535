/*
 * Declares shopping-cart operations keyed by scope and cart ids. getDefaultCart,
 * getDefaultCartWithInventoryValidationWorkflow and addPaymentToken return SCRATCHHttpOperation.
 * The shipment, payment and shopping-list transfer methods are declared with SCRATCHOperation
 * instead, so callers can rely only on that type's contract. The transfer method alone yields a
 * CartResponse; the others yield a Cart.
 */
package com.pelranex.api.overture.lists;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequest;
import com.pelranex.model.Cart;
import com.pelranex.model.CartResponse;
import com.pelranex.model.carts.UpdateCartPaymentRequest;
import com.pelranex.model.carts.UpdateCartShipmentRequest;

public interface ShoppingCartHttpOperationFactory {
    public SCRATCHHttpOperation<Cart> getDefaultCart(String scope);

    public SCRATCHHttpOperation<Cart> getDefaultCartWithInventoryValidationWorkflow(String scope);

    /**
     * Takes both cartId and anonymousCartId, as do updatePayment and createPayment below.
     */
    public SCRATCHOperation<Cart> updateShipment(String scope, String cartId, String shipmentId, String anonymousCartId, UpdateCartShipmentRequest updateCartShipmentRequest);

    public SCRATCHOperation<CartResponse> transferShoppingListToShoppingCart(String scope);

    public SCRATCHOperation<Cart> updatePayment(String paymentId, String scopeId, String cartId, String anonymousCartId, UpdateCartPaymentRequest request);

    public SCRATCHOperation<Cart> createPayment(String scopeId, String cartId, String anonymousCartId, UpdateCartPaymentRequest request);

    public SCRATCHHttpOperation<Cart> addPaymentToken(String scope, AddPaymentTokenRequest addPaymentRequest);
}
