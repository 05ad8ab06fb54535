/*
 * Injector for AddressBookActivity that sets no fields at this level. It hands the whole target to
 * the injector that the scope holds for BaseFragmentContainerActivity.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

/**
 * Fills the fields that AddressBookActivity declares, then those of BaseFragmentContainerActivity through its injector.
 */
public final class AddressBookActivity_ItchInjector extends ItchInjector<AddressBookActivity> {
    public AddressBookActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AddressBookActivity target) {
        scope.getInjector(BaseFragmentContainerActivity.class).inject(target);
    }
}
