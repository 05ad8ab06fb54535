/*
 * Multi-select option that adds a payment type provider name to the display name and selected
 * flag, which its superclass handles.
 */
package com.pelranex.presenter.payment.child.impl;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.presenter.SimpleMultiSelectOptionViewDataImpl;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class PaymentMethodMultiSelectOptionViewDataImpl extends SimpleMultiSelectOptionViewDataImpl implements PaymentMethodMultiSelectOptionViewData {
    private final String paymentTypeProviderName;

    /**
     * Package-private, so only code in this package can create these options; every argument is
     * non-null under the class-level annotation.
     */
    PaymentMethodMultiSelectOptionViewDataImpl(String paymentTypeProviderName, String displayName, boolean isSelected) {
        super(displayName, isSelected);
        this.paymentTypeProviderName = paymentTypeProviderName;
    }

    @Override
    public String getPaymentTypeProviderName() {
        return paymentTypeProviderName;
    }
}
