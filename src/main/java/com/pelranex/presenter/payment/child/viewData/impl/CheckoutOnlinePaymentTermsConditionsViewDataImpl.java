/*
 * Terms and conditions text resolved once from localized strings: the full sentence, its link text
 * and the URL, each returned unchanged by its getter.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentTermsConditionsViewData;

import javax.annotation.Nonnull;

public class CheckoutOnlinePaymentTermsConditionsViewDataImpl extends InjectableViewData implements CheckoutOnlinePaymentTermsConditionsViewData {
    transient LocalizedStringSource localizedStringSource;

    /**
     * These initializers run in order after the InjectableViewData constructor and need
     * localizedStringSource already set; that field has no initializer, so a value assigned during
     * the superclass constructor stays.
     */
    private final String completeText = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TERMS_AND_CONDITIONS);
    private final String linkText = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TERMS_AND_CONDITIONS_UNDERLINE);
    private final String url = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_TERMS_AND_CONDITIONS_URL);

    @Override
    @Nonnull
    public String getCompleteText() {
        return completeText;
    }

    @Override
    @Nonnull
    public String getLinkText() {
        return linkText;
    }

    @Override
    @Nonnull
    public String getUrl() {
        return url;
    }
}
