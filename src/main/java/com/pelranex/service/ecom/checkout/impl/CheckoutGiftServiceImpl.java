/*
 * Builds the weekly-gift list for a cart and applies redeem or decline through the shopping-cart
 * service. Each public method creates a fresh observable, returns it, and fills it with one
 * result, mostly from a callback on the first event of an underlying request, mapping failures to
 * ErrorConstants codes. Fetching first checks the cart's first shipment date, then its scope and
 * customer ids, before calling the gift HTTP factory. If the cart already carries a gift that is
 * absent from the fetched list or no longer eligible, that gift is declined before the list is
 * emitted.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.weeklygift.GiftHttpFactory;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.model.Cart;
import com.pelranex.model.gift.Gift;
import com.pelranex.service.ecom.checkout.CheckoutGiftService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.gifts.GiftUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutGiftServiceImpl implements CheckoutGiftService {

    /**
     * Log tag used when declining a no-longer-valid gift fails.
     */
    private static final String TAG = CheckoutGiftServiceImpl.class.getName();

    private final GiftHttpFactory httpFactory;
    private final ShoppingCartService shoppingCartService;

    public CheckoutGiftServiceImpl(GiftHttpFactory httpFactory,
                                   ShoppingCartService shoppingCartService) {
        this.httpFactory = httpFactory;
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts(Cart cart) {
        // Filled either by a validation error right away, before the observable is returned, or
        // later by the HTTP callback.
        SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable = new SCRATCHObservableImpl<>(true);

        // firstOrNull lets a cart with no shipments fail the date check instead of throwing; only
        // the first shipment's begin date is consulted.
        Cart.Shipment firstShipment = SCRATCHCollectionUtils.firstOrNull(cart.shipments());
        if (firstShipment == null || SCRATCHStringUtils.isNullOrEmpty(firstShipment.fulfillmentScheduledTimeBeginDate())) {
            notifyMissingFulfillmentDateError(observable);
        } else {
            String scopeId = cart.scopeId();
            String customerId = cart.customerId();

            // Checks run in a fixed order: with scope id "s1" and an empty customer id the result
            // is NO_CUSTOMER_ID, while an empty or null scope id yields NO_SCOPE_ID whatever the
            // customer id holds.
            if (SCRATCHStringUtils.isNotEmpty(scopeId) && SCRATCHStringUtils.isNotEmpty(customerId)) {
                getWeeklyGiftsWithValidParameters(cart, observable);
            } else if (SCRATCHStringUtils.isNotEmpty(scopeId)) {
                notifyMissingCustomerIdError(observable);
            } else {
                notifyMissingScopeIdError(observable);
            }
        }

        return observable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(Cart cart, Gift gift) {
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        // Delegates the redeem to the shopping-cart service and reacts only to its first result,
        // so the returned observable gets a single event.
        shoppingCartService.redeemGift(gift)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutGiftServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, @Nonnull CheckoutGiftServiceImpl parent) {
                        if (result.isSuccess()) {
                            // A valueless response signals success; the updated Cart from the
                            // service is not passed on.
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                        } else {
                            // Any failure maps to one fixed code and message, and the service's
                            // own errors are dropped.
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_WEEKLY_GIFTS_FAILED_UPDATE, "Failed to redeem the gift")));
                        }
                    }
                });

        return observable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift(Cart cart) {
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        // Same flow as redeeming, but clears the cart's gift through declineGift and reports
        // failure with its own message.
        shoppingCartService.declineGift()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutGiftServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, @Nonnull CheckoutGiftServiceImpl parent) {
                        if (result.isSuccess()) {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                        } else {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_WEEKLY_GIFTS_FAILED_UPDATE, "Failed to decline the gift")));
                        }
                    }
                });

        return observable;
    }

    /**
     * Called only when the fetch succeeded and the cart already has a gift; it looks up the cart's
     * coupon number in the fetched list.
     */
    private void validateCurrentGiftStillEligible(Cart cart, List<Gift> weeklyGifts, SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable) {
        // Find the cart's gift in the list of weekly gifts
        Gift redeemedGift = GiftUtil.findGiftWithCouponNumber(weeklyGifts, cart.giftCouponNumber());

        // Example: if the cart holds coupon C and the list lacks C, or marks C ineligible, the
        // gift is declined first; if C is present and eligible, the list is emitted unchanged.
        if (redeemedGift == null || !redeemedGift.isEligible()) {
            declineCurrentGiftAndNotify(weeklyGifts, observable);
        } else {
            // Otherwise, just return the list as if there wasn't any gift previously selected.
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(weeklyGifts));
        }
    }

    /**
     * Emits the fetched list only after the decline finishes, whether the cart's gift was reset or
     * the reset failed.
     */
    private void declineCurrentGiftAndNotify(List<Gift> weeklyGifts, SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable) {
        // We need to reset the gift the user currently has selected
        shoppingCartService.declineGift()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutGiftServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, @Nonnull CheckoutGiftServiceImpl parent) {
                        if (result.hasErrors()) {
                            // If we fail the decline the current gift, we continue as if we didn't try to decline it, so keep an error log and keep going
                            SCRATCHLogger.e(TAG, "Failed to reset the gift of the week to none");
                        }

                        // Emitted on both outcomes, so a failed decline never turns the fetch into
                        // an error.
                        observable.notifyEvent(new SCRATCHOperationResultResponse<>(weeklyGifts));
                    }
                });
    }

    private void getWeeklyGiftsWithValidParameters(Cart cart, SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable) {
        // Uses first() rather than firstOrNull() because the caller already rejected carts without
        // a first shipment or its begin date.
        Cart.Shipment firstShipment = SCRATCHCollectionUtils.first(cart.shipments());

        // Requests gifts for the cart's scope, customer and first shipment's scheduled begin date,
        // then handles only the first finish event of that request.
        httpFactory.getWeeklyGifts(cart.scopeId(), cart.customerId(), firstShipment.fulfillmentScheduledTimeBeginDate())
                .didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<Gift>>, CheckoutGiftServiceImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<Gift>> result, @Nonnull CheckoutGiftServiceImpl parent) {
                        // Three outcomes: success is forwarded or validated, a failure whose first
                        // error has code 404 becomes a successful empty list, and every other
                        // failure becomes FAILED_FETCH.
                        if (result.isSuccess()) {
                            // If the cart has a gift, we need to validate it
                            if (cart.hasGift()) {
                                // parent is the service instance handed to the callback; the cart
                                // and observable are captured from the enclosing call.
                                parent.validateCurrentGiftStillEligible(cart, result.getSuccessValue(), observable);
                            } else {
                                // The cart has no gift, so we just return the success value
                                observable.notifyEvent(result);
                            }
                        } else if (result.getErrors().get(0).getCode() == 404) {
                            // No gifts found, return an empty list of gifts
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new ArrayList<Gift>()));
                        } else {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_WEEKLY_GIFTS_FAILED_FETCH, "Failed to download the weekly gifts")));
                        }
                    }
                });
    }

    private void notifyMissingScopeIdError(SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable) {
        notifyError(ErrorConstants.CHECKOUT_WEEKLY_GIFTS_NO_SCOPE_ID, "The cart doesn't have a scope id", observable);
    }

    private void notifyMissingCustomerIdError(SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable) {
        notifyError(ErrorConstants.CHECKOUT_WEEKLY_GIFTS_NO_CUSTOMER_ID, "The cart doesn't have a customer id", observable);

    }

    private void notifyMissingFulfillmentDateError(SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable) {
        notifyError(ErrorConstants.CHECKOUT_WEEKLY_GIFTS_NO_FULFILLMENT_DATE, "The cart doesn't have a shipment fulfillment date", observable);
    }

    /**
     * Shared by the three validation errors; each wraps its code and message into a failed
     * response on the given observable.
     */
    private void notifyError(int code, String message, SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable) {
        observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(code, message)));

    }

}
