/*
 * Multi-select option view data that also carries the name of its payment type provider; the
 * returned values are non-null by default.
 */
package com.pelranex.presenter.payment.child.impl;

import com.pelranex.presenter.MultiSelectOptionViewData;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
public interface PaymentMethodMultiSelectOptionViewData extends MultiSelectOptionViewData {
    String getPaymentTypeProviderName();
}
