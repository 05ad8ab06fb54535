/*
 * Exposes the current cart through two observables, the plain cart and its SCRATCHStateData, plus
 * one method per cart change. Most changes return a promise of SCRATCHOperationResult<Cart>, so
 * failure travels inside the result. The exceptions are validateInventory with a Void result, two
 * methods resolving to SCRATCHNoContent, three resolving to a bare Cart, and
 * addOrUpdateProductQuantityInCart with a CartOperationOutcome.
 * updateShoppingCartBeforePaymentInitialization differs by returning an observable instead of a
 * promise. Return values are non-null by default, while parameters have no default, and @Nullable
 * marks the parameters that may be null.
 */
package com.pelranex.service.shoppingcart;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nullable;

@ReturnValuesAreNonnullByDefault
public interface ShoppingCartService {

    SCRATCHPromise<Cart> refreshShoppingCart();

    /**
     * shoppingCart emits carts, while shoppingCartState wraps each cart in SCRATCHStateData.
     */
    SCRATCHObservable<Cart> shoppingCart();

    SCRATCHObservable<SCRATCHStateData<Cart>> shoppingCartState();

    SCRATCHPromise<SCRATCHOperationResult<Cart>> transferShoppingListToShoppingCart(String shoppingListId);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> updateShoppingCartBeforePaymentInitialization(String cartName, Cart.Customer customer);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> addProductToCart(String productId, int quantity);

    /**
     * Returns which CartOperationOutcome applied rather than the updated cart.
     */
    SCRATCHPromise<SCRATCHOperationResult<CartOperationOutcome>> addOrUpdateProductQuantityInCart(String productId, int quantity);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateProductQuantity(String productId, int quantity);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> removeProductFromCart(String productId);

    SCRATCHPromise<Cart> removeAllProductsFromCart();

    /**
     * Updates the shopping cart shipment method and address
     *
     * @param storeId           Current store reference ID
     * @param shippingAddress   Shipping address info used for delivery fulfillment
     * @param fulfillmentMethod Fulfillment method info
     */
    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShipment(String storeId,
                                                                Address shippingAddress,
                                                                @Nullable FulfillmentMethod fulfillmentMethod);

    /**
     * Takes only an address, unlike updateShipment, which also takes a store id and a fulfillment
     * method.
     */
    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShippingAddress(Address shippingAddress);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartPersonalDetails(Cart.Customer customer);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> addPaymentToken(String paymentToken, boolean enableSaveCard);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updatePayment(Address billingAddress, PaymentMethod paymentMethod);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> createPayment(@Nullable Address billingAddress, PaymentMethod paymentMethod);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> redeemGift(Gift gift);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> declineGift();

    SCRATCHPromise<SCRATCHOperationResult<Cart>> applyCouponToShoppingCart(String couponCode);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> removeCouponFromShoppingCart(String couponCode);

    /**
     * Yields no cart, only success or failure as a Void result.
     */
    SCRATCHPromise<SCRATCHOperationResult<Void>> validateInventory();

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartComment(@Nullable String comment);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateBillingAddress(Address billingAddress);

    SCRATCHPromise<SCRATCHNoContent> updateMandatoryDataBeforeCompletingOrder(StoreDetailOverture storeDetail, @Nullable String email);

    SCRATCHPromise<SCRATCHNoContent> updateLoyaltyCardNumber(@Nullable String loyaltyCardNumber);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemSubstitution(String productId, String substitutionOption);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemComments(String productId, String comments);

    SCRATCHPromise<Cart> bulkAddToCart(List<UPCQuantityCoreImpl> products);
}
