/*
 * Extends a shopping-list product view data with a substitution option name for the checkout
 * review. The constructor copies the given product view data through the parent's constructor,
 * passing that view data's own item count. It then adds the name, which
 * getSubstitutionOptionDisplayName returns unchanged.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData;

import javax.annotation.Nonnull;

public class CheckoutReviewProductViewDataImpl extends ShoppingListItemProductViewDataImpl implements CheckoutReviewProductViewData {
    private final String substitutionOptionDisplayName;

    public CheckoutReviewProductViewDataImpl(ShoppingListItemProductViewDataImpl shoppingListItemProductViewData, String substitutionOptionDisplayName) {
        super(shoppingListItemProductViewData, shoppingListItemProductViewData.getItemCount());
        this.substitutionOptionDisplayName = substitutionOptionDisplayName;
    }

    @Nonnull
    @Override
    public String getSubstitutionOptionDisplayName() {
        return substitutionOptionDisplayName;
    }
}
