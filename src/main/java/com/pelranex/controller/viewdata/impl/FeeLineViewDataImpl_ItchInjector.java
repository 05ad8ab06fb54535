/*
 * Fills the currencyFormatter field of OrderDetailViewDataImpl.FeeLineViewDataImpl from the given
 * ItchScope, looked up by the CurrencyFormatter type with empty qualifiers.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CurrencyFormatter;

public final class FeeLineViewDataImpl_ItchInjector extends ItchInjector<OrderDetailViewDataImpl.FeeLineViewDataImpl> {
	public FeeLineViewDataImpl_ItchInjector(ItchScope scope) {
		super(scope);
	}

	@Override
	public void inject(OrderDetailViewDataImpl.FeeLineViewDataImpl component) {
		// Assigns the field directly, so it must stay visible from this package.
		component.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
	}
}
