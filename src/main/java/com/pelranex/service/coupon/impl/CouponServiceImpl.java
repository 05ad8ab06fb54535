/*
 * Applies and removes coupons on a shopping cart through an HTTP factory and reports each outcome
 * on a fresh observable. Applying runs as a chain of asynchronous steps: look up the coupon, strip
 * the coupons already in the cart one at a time, apply the new code, then read the applied
 * coupon's state from the returned cart and turn it into a success or a typed error with a
 * localized message. Each step of these chains handles only the first finish event of the previous
 * one and passes the service to its callback as a weakly held parent. Coupon states are lowercased
 * before being compared.
 */
package com.pelranex.service.coupon.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.coupon.CouponHttpFactory;
import com.pelranex.api.coupon.GetCouponResponse;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.util.coupon.CouponUtils;

import java.util.Collections;

public class CouponServiceImpl implements CouponService {
    /**
     * Log tag used by every message this class writes.
     */
    private static final String TAG = CouponServiceImpl.class.getCanonicalName();

    /**
     * Coupon states reported by the server; incoming states are lowercased before comparison, so
     * these constants must stay lowercase to match.
     */
    private static final String COUPON_VALID_STATE = "ok";
    private static final String INVALID_COUPON = "invalidcoupon";
    private static final String CAMPAIGN_NOT_FOUND = "campaignnotfound";
    private static final String CAMPAIGN_NOT_LIVE = "campaignnotlive";
    private static final String GLOBAL_MAXIMUM_USED = "globalmaximumused";
    private static final String EXPIRED = "expired";
    private static final String VALID_COUPON_CANNOT_APPLY = "validcouponcannotapply";

    private final CouponHttpFactory httpFactory;
    /**
     * Supplies the user-facing message attached to every SCRATCHError this class builds.
     */
    private final LocalizedStringSource localizedStringSource;

    public CouponServiceImpl(CouponHttpFactory httpFactory, LocalizedStringSource localizedStringSource) {
        this.httpFactory = httpFactory;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart.Coupon>> getCoupon(String couponCode) {
        // A successful lookup becomes a coupon built by CouponUtils, while a failed lookup is
        // mapped to null rather than to an error result.
        return httpFactory.getCoupon(couponCode).didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<GetCouponResponse>, SCRATCHOperationResult<Cart.Coupon>>() {
            @Override
            public SCRATCHOperationResult<Cart.Coupon> apply(SCRATCHOperationResult<GetCouponResponse> input) {
                if (input.isSuccess()) {
                    return new SCRATCHOperationResultResponse<>(CouponUtils.makeCouponFromCouponResponse(input.getSuccessValue()));
                } else {
                    return null;
                }
            }
        });
    }

