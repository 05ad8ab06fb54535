/*
 * Adds no injections of its own: it looks up the scope's injector for BaseFragment and runs it on
 * this fragment, so only the base class's fields are filled.
 */
package com.pelranex.preferencecenter;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class PreferenceCenterFragment_ItchInjector extends ItchInjector<PreferenceCenterFragment> {

    public PreferenceCenterFragment_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final PreferenceCenterFragment instance) {
        ItchInjector superInjector = this.scope.getInjector(BaseFragment.class);
        superInjector.inject(instance);
    }
}
