/*
 * Review section that carries a single nonnull text.
 */
package com.pelranex.presenter.review.viewdata;

import javax.annotation.Nonnull;

public interface CheckoutReviewLoyaltyViewData extends CheckoutReviewSectionViewData {
    @Nonnull
    String getText();
}
