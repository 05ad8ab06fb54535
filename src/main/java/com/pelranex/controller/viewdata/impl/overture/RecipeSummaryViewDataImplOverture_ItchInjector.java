/*
 * Fills RecipeSummaryViewDataImplOverture's string source from an Itch scope, looking up
 * LocalizedStringSource with no qualifier.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class RecipeSummaryViewDataImplOverture_ItchInjector extends ItchInjector<RecipeSummaryViewDataImplOverture> {
	public RecipeSummaryViewDataImplOverture_ItchInjector(ItchScope scope) {
		super(scope);
	}


	@Override
	public void inject(RecipeSummaryViewDataImplOverture instance) {
		// Writes the package-private field directly, so this class must stay in the same package
		// as the view data.
		instance.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
	}
}
