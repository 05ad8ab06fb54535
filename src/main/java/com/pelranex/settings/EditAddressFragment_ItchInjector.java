/*
 * Assigns the fragment's lookup controller, address controller and transfer use case from the
 * scope, each by type without qualifiers. It then lets BaseFragment's injector fill the inherited
 * fields.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseFragment;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.AddressController;
import com.pelranex.usecase.voila.TransferToVoilaUseCase;

/**
 * Fills the fields that EditAddressFragment declares, then those of BaseFragment through its injector.
 */
public final class EditAddressFragment_ItchInjector extends ItchInjector<EditAddressFragment> {
    public EditAddressFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(EditAddressFragment target) {
        // These are direct field writes, so all three fields must stay non-private and visible
        // from this package.
        target.lookUpController = scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty());
        target.addressController = scope.get(ItchType.of(AddressController.class), ItchQualifierValues.empty());
        target.transferToVoilaUseCase = scope.get(ItchType.of(TransferToVoilaUseCase.class), ItchQualifierValues.empty());
        // Runs last, after the fragment's own dependencies are in place.
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
