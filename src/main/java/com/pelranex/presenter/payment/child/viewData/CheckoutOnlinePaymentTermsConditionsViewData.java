/*
 * Text for the terms and conditions notice: full text, link text and URL, all non-null.
 */
package com.pelranex.presenter.payment.child.viewData;

import javax.annotation.Nonnull;

public interface CheckoutOnlinePaymentTermsConditionsViewData {
    @Nonnull
    String getCompleteText();

    @Nonnull
    String getLinkText();

    @Nonnull
    String getUrl();
}
