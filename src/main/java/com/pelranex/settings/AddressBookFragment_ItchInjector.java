/*
 * Sets the fragment's address controller and navigation use case from the scope, each looked up by
 * type without qualifiers. It then passes the target to BaseFragment's injector for the inherited
 * fields.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseFragment;
import com.pelranex.controller.AddressController;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

/**
 * Fills the fields that AddressBookFragment declares, then those of BaseFragment through its injector.
 */
public final class AddressBookFragment_ItchInjector extends ItchInjector<AddressBookFragment> {
    public AddressBookFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AddressBookFragment target) {
        // These are direct field writes, so both fields must stay non-private and visible from
        // this package.
        target.addressController = scope.get(ItchType.of(AddressController.class), ItchQualifierValues.empty());
        target.voilaNavigationUseCase = scope.get(ItchType.of(VoilaNavigationUseCase.class), ItchQualifierValues.empty());
        // The base injector runs after the fragment's own fields are set.
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
