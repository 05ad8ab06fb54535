/*
 * Fills a PickAddressActivity with an AddressController and two Voila use cases, one for
 * navigation and one for transfer, from the scope. It then passes the activity to the BaseActivity
 * injector.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.AddressController;
import com.pelranex.usecase.voila.TransferToVoilaUseCase;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

public final class PickAddressActivity_ItchInjector extends ItchInjector<PickAddressActivity> {
    public PickAddressActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PickAddressActivity inject) {
        inject.addressController = scope.get(ItchType.of(AddressController.class), ItchQualifierValues.empty());
        // Navigation and transfer are separate types, each resolved by its own unqualified lookup;
        // the CheckoutActivity injector also requests TransferToVoilaUseCase.
        inject.voilaNavigationUseCase = scope.get(ItchType.of(VoilaNavigationUseCase.class), ItchQualifierValues.empty());
        inject.transferToVoilaUseCase = scope.get(ItchType.of(TransferToVoilaUseCase.class), ItchQualifierValues.empty());
        scope.getInjector(BaseActivity.class).inject(inject);
    }
}
