/*
 * Kinds of section the checkout review screen can show, one per constant.
 */
package com.pelranex.presenter.review.viewdata;

public enum CheckoutReviewSectionType {
    PERSONAL_INFORMATION,
    SHIPPING_ADDRESS,
    STORE,
    TIME_SLOT,
    PAYMENT_DETAILS,
    AIR_MILES,
    PROMO_CODE,
    PRODUCTS,
    ORDER_COMMENT
}
