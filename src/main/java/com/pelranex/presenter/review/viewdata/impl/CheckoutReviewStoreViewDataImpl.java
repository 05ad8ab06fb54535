/*
 * Reuses the store summary view data for the store section of the checkout review. The constructor
 * forwards the store and the show-distance flag to the parent, and the class adds only the section
 * type.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.controller.viewdata.impl.overture.StoreSummaryViewDataImplOverture;
import com.pelranex.model.Store;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;
import com.pelranex.presenter.review.viewdata.CheckoutReviewStoreViewData;

import javax.annotation.Nonnull;

public class CheckoutReviewStoreViewDataImpl extends StoreSummaryViewDataImplOverture implements CheckoutReviewStoreViewData {

    public CheckoutReviewStoreViewDataImpl(Store store, boolean showDistance) {
        super(store, showDistance);
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.STORE;
    }
}
