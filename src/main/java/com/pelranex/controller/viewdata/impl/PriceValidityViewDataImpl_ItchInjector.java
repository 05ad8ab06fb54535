/*
 * Fills the three transient collaborators of a PriceValidityViewDataImpl from an ItchScope, each
 * looked up by its class with empty qualifiers and assigned straight to the package-visible field.
 * It must run on an instance before its date or store text is built, since those methods call the
 * injected LocalizedStringSource, DateFormatter and LanguageProvider directly.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.LanguageProvider;
import com.pelranex.service.DateFormatter;

public final class PriceValidityViewDataImpl_ItchInjector extends ItchInjector<PriceValidityViewDataImpl> {

    public PriceValidityViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final PriceValidityViewDataImpl instance) {
        {
            instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        }
        {
            instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        }
        {
            instance.languageProvider = scope.get(ItchType.of(LanguageProvider.class), ItchQualifierValues.empty());
        }
    }
}
