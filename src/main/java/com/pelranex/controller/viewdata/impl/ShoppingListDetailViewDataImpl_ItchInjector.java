/*
 * Fills the transient dependencies of a ShoppingListDetailViewDataImpl from an Itch scope. inject
 * looks up each of five collaborators by its class with an empty qualifier and assigns it directly
 * to the target's package-visible field.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.config.ConfigurationService;
import com.pelranex.service.CurrencyFormatter;

public final class ShoppingListDetailViewDataImpl_ItchInjector extends ItchInjector<ShoppingListDetailViewDataImpl> {

    public ShoppingListDetailViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailViewDataImpl target) {
        target.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        target.keyValueStorage = scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty());
        target.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        // Replaces the bridge the constructor stored, so after injection the scope's instance is
        // the one used.
        target.voilaAreaUseCaseBridge = scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty());
    }

}
