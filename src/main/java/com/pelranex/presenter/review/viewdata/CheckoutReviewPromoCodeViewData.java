/*
 * Review section that is also a coupon view, adding no members.
 */
package com.pelranex.presenter.review.viewdata;

import com.pelranex.controller.viewdata.CouponViewData;

public interface CheckoutReviewPromoCodeViewData extends CheckoutReviewSectionViewData, CouponViewData {

}
