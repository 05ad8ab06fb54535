/*
 * Supplies the price-changed view data with its currency formatter. inject resolves
 * CurrencyFormatter from the scope with empty qualifiers and assigns it to the target's
 * package-private field, which this same-package class can reach directly.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;

@SuppressWarnings("unchecked")
public final class CheckoutProductsAvailabilityPriceChangedViewDataImpl_ItchInjector extends ItchInjector<CheckoutProductsAvailabilityPriceChangedViewDataImpl> {
    public CheckoutProductsAvailabilityPriceChangedViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutProductsAvailabilityPriceChangedViewDataImpl target) {
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    }
}
