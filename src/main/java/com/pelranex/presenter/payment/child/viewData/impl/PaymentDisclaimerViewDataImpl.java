/*
 * Payment disclaimer content taken from localized strings: one warning message and four modality
 * lines in a fixed order.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.payment.child.viewData.PaymentDisclaimerViewData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PaymentDisclaimerViewDataImpl extends InjectableViewData implements PaymentDisclaimerViewData {
    LocalizedStringSource localizedStringSource;

    /**
     * Like the constructor body, this initializer needs localizedStringSource set once the
     * InjectableViewData constructor returns; field initializers run before the body, so the list
     * below already exists when the body fills it.
     */
    private final String warningMessage = localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_WARNING_MESSAGE);

    private final List<String> modalities = new ArrayList<>();

    public PaymentDisclaimerViewDataImpl() {
        // Added in order 1 to 4, so modalities() lists them at indexes 0 to 3.
        modalities.add(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_MODALITY_1));
        modalities.add(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_MODALITY_2));
        modalities.add(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_MODALITY_3));
        modalities.add(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_DISCLAIMER_MODALITY_4));
    }

    @Override
    @Nonnull
    public String warningMessage() {
        return warningMessage;
    }

    @Nonnull
    @Override
    public List<String> modalities() {
        // Returns the list held by this object, not a copy, so changes a caller makes show up in
        // later calls.
        return modalities;
    }
}
