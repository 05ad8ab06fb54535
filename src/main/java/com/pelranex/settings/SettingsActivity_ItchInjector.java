/*
 * Injection for SettingsActivity. It fills no fields of its own, so inject passes the whole target
 * to the scope's injector for BaseFragmentContainerActivity.
 */
package com.pelranex.settings;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

/**
 * Fills the fields that SettingsActivity declares, then those of BaseFragmentContainerActivity through its injector.
 */
public final class SettingsActivity_ItchInjector extends ItchInjector<SettingsActivity> {
    public SettingsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(SettingsActivity target) {
        scope.getInjector(BaseFragmentContainerActivity.class).inject(target);
    }
}
