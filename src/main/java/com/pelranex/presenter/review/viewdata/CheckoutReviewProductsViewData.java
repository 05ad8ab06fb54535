/*
 * Review section holding the nonnull list of product rows shown at review.
 */
package com.pelranex.presenter.review.viewdata;

import java.util.List;

import javax.annotation.Nonnull;

public interface CheckoutReviewProductsViewData extends CheckoutReviewSectionViewData {
    @Nonnull
    List<CheckoutReviewProductViewData> getProductViewDataList();
}
