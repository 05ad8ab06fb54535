/*
 * Sets no fields of its own and passes the whole EditAddressActivity to the injector that the same
 * scope holds for BaseActivity.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

/**
 * Fills the fields that EditAddressActivity declares, then those of BaseActivity through its injector.
 */
public final class EditAddressActivity_ItchInjector extends ItchInjector<EditAddressActivity> {
    public EditAddressActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(EditAddressActivity target) {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
