/*
 * Disclaimer content made of a non-null warning message and a non-null list of modality strings.
 */
package com.pelranex.presenter.payment.child.viewData;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface PaymentDisclaimerViewData extends Serializable {
    @Nonnull
    String warningMessage();
    @Nonnull
    List<String> modalities();
}
