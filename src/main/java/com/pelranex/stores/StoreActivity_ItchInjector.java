/*
 * Fills a StoreActivity through the scope's BaseActivity injector, giving it only BaseActivity's
 * dependencies.
 */
package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class StoreActivity_ItchInjector extends ItchInjector<StoreActivity> {

    public StoreActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreActivity instance) {
        // All assignment happens in the base injector; none happens here.
        scope.getInjector(BaseActivity.class).inject(instance);
    }
}
