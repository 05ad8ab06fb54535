/*
 * Supplies the removed-item view data with its currency formatter. inject looks up the
 * CurrencyFormatter bound in the given scope with empty qualifiers and writes it straight into the
 * target's package-private field, which is why both classes sit in this package.
 */
package com.pelranex.presenter.productavailability.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;

@SuppressWarnings("unchecked")
public final class CheckoutProductsAvailabilityItemRemovedViewDataImpl_ItchInjector extends ItchInjector<CheckoutProductsAvailabilityItemRemovedViewDataImpl> {
    public CheckoutProductsAvailabilityItemRemovedViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutProductsAvailabilityItemRemovedViewDataImpl target) {
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    }
}
