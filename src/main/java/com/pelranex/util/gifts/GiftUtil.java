/*
 * Finds the first gift in a list whose coupon number equals the given number, returning null for a
 * null or empty list or when none matches.
 */
package com.pelranex.util.gifts;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.model.gift.Gift;

import java.util.List;

import javax.annotation.Nullable;

public class GiftUtil {

    @Nullable
    public static Gift findGiftWithCouponNumber(@Nullable List<Gift> gifts, int couponNumber) {
        if (SCRATCHCollectionUtils.isNullOrEmpty(gifts)) return null;

        for (Gift giftCoupon : gifts) {
            if (giftCoupon.couponNumber() == couponNumber) return giftCoupon;
        }

        return null;
    }
}
