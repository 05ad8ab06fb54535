/*
 * Base type for review section view data; each section reports its nonnull type.
 */
package com.pelranex.presenter.review.viewdata;

import javax.annotation.Nonnull;

public interface CheckoutReviewSectionViewData {
    @Nonnull
    CheckoutReviewSectionType getSectionType();
}
