/*
 * Drives the checkout weekly-gift picker by watching the shopping cart, fetching the week's gifts
 * and asking the checkout service to redeem or decline one. Each change of the cart's scope id or
 * first-shipment begin date triggers a fetch, and the result is pushed into the gifts subject.
 * That subject is combined with the cart's gift coupon number, and each combined value redraws the
 * list and recomputes which entry is selected. The displayed list carries a "no gift" entry at
 * position 0, so view positions are one higher than gift-list positions.
 */
package com.pelranex.presenter.gift.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.gift.Gift;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.gift.viewData.GiftViewData;
import com.pelranex.presenter.gift.viewData.impl.GiftViewDataImpl;
import com.pelranex.presenter.gift.viewData.impl.NoGiftViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutWeeklyGiftPresenterImpl extends ChildPresenterImpl<CheckoutWeeklyGiftPresenter.Listener, CheckoutWeeklyGiftPresenter.Parent> implements CheckoutWeeklyGiftPresenter {

    /**
     * Offset between a position in the displayed list and the same gift's position in the fetched
     * list; it equals the number of synthetic entries placed before the gifts.
     */
    private static final int NUMBER_OF_ADDED_GIFTS_ABOVE = 1;
    /**
     * Marks that no selection is known; because it matches no displayed position, the next
     * selectGift call always passes the equality check.
     */
    private static final int UNDEFINED_INDEX = -1;
    // Index of the "no gift" entry shown above the weekly gifts
    private static final int NO_GIFT_INDEX = 0;

    /**
     * Holds the latest fetched gift list; hasGiftsAvailable and selectGift read its last value,
     * and the combined observer reacts to its changes.
     */
    private final SCRATCHBehaviorSubject<List<Gift>> gifts = SCRATCHObservables.behaviorSubject();

    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Position of the entry chosen on the cart in the displayed list, not in the gift list;
     * selectGift only reads it.
     */
    private int currentlySelectedGiftIndex = UNDEFINED_INDEX;

    public CheckoutWeeklyGiftPresenterImpl(CheckoutService checkoutService, ShoppingCartService shoppingCartService, LocalizedStringSource localizedStringSource, SCRATCHDispatchQueue dispatchQueue) {
        super(dispatchQueue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(CheckoutWeeklyGiftPresenter.Listener listener) {
        super.attachListener(listener);

        // Refetches whenever the cart's scope id or first-shipment begin date changes;
        // distinctUntilChanged on that pair filters out other cart updates.
        safeObserve(
                getUpdateGiftsOfTheWeekObservable(),
                new SafeListenerCallbackWithWeakParent<SCRATCHPair<String, SCRATCHOptional<String>>, CheckoutWeeklyGiftPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHPair<String, SCRATCHOptional<String>> result, @Nonnull CheckoutWeeklyGiftPresenterImpl parent) {
                        parent.fetchWeeklyGiftsAndUpdateUi();
                    }
                }, this
        );

        // Combines the gift list with the cart's gift coupon number so the selection is recomputed
        // when either changes; each source is compared only to its own previous value.
        SCRATCHObservableCombineLatest.Builder combineBuilder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<List<Gift>> giftsTypedValue = combineBuilder.addObservable(this.gifts.distinctUntilChanged());
        final SCRATCHObservableCombineLatest.TypedValue<Integer> couponNumberTypedValue = combineBuilder.addObservable(this.shoppingCartService.shoppingCart().map(new SCRATCHFunction<Cart, Integer>() {
            @Override
            public Integer apply(Cart cart) {
                return cart.giftCouponNumber();
            }
        }).distinctUntilChanged());

        safeObserve(combineBuilder.build(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutWeeklyGiftPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Object[] result, @Nonnull CheckoutWeeklyGiftPresenterImpl parent) {
                final List<Gift> giftList = giftsTypedValue.getFromArray(result);
                final Integer giftCouponNumber = couponNumberTypedValue.getFromArray(result);

                if (SCRATCHCollectionUtils.isNullOrEmpty(giftList)) {
                    // Reset the index if this list is empty.
                    currentlySelectedGiftIndex = UNDEFINED_INDEX;
                }

                // parent() can return null, so availability is reported only when a parent is
                // present.
                CheckoutWeeklyGiftPresenter.Parent parentListener = parent();
                if (parentListener != null) {
                    parentListener.onGiftsAvailabilityChange(SCRATCHCollectionUtils.isNotEmpty(giftList));
                }

                updateUi(giftList, giftCouponNumber);
            }
        }, this);
    }

    private SCRATCHObservable<SCRATCHPair<String, SCRATCHOptional<String>>> getUpdateGiftsOfTheWeekObservable() {
        return this.shoppingCartService.shoppingCart().map(mapStoreNumberAndFulfillmentBeginDate()).distinctUntilChanged();
    }

    /**
     * Reduces a cart to its scope id plus the begin date of its first shipment. The date is
     * wrapped as empty when the cart has no shipment or the date is null, so carts with equal
     * pairs count as unchanged.
     */
    private SCRATCHFunction<Cart, SCRATCHPair<String, SCRATCHOptional<String>>> mapStoreNumberAndFulfillmentBeginDate() {
        return new SCRATCHFunction<Cart, SCRATCHPair<String, SCRATCHOptional<String>>>() {
            @Override
            public SCRATCHPair<String, SCRATCHOptional<String>> apply(Cart cart) {
                Cart.Shipment shipment = SCRATCHCollectionUtils.firstOrNull(cart.shipments());
                String fulfillmentBeginDate = (shipment != null) ? shipment.fulfillmentScheduledTimeBeginDate() : null;
                return new SCRATCHPair<>(cart.scopeId(), SCRATCHOptional.ofNullable(fulfillmentBeginDate));
            }
        };
    }

    @Override
    public void selectGift(int giftIndex) {
        // Choosing the entry already marked as selected sends no request. The index is not updated
        // here; it changes only when a new gift list or coupon number reaches updateSelectedGift,
        // or when it is reset on failure.
        if (currentlySelectedGiftIndex != giftIndex) {
            if (isNoGiftIndex(giftIndex)) {
                declineWeeklyGift();
            } else {
                // Maps the displayed position back to the gift list, so position 2 redeems the
                // gift at list index 1.
                redeemWeeklyGift(gifts.getLastResult().get(giftIndex-NUMBER_OF_ADDED_GIFTS_ABOVE));
            }
        }
    }

    @Override
    public boolean hasGiftsAvailable() {
        // Reads the subject's last value, so the result reflects the most recent fetch, including
        // the empty list pushed after a failure.
        return SCRATCHCollectionUtils.isNotEmpty(gifts.getLastResult());
    }

    @Override
    public void retry() {
        // Runs the same fetch as a cart change and reuses its success and error handling.
        fetchWeeklyGiftsAndUpdateUi();
    }

    /**
     * Takes only the first result of the weekly-gift request. On success the list goes into the
     * subject and the combined observer redraws the view. On failure the parent hears that no
     * gifts are available, the list is replaced with an empty one, the selection is reset and the
     * view shows the fetch error.
     */
    private void fetchWeeklyGiftsAndUpdateUi() {
        safeObserve(
                checkoutService.getWeeklyGifts().first(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<Gift>>, CheckoutWeeklyGiftPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull CheckoutWeeklyGiftPresenter.Listener listener, @Nonnull SCRATCHOperationResult<List<Gift>> result, @Nonnull CheckoutWeeklyGiftPresenterImpl parent) {
                        if (result.isSuccess()) {
                            gifts.notifyEvent(result.getSuccessValue());
                        } else {
                            CheckoutWeeklyGiftPresenter.Parent parentListener = parent();
                            if (parentListener != null) {
                                parentListener.onGiftsAvailabilityChange(false);
                            }
                            gifts.notifyEvent(Collections.<Gift>emptyList());
                            currentlySelectedGiftIndex = UNDEFINED_INDEX;
                            notifyFetchError();
                        }
                    }
                }, this
        );
    }

    private void notifyFetchError() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.displayError(localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_ERROR_FETCH));
        }
    }

    private void updateUi(List<Gift> weeklyGifts, int giftCouponNumber) {
        // Sized for the gifts plus the leading no-gift entry, which is added first so that each
        // gift sits one position after its list index.
        List<GiftViewData> giftViewDataList = new ArrayList<>(weeklyGifts.size() + NUMBER_OF_ADDED_GIFTS_ABOVE);

        giftViewDataList.add(new NoGiftViewDataImpl());

        for (Gift gift : weeklyGifts) {
            giftViewDataList.add(new GiftViewDataImpl(gift));
        }

        Listener listener = strongListener();
        if (listener != null) {

            listener.displayWeeklyGifts(giftViewDataList);
        }

        // Runs after the list is shown, so the selection index given to the listener refers to the
        // entries just displayed.
        updateSelectedGift(weeklyGifts, giftCouponNumber);
    }

    /**
     * Starts at the no-gift position and moves to the first gift whose coupon number equals the
     * cart's. For gifts with coupons 11 and 42 and a cart coupon of 42, the loop stops at i = 1
     * and the index becomes 2. No match, or an empty list, leaves the index at 0.
     */
    private void updateSelectedGift(List<Gift> weeklyGifts, int giftCouponNumber) {
        currentlySelectedGiftIndex = NO_GIFT_INDEX;

        if (SCRATCHCollectionUtils.isNotEmpty(weeklyGifts)) {
            for (int i = 0; i < weeklyGifts.size(); i++) {
                Gift gift = weeklyGifts.get(i);
                if (gift.couponNumber() == giftCouponNumber) {
                    currentlySelectedGiftIndex = i + NUMBER_OF_ADDED_GIFTS_ABOVE;
                    break;
                }
            }
        }

        Listener listener = strongListener();
        if (listener != null) {

            listener.selectGift(currentlySelectedGiftIndex);
        }
    }

    /**
     * Only a failed redemption is reported, as an apology message to the parent; a success
     * produces no callback here.
     */
    private void redeemWeeklyGift(Gift gift) {
        safeObserve(
                checkoutService.redeemWeeklyGift(gift).first(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutWeeklyGiftPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull CheckoutWeeklyGiftPresenter.Listener listener, @Nonnull SCRATCHOperationResult<Void> result, @Nonnull CheckoutWeeklyGiftPresenterImpl parent) {
                        if (!result.isSuccess()) {
                            String apologyMessage = localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_FAILED_UPDATE);

                            CheckoutWeeklyGiftPresenter.Parent parentListener = parent();
                            if (parentListener != null) {
                                parentListener.onFailedToRedeemWeeklyGift(apologyMessage);
                            }
                        }
                    }
                },
                this
        );
    }

    /**
     * When declining fails, the same apology goes through the same parent callback as a failed
     * redemption.
     */
    private void declineWeeklyGift() {
        safeObserve(
                checkoutService.declineWeeklyGift().first(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutWeeklyGiftPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull CheckoutWeeklyGiftPresenter.Listener listener, @Nonnull SCRATCHOperationResult<Void> result, @Nonnull CheckoutWeeklyGiftPresenterImpl parent) {
                        if (!result.isSuccess()) {
                            String apologyMessage = localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_FAILED_UPDATE);

                            CheckoutWeeklyGiftPresenter.Parent parentListener = parent();
                            if (parentListener != null) {
                                parentListener.onFailedToRedeemWeeklyGift(apologyMessage);
                            }
                        }
                    }
                },
                this
        );
    }

    private boolean isNoGiftIndex(int index) {
        return index == NO_GIFT_INDEX;
    }


}
