/*
 * Product row used inside the products section; it is not a section itself, and it adds a
 * substitution option display name.
 */
package com.pelranex.presenter.review.viewdata;

import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;

import javax.annotation.Nonnull;

public interface CheckoutReviewProductViewData extends ShoppingListItemProductViewData {
    @Nonnull
    String getSubstitutionOptionDisplayName();
}
