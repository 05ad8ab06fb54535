/*
 * Adds no injections of its own: it takes the scope's injector for BaseFragmentContainerActivity
 * and passes the activity to it, so only the base class's fields are filled.
 */
package com.pelranex.preferencecenter;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

public final class PreferenceCenterActivity_ItchInjector extends ItchInjector<PreferenceCenterActivity> {

    public PreferenceCenterActivity_ItchInjector(final ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final PreferenceCenterActivity instance) {
        // The raw injector type lets this subclass instance be passed to the base class's
        // injector.
        ItchInjector superInjector = this.scope.getInjector(BaseFragmentContainerActivity.class);
        superInjector.inject(instance);
    }
}
