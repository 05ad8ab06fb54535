/*
 * Adds a promotional product to the user's shopping cart and applies its coupon, then reports one
 * outcome through an observable that is returned at once. The public method reads the current cart
 * once and decides whether a coupon already in the cart blocks the request. If it does not, the
 * chain reads the cart again to see whether the product is already a line item, adds one unit if
 * it is not, and then applies the coupon. Each step subscribes to the first emission of its
 * source. Every branch ends by notifying the same observable with either the coupon result or an
 * error.
 */
package com.pelranex.service.marketing.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.service.marketing.MarketingCampaignService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.CartUtil;
import com.pelranex.util.coupon.CouponUtils;

import javax.annotation.Nonnull;

public class MarketingCampaignServiceImpl implements MarketingCampaignService {

    private static final String TAG = MarketingCampaignServiceImpl.class.getName();

    @Nonnull
    private final ShoppingCartService shoppingCartService;

    @Nonnull
    private final ShoppingListController shoppingListController;

    public MarketingCampaignServiceImpl(@Nonnull final ShoppingCartService shoppingCartService,
                                        @Nonnull final ShoppingListController shoppingListController) {
        this.shoppingCartService = shoppingCartService;
        this.shoppingListController = shoppingListController;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<NoResults>> addPromotionalProductToCart(final String productId,
                                                                                        final String couponCode,
                                                                                        final boolean overridePromotion) {

        // The observable is built and returned before any cart data arrives, so callers only learn
        // the outcome by subscribing to it; every callback below notifies this one instance.
        final SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> operationResultSCRATCHObservable = new SCRATCHObservableImpl<>(true);

        SCRATCHLogger.i(TAG, "Starting the promotional product process..");
        shoppingCartService.shoppingCart()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, MarketingCampaignServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull final SCRATCHObservable.Token token, final Cart cart, @Nonnull final MarketingCampaignServiceImpl impl) {
                        if (cart != null) {
                            final Cart.Coupon activeCoupon = CouponUtils.getActiveCoupon(cart);
                            // With no active coupon, or with the same code already active, the
                            // request goes ahead. For example, a cart holding coupon A with a
                            // request for A proceeds. A request for B proceeds only when
                            // overridePromotion is true; otherwise it fails with
                            // COUPON_SERVICE_CART_ALREADY_HAS_COUPON and nothing in the cart
                            // changes.
                            if (activeCoupon == null || activeCoupon.couponCode().equals(couponCode)) {
                                impl.doAddPromotionalProductToCart(productId, couponCode, operationResultSCRATCHObservable);
                            } else {
                                if (overridePromotion) {
                                    doAddPromotionalProductToCart(productId, couponCode, operationResultSCRATCHObservable);
                                } else {
                                    operationResultSCRATCHObservable.notifyEvent(new SCRATCHOperationResultResponse<NoResults>(new SCRATCHError(ErrorConstants.COUPON_SERVICE_CART_ALREADY_HAS_COUPON,
                                            "Coupon already in the cart")));
                                }
                            }
                        } else {
                            // A null cart ends the process with a
                            // MARKETING_CAMPAIGN_SERVICE_CART_NOT_FOUND error, and neither the
                            // product nor the coupon is touched.
                            SCRATCHLogger.i(TAG, "User's shopping cart couldn't be found");
                            operationResultSCRATCHObservable.notifyEvent(new SCRATCHOperationResultResponse<NoResults>(new SCRATCHError(ErrorConstants.MARKETING_CAMPAIGN_SERVICE_CART_NOT_FOUND,
                                    "Shopping cart not found")));
                        }
                    }
                });

        return operationResultSCRATCHObservable;


    }

    /**
     * Reads the cart again with first() rather than reusing the one checked for coupons, then
     * picks between applying the coupon only and adding the product first.
     */
    private void doAddPromotionalProductToCart(final String productId, final String couponCode, final SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> operationResultSCRATCHObservable) {
        shoppingCartService.shoppingCart()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, MarketingCampaignServiceImpl>(MarketingCampaignServiceImpl.this) {
                    @Override
                    protected void onEvent(@Nonnull final SCRATCHObservable.Token token, final Cart cart, @Nonnull final MarketingCampaignServiceImpl impl) {
                        // When the product is already a line item it is not added again, so its
                        // quantity stays as it was and only the coupon step runs.
                        if (CartUtil.cartContainsLineItem(productId, cart)) {
                            SCRATCHLogger.i(TAG, "Product " + productId + " already in shopping cart");
                            applyCouponAndNotify(couponCode, operationResultSCRATCHObservable);
                        } else {
                            addProductToCartAndApplyCoupon(productId, couponCode, operationResultSCRATCHObservable);
                        }
                    }
                });
    }

    /**
     * Adds exactly one unit of the product through the shopping list controller. If that fails,
     * its error code and localized message are copied into a SCRATCHError and the coupon is never
     * applied.
     */
    private void addProductToCartAndApplyCoupon(final String productId, final String couponCode, final SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> operationResultSCRATCHObservable) {
        SCRATCHLogger.i(TAG, "Adding product " + productId + " to shopping cart");
        shoppingListController.addProductIdToShoppingCart(productId, 1)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<CallbackResultViewData<ShoppingListViewData>, MarketingCampaignServiceImpl>(MarketingCampaignServiceImpl.this) {
                    @Override
                    protected void onEvent(@Nonnull final SCRATCHObservable.Token token, final CallbackResultViewData<ShoppingListViewData> shoppingListViewDataCallbackResultViewData, @Nonnull final MarketingCampaignServiceImpl impl) {
                        if (shoppingListViewDataCallbackResultViewData.isSuccess()) {
                            impl.applyCouponAndNotify(couponCode, operationResultSCRATCHObservable);
                        } else {
                            operationResultSCRATCHObservable.notifyEvent(new SCRATCHOperationResultResponse<NoResults>(new SCRATCHError(shoppingListViewDataCallbackResultViewData.getError().getCode(), shoppingListViewDataCallbackResultViewData.getError().getLocalizedMessage())));
                        }
                    }
                });
    }

    /**
     * Last step of every successful path: it applies the coupon and notifies the shared
     * observable. On success it forwards the controller's result; on failure it maps the
     * controller's error code and localized message into a SCRATCHError.
     */
    private void applyCouponAndNotify(final String couponCode, final SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> operationResultSCRATCHObservable) {

        SCRATCHLogger.i(TAG, "Applying coupon " + couponCode + " to shopping cart");
        shoppingListController.applyCouponToShoppingCart(couponCode).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<CallbackResultViewData<NoResults>, MarketingCampaignServiceImpl>(MarketingCampaignServiceImpl.this) {
            @Override
            protected void onEvent(@Nonnull final SCRATCHObservable.Token token, final CallbackResultViewData<NoResults> noResultsCallbackResultViewData, @Nonnull final MarketingCampaignServiceImpl impl) {
                if (noResultsCallbackResultViewData.isSuccess()) {
                    operationResultSCRATCHObservable.notifyEvent(new SCRATCHOperationResultResponse<NoResults>(noResultsCallbackResultViewData.getResult()));
                } else {
                    operationResultSCRATCHObservable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(noResultsCallbackResultViewData.getError().getCode(), noResultsCallbackResultViewData.getError().getLocalizedMessage())));
                }

            }
        });

    }
}
