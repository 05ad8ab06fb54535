/*
 * Declares one factory method per cart operation, each returning a SCRATCHOperation whose result
 * is a Cart. This includes operations that take a cart as input, such as
 * makeInjectFloorPlanOperation and makeCompleteCartOperation. Parameters and return values are
 * non-null by default, so only the parameters marked @Nullable may be passed null.
 * registerCartService takes a ShoppingCartService and marks it @Nonnull on top of that default.
 */
package com.pelranex.service.shoppingcart;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.UPCQuantityCoreImpl;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface ShoppingCartOperationFactory {

    void registerCartService(@Nonnull ShoppingCartService shoppingCartService);

    SCRATCHOperation<Cart> makeFetchShoppingCartOperation(String defaultScopeId);

    SCRATCHOperation<Cart> makeInjectFloorPlanOperation(Cart cart);

    SCRATCHOperation<Cart> makeTransferShoppingListToShoppingCartOperation(String shoppingListId);

    SCRATCHOperation<Cart> makeAddProductOperation(String productId, int quantity);

    SCRATCHOperation<Cart> makeUpdateProductQuantityOperation(String productId, int quantity);

    SCRATCHOperation<Cart> makeRemoveProductOperation(String productId);

    SCRATCHOperation<Cart> makeRemoveAllProductsFromCartOperation();

    /**
     * Only fulfillment may be null here; storeId and shippingAddress may not.
     */
    SCRATCHOperation<Cart> makeUpdateShoppingCartShipmentOperation(String storeId,
                                                                   @Nullable FulfillmentMethod fulfillment,
                                                                   Address shippingAddress);

    SCRATCHOperation<Cart> makeUpdateCustomerDetailsOperation(Cart.Customer customer);

    SCRATCHOperation<Cart> makeAddPaymentTokenOperation(String providerName, boolean oneTimeToken);

    /**
     * billingAddress may be null, but payment may not.
     */
    SCRATCHOperation<Cart> makeUpdateCartPaymentOperation(@Nullable Address billingAddress, PaymentMethod payment);

    /**
     * The nullable billing address matches CreatePaymentOvertureOperation, which accepts a null
     * billingAddress and logs that none was given.
     */
    SCRATCHOperation<Cart> makeCreatePaymentOperation(@Nullable Address billingAddress, PaymentMethod payment);

    /**
     * price is a double, so the gift price is passed as a binary floating-point value.
     */
    SCRATCHOperation<Cart> makeUpdateGiftOperation(String productId, int quantity, double price, String shortMessage);

    SCRATCHOperation<Cart> makeApplyCouponToShoppingCartOperation(String couponCode);

    SCRATCHOperation<Cart> makeRemoveCouponFromShoppingCartOperation(String couponCode);

    SCRATCHOperation<Cart> makeValidateInventoryOperation(String storeId);

    SCRATCHOperation<Cart> makeCompleteCartOperation(Cart cart);

    SCRATCHOperation<Cart> makeUpdateCartCommentsOperation(@Nullable String comments);

    SCRATCHOperation<Cart> makeUpdateMandatoryDataBeforeOrderCompletionOperation(StoreDetailOverture storeDetail, String email);

    /**
     * customer may be null here, unlike in makeUpdateCustomerDetailsOperation. comments may be
     * null both here and in makeUpdateCartCommentsOperation.
     */
    SCRATCHOperation<Cart> makeUpdateCustomerDetailAndCommentsOperation(@Nullable Cart.Customer customer, @Nullable String comments);

    SCRATCHOperation<Cart> makeUpdateBillingAddressOperation(Address billingAddress);

    /**
     * loyaltyCardNumber may be null.
     */
    SCRATCHOperation<Cart> makeUpdateAirMilesCardNumberOperation(@Nullable String loyaltyCardNumber);

    SCRATCHOperation<Cart> makeCompleteCartWithActiveCoupon(Cart cart);

    SCRATCHOperation<Cart> makeUpdateProductSubstitutionOptionOperation(String lineItemId, String substitutionOption);

    SCRATCHOperation<Cart> makeUpdateLineItemCommentsOperation(String lineItemId, String comments);

    /**
     * These last three methods drop the make prefix but still return cart operations.
     * bulkAddToCart takes a non-null list of UPCQuantityCoreImpl.
     */
    SCRATCHOperation<Cart> addFloorPlanAndCouponInfoToShoppingCartOperation(Cart cart);

    SCRATCHOperation<Cart> addAllProductsCommentToShoppingCartOperation(Cart cart);

    SCRATCHOperation<Cart> bulkAddToCart(List<UPCQuantityCoreImpl> products);
}
