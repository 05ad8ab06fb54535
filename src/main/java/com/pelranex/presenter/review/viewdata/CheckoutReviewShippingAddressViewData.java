/*
 * Review section that reuses the checkout address summary view data and adds no members.
 */
package com.pelranex.presenter.review.viewdata;

import com.pelranex.presenter.checkout.address.viewdata.CheckoutAddressSummaryViewData;

public interface CheckoutReviewShippingAddressViewData extends CheckoutReviewSectionViewData, CheckoutAddressSummaryViewData {
}
