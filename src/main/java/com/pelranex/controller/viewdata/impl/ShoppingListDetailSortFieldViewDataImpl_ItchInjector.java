/*
 * Assigns the localizedStringSource field of a ShoppingListDetailSortFieldViewDataImpl from an
 * ItchScope by class with empty qualifier values; it must run before getDisplayName, which reads
 * that field on each call.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ShoppingListDetailSortFieldViewDataImpl_ItchInjector extends ItchInjector<ShoppingListDetailSortFieldViewDataImpl> {
	public ShoppingListDetailSortFieldViewDataImpl_ItchInjector(final ItchScope scope) {
		super(scope);
	}

	@Override 
	@SuppressWarnings("all")
	public void inject(final ShoppingListDetailSortFieldViewDataImpl t) {
		t.localizedStringSource = (com.dralanor.circumflex.LocalizedStringSource) scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
	}
}
