/*
 * Supplies the summary view data with both of its services. inject fills currencyFormatter and
 * then localizedStringSource, each resolved from the scope by type with empty qualifiers, and
 * assigns them to the target's package-private fields. The constructor reads both fields, so both
 * must be set before it runs.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;

@SuppressWarnings("unchecked")
public final class CheckoutProductsAvailabilityViewDataImpl_ItchInjector extends ItchInjector<CheckoutProductsAvailabilityViewDataImpl> {
    public CheckoutProductsAvailabilityViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutProductsAvailabilityViewDataImpl target) {
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
