/*
 * Review section that reuses the store summary view data unchanged.
 */
package com.pelranex.presenter.review.viewdata;

import com.pelranex.controller.viewdata.StoreSummaryViewData;

public interface CheckoutReviewStoreViewData extends CheckoutReviewSectionViewData, StoreSummaryViewData {
}