    @Override
    public SCRATCHObservable<CouponOperationResult> applyCoupon(final String couponCode, final Cart cart) {
        // Created per call and returned at once; the callbacks below notify it later with one
        // result from whichever branch ends the flow.
        final SCRATCHObservableImpl<CouponOperationResult> observable = new SCRATCHObservableImpl<>(true);
        if (hasMissingParameters(couponCode, cart)) {
            return observable;
        }

        SCRATCHLogger.i(TAG, "Cleaning up coupons from cart before applying coupon " + couponCode);
        // Only the first finish event of the lookup is handled, and the service is handed to the
        // callback as its parent.
        httpFactory.getCoupon(couponCode).didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<GetCouponResponse>, CouponServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<GetCouponResponse> couponResponse, CouponServiceImpl parent) {
                // A failed lookup or an empty success value ends the flow with COUPON_NOT_FOUND
                // and the generic apply message, leaving the caller's cart untouched.
                if (couponResponse.isSuccess() && couponResponse.getSuccessValue() != null) {
                    GetCouponResponse fetchedCoupon = couponResponse.getSuccessValue();
                    final Cart.Coupon coupon = CouponUtils.makeCouponFromCouponResponse(fetchedCoupon);
                    String couponState = fetchedCoupon.couponState().toLowerCase();
                    // Only the invalidcoupon state stops the flow before the cart is changed; any
                    // other state, even expired, goes on to cleanup and apply, and is judged
                    // afterwards by validateCouponState from the cart the server returns.
                    if (!couponState.equals(INVALID_COUPON)) {
                        removeExistingCouponsAndApplyNewCoupon(parent, cart, coupon, observable);
                    } else {
                        // With state invalidcoupon, getLocalizedMessage picks the not-found
                        // message with the code as its argument.
                        notifyCouponNotFound(couponCode, observable, cart, couponState);
                    }
                } else {
                    observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_COUPON_NOT_FOUND, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON))));
                }
            }
        });

        return observable;
    }

    /**
     * Empties the cart of coupons first, then applies the looked-up coupon to the cart that
     * cleanup produced, so the request uses that cart's customer id and name.
     */
    private void removeExistingCouponsAndApplyNewCoupon(CouponServiceImpl parent, final Cart cart, final Cart.Coupon coupon, final SCRATCHObservableImpl<CouponOperationResult> observable) {
        removeExistingCoupons(cart).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<CouponOperationResult, CouponServiceImpl>(parent) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, CouponOperationResult couponOperationResult, CouponServiceImpl parent) {
                if (couponOperationResult.isSuccess()) {
                    // The code sent is the looked-up coupon's code trimmed, not the caller's
                    // input; validateCouponState later searches the returned cart by this same
                    // string.
                    final String couponCode = coupon.couponCode().trim();
                    final Cart cart = couponOperationResult.getCart();
                    SCRATCHLogger.i(TAG, "Applying coupon " + coupon + " (customerId: " + cart.customerId() + "; cartName: " + cart.name() + ")");

                    parent.httpFactory.applyCoupon(cart.customerId(), cart.name(), couponCode).didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CouponServiceImpl>(parent) {
                        @Override
                        protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, CouponServiceImpl parent) {
                            if (cartSCRATCHOperationResult.isSuccess()) {
                                // The looked-up coupon's display text is passed along so it can be
                                // copied onto the coupon found in the server's cart.
                                parent.validateCouponState(cartSCRATCHOperationResult, couponCode, coupon.displayText(), observable);
                            } else {
                                // Built with the error-only constructor, so this failure carries a
                                // null cart.
                                observable.notifyEvent(new CouponOperationResultImpl(new SCRATCHError(ErrorConstants.COUPON_SERVICE_UNKNOWN_ERROR, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON))));
                            }
                        }
                    });
                } else {
                    SCRATCHLogger.w(TAG, "Error cleaning up coupons.");
                    // A failed removal result carries the cart it was given, so the caller gets
                    // the cart as it stood when cleanup stopped.
                    observable.notifyEvent(new CouponOperationResultImpl(couponOperationResult.getCart(), new SCRATCHError(ErrorConstants.COUPON_SERVICE_UNKNOWN_ERROR, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON))));
                }
            }
        });
    }

    /**
     * Returns false for valid input; a null code or cart throws IllegalArgumentException, and when
     * both are null the message names the cart because the cart is checked first.
     */
    private boolean hasMissingParameters(String couponCode, Cart cart) {
        if (couponCode == null || cart == null) {
            String messageToLog = cart == null ? "Cart can't be null" : "CouponCode can't be null";
            throw new IllegalArgumentException(messageToLog);
        }
        return false;
    }

    @Override
    public SCRATCHObservable<CouponOperationResult> removeCoupon(String couponCode, final Cart cart) {
        final SCRATCHObservableImpl<CouponOperationResult> observable = new SCRATCHObservableImpl<>(true);
        if (hasMissingParameters(couponCode, cart)) {
            return observable;
        }

        SCRATCHLogger.i(TAG, "Removing coupon " + couponCode + " (customerId: " + cart.customerId() + "; cartName: " + cart.name() + ")");
        // The code is trimmed before sending; success yields the cart the server returned, failure
        // yields the caller's cart with UNKNOWN_ERROR and the remove message.
        httpFactory.removeCoupon(cart.customerId(), cart.name(), couponCode.trim()).didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CouponServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, CouponServiceImpl parent) {
                if (cartSCRATCHOperationResult.isSuccess()) {
                    observable.notifyEvent(new CouponOperationResultImpl(cartSCRATCHOperationResult.getSuccessValue()));
                } else {
                    observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_UNKNOWN_ERROR, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_REMOVE_COUPON))));
                }
            }
        });

        return observable;
    }

    /**
     * Removes coupons one at a time by recursion: remove the first coupon, then call itself on the
     * cart the server returned, until a cart has a null or empty coupon list, which is emitted as
     * success. Example: coupons [A, B], removing A gives [B], removing B gives [], and success
     * with the empty cart is passed back up through both levels. The recursion ends only when a
     * returned cart has no coupons.
     */
    private SCRATCHObservable<CouponOperationResult> removeFirstCouponIfNeeded(final Cart cart) {
        final SCRATCHObservableImpl<CouponOperationResult> observable = new SCRATCHObservableImpl<>(true);
        if (cart.coupons() != null && cart.coupons().size() > 0) {
            SCRATCHLogger.i(TAG, "Cart has " + cart.coupons().size() + " coupons. Removing the first one");
            removeCoupon(cart.coupons().get(0).couponCode(), cart).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<CouponOperationResult, CouponServiceImpl>(this) {
                @Override
                protected void onEvent(SCRATCHObservable.Token token, final CouponOperationResult couponOperationResult, final CouponServiceImpl parent) {
                    if (couponOperationResult.isSuccess()) {
                        // Recursing on the returned cart rather than the original lets each level
                        // see the server's updated coupon list.
                        parent.removeFirstCouponIfNeeded(couponOperationResult.getCart()).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<CouponOperationResult, CouponServiceImpl>(parent) {
                            @Override
                            protected void onEvent(SCRATCHObservable.Token token, CouponOperationResult couponOperationResult, CouponServiceImpl parent) {
                                if (couponOperationResult.isSuccess()) {
                                    observable.notifyEvent(couponOperationResult);
                                } else {
                                    // A failure deeper in the recursion is passed up with its cart
                                    // and error unchanged, copied into a new result.
                                    observable.notifyEvent(new CouponOperationResultImpl(couponOperationResult.getCart(), couponOperationResult.getError()));
                                }
                            }
                        });
                    } else {
                        // removeCoupon only emits CouponOperationResultImpl, whose failures always
                        // hold an error, so getError is not null here.
                        SCRATCHLogger.e(TAG, couponOperationResult.getError().getMessage());
                        observable.notifyEvent(couponOperationResult);
                    }
                }
            });
        } else {
            SCRATCHLogger.i(TAG, "Cart has no coupons. Coupon can be applied.");
            // With nothing to remove, the cart is emitted at once and applyCoupon continues with
            // it unchanged.
            observable.notifyEvent(new CouponOperationResultImpl(cart));
        }
        return observable;
    }

    private SCRATCHObservable<CouponOperationResult> removeExistingCoupons(final Cart cart) {
        return removeFirstCouponIfNeeded(cart);
    }

    /**
     * Finds the applied coupon in the server's cart by the trimmed code, copies the display text
     * onto it, then maps its lowercased state: ok gives success with the cart, known failure
     * states give their own error codes, any other non-empty state gives UNKNOWN_ERROR, and a null
     * or empty state is reported as missing from the cart. Example: state Expired becomes expired
     * and yields COUPON_EXPIRED with the expired message naming the code.
     */
    private void validateCouponState(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, String couponCode, String displayText, SCRATCHObservableImpl<CouponOperationResult> observable) {
        Cart cart = cartSCRATCHOperationResult.getSuccessValue();
        Cart.Coupon coupon = CouponUtils.getCoupon(cart, couponCode);
        ((CartImpl.CouponImpl) coupon).setDisplayText(displayText);
        if (!SCRATCHStringUtils.isNullOrEmpty(coupon.couponState())) {
            String couponState = coupon.couponState().toLowerCase();
            if (couponState.equals(COUPON_VALID_STATE)) {
                SCRATCHLogger.i(TAG, "Coupon state is Ok");
                observable.notifyEvent(new CouponOperationResultImpl(cart));
            } else if (couponState.equals(EXPIRED)) {
                notifyCouponHasExpired(couponCode, observable, cart, couponState);
            } else if (isCouponNotFoundState(couponState)) {
                notifyCouponNotFound(couponCode, observable, cart, couponState);
            } else if (couponState.equals(GLOBAL_MAXIMUM_USED)) {
                notifyCouponReachedMaximumUse(couponCode, observable, cart, couponState);
            } else if (couponState.equals(VALID_COUPON_CANNOT_APPLY)) {
                notifyCouponCannotApply(couponCode, observable, cart, couponState);
            } else {
                // Unrecognized states match no branch in getLocalizedMessage, so the generic apply
                // message is used.
                notifyCouponUnknownError(couponCode, observable, cart, couponState);
            }
        } else {
            notifyCouponNotFoundInCart(couponCode, observable, cart);
        }
    }

    private void notifyCouponNotFoundInCart(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart) {
        SCRATCHLogger.w(TAG, "Coupon can't be found inside shopping cart");
        // Passing a null state makes getLocalizedMessage return the generic apply message.
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_UNKNOWN_ERROR, getLocalizedMessage(null, couponCode))));
    }

    /**
     * Each notify helper logs, then emits a failure that keeps the server's cart alongside the
     * error code for its state.
     */
    private void notifyCouponUnknownError(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.w(TAG, "Unrecognized coupon state");
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_UNKNOWN_ERROR, getLocalizedMessage(couponState, couponCode))));
    }

    private void notifyCouponCannotApply(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Coupon " + couponCode + " is valid, but couldn't be applied");
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_VALID_CANNOT_APPLY, getLocalizedMessage(couponState, couponCode))));
    }

    private void notifyCouponReachedMaximumUse(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Promotion code " + couponCode + " has already been used");
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_GLOBAL_MAXIMUM_USED, getLocalizedMessage(couponState, couponCode))));
    }

    private void notifyCouponNotFound(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Promotion not found for coupon " + couponCode);
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_COUPON_NOT_FOUND, getLocalizedMessage(couponState, couponCode))));
    }

    private void notifyCouponHasExpired(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Coupon " + couponCode + " is expired");
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(ErrorConstants.COUPON_SERVICE_COUPON_EXPIRED, getLocalizedMessage(couponState, couponCode))));
    }

    /**
     * Three states count as not found; validateCouponState and getLocalizedMessage share this
     * check, so the error code and its message stay paired.
     */
    private boolean isCouponNotFoundState(String couponState) {
        return couponState.equals(INVALID_COUPON) || couponState.equals(CAMPAIGN_NOT_LIVE) || couponState.equals(CAMPAIGN_NOT_FOUND);
    }

    /**
     * Expired, not-found and maximum-used messages take the coupon code as their single argument,
     * the cannot-apply message takes none, and a null, empty or unrecognized state falls back to
     * the generic apply message.
     */
    private String getLocalizedMessage(String couponState, String couponCode) {
        if (!SCRATCHStringUtils.isNullOrEmpty(couponState)) {
            if (couponState.equals(EXPIRED)) {
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_EXPIRED, Collections.singletonList(couponCode));
            } else if (isCouponNotFoundState(couponState)) {
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_NOT_FOUND, Collections.singletonList(couponCode));
            } else if (couponState.equals(GLOBAL_MAXIMUM_USED)) {
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_ALREADY_USED, Collections.singletonList(couponCode));
            } else if (couponState.equals(VALID_COUPON_CANNOT_APPLY)) {
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_CANNOT_APPLY);
            }
        }
        return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON);
    }
}
