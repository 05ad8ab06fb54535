/*
 * Review section carrying the customer's name, phone line and email line as three nonnull strings.
 */
package com.pelranex.presenter.review.viewdata;

import javax.annotation.Nonnull;

public interface CheckoutReviewPersonalInfoViewData extends CheckoutReviewSectionViewData {

    @Nonnull
    String getFullName();

    @Nonnull
    String getPhoneLine();

    @Nonnull
    String getEmailLine();

}
