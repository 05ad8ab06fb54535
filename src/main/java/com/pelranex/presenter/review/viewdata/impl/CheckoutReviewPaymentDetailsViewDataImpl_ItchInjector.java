/*
 * Supplies the payment-details view data with its LocalizedStringSource. inject fetches the
 * unqualified binding from the scope and writes it into the package-private field that the view
 * data's constructor reads for every label.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class CheckoutReviewPaymentDetailsViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewPaymentDetailsViewDataImpl> {
    public CheckoutReviewPaymentDetailsViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    public void inject(CheckoutReviewPaymentDetailsViewDataImpl instance) {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
