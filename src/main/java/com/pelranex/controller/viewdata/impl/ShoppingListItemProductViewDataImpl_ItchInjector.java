/*
 * Fills the five transient collaborator fields of a ShoppingListItemProductViewDataImpl from an
 * ItchScope, looking each one up by its class with empty qualifiers. It must run on every
 * instance, including copies made by the copy constructor, before currency formatting or full-name
 * building is used, because neither constructor sets these fields.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CurrencyFormatter;

public final class ShoppingListItemProductViewDataImpl_ItchInjector extends ItchInjector<com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl> {
    public ShoppingListItemProductViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl item) {
        item.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        item.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        item.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        item.keyValueStorage = scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty());
        item.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
    }
}
