/*
 * Generic review section made of a nonnull title and text.
 */
package com.pelranex.presenter.review.viewdata;

import javax.annotation.Nonnull;

public interface CheckoutReviewTextOnlyViewData extends CheckoutReviewSectionViewData {
    @Nonnull
    String getTitle();

    @Nonnull
    String getText();
}
