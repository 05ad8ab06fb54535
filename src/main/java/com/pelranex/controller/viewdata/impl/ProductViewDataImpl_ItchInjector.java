/*
 * Fills the five transient service fields of a ProductViewDataImpl from an ItchScope, looking each
 * up by its class with empty qualifier values and casting the result. It must run on each new
 * instance before isInPromotion or the service getters are used, since the constructor leaves
 * those fields null.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

public final class ProductViewDataImpl_ItchInjector extends ItchInjector<ProductViewDataImpl> {
	public ProductViewDataImpl_ItchInjector(final ItchScope scope) {
		super(scope);
	}

	@Override 
	@SuppressWarnings("all")
	public void inject(final ProductViewDataImpl t) {
		// The target fields are package-private, which lets this injector in the same package
		// assign them directly.
		t.currencyFormatter = (com.pelranex.service.CurrencyFormatter) scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
		t.localizedStringSource = (com.dralanor.circumflex.LocalizedStringSource) scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
		t.configurationService = (com.pelranex.config.ConfigurationService) scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
		t.dateFormatter = (com.pelranex.service.DateFormatter) scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
		t.validityPeriodService = (com.pelranex.service.ValidityPeriodService) scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty());
	}
}
