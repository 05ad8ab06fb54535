/*
 * Supplies the dependency-injection scope with new AddressControllerImpl instances built from the
 * address book service, localized strings and the area use-case bridge.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.service.AddressBookService;

public final class AddressControllerImpl_ItchProvider extends ItchNewInstanceProvider<AddressControllerImpl> {

    @Override
    public AddressControllerImpl get() {
        // Arguments follow the constructor's order, each resolved by type with an empty qualifier;
        // every call creates a new controller.
        return new AddressControllerImpl(scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()));
    }
}
