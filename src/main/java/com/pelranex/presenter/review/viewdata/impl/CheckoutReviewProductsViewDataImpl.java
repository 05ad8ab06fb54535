/*
 * Groups the per-product view data into the products section of the checkout review. It keeps the
 * list reference it receives and returns that same reference, so later changes the caller makes to
 * the list show through here.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.presenter.review.viewdata.CheckoutReviewProductViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewProductsViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class CheckoutReviewProductsViewDataImpl implements CheckoutReviewProductsViewData {

    private final List<CheckoutReviewProductViewData> productViewDataList;

    public CheckoutReviewProductsViewDataImpl(List<CheckoutReviewProductViewData> productViewDataList) {
        this.productViewDataList = productViewDataList;
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.PRODUCTS;
    }

    @Nonnull
    @Override
    public List<CheckoutReviewProductViewData> getProductViewDataList() {
        return productViewDataList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckoutReviewProductsViewDataImpl that = (CheckoutReviewProductsViewDataImpl) o;
        // List equality means the same size and equal elements in the same order, so a reordered
        // list is not equal.
        return Objects.equals(productViewDataList, that.productViewDataList);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the list in a one-element array, giving 31 plus the list's hash code.
        return Objects.hash(productViewDataList);
    }
}
