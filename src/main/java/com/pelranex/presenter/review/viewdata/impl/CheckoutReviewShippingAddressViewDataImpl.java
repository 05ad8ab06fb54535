/*
 * Reuses the checkout address summary for the shipping-address section of the checkout review. The
 * constructor forwards the address, optional title, optional toggle text and edit flag unchanged
 * to the parent, and the class adds only the section type.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.model.Address;
import com.pelranex.presenter.checkout.address.viewdata.impl.CheckoutAddressSummaryViewDataImpl;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewShippingAddressViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutReviewShippingAddressViewDataImpl extends CheckoutAddressSummaryViewDataImpl implements CheckoutReviewShippingAddressViewData {
    public CheckoutReviewShippingAddressViewDataImpl(@Nonnull Address address, @Nullable String title, @Nullable String toggleText, @Nonnull Boolean needsEdit) {
        super(address, title, toggleText, needsEdit);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.SHIPPING_ADDRESS;
    }
}
