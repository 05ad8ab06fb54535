/*
 * Declares the weekly-gift operations at checkout for a given cart: fetching the available gifts,
 * redeeming one and declining, each reported through an observable operation result.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;
import com.pelranex.model.gift.Gift;

import java.util.List;

public interface CheckoutGiftService {

    SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts(Cart cart);

    SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(Cart cart, Gift gift);

    SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift(Cart cart);
}
