/*
 * Stores the loyalty number string it is given, unchanged, and returns it as the text of the
 * air-miles section of the checkout review, paired with a fixed image key. Equality and hashing
 * combine the number with that image key. Since the key is the same constant on every instance,
 * two instances are equal exactly when their numbers are equal or both null.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.review.viewdata.CheckoutReviewLoyaltyViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionType;

import java.util.Objects;

import javax.annotation.Nonnull;

public class CheckoutReviewLoyaltyViewDataImpl extends InjectableViewData implements CheckoutReviewLoyaltyViewData {

    private final String formattedAirMilesNumber;
    /**
     * Each instance gets the same constant here, and the field never changes afterwards.
     */
    private final LocalImageKey image = LocalImageKey.CHECKOUT_FIRST_CREDIT_CARD_PAYMENT;

    public CheckoutReviewLoyaltyViewDataImpl(String airMilesNumber) {
        this.formattedAirMilesNumber = airMilesNumber;
    }

    @Nonnull
    @Override
    public String getText() {
        return formattedAirMilesNumber;
    }

    @Nonnull
    @Override
    public CheckoutReviewSectionType getSectionType() {
        return CheckoutReviewSectionType.AIR_MILES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckoutReviewLoyaltyViewDataImpl that = (CheckoutReviewLoyaltyViewDataImpl) o;
        return Objects.equals(formattedAirMilesNumber, that.formattedAirMilesNumber) &&
                image == that.image;
    }

    @Override
    public int hashCode() {
        return Objects.hash(formattedAirMilesNumber, image);
    }
}
