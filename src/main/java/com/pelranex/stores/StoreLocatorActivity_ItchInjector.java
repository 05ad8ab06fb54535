/*
 * Fills a StoreLocatorActivity through the scope's BaseStoreLocatorActivity injector, adding no
 * fields.
 */
package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class StoreLocatorActivity_ItchInjector extends ItchInjector<StoreLocatorActivity> {

    public StoreLocatorActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreLocatorActivity instance) {
        // That injector in turn passes the instance on to the BaseMultiScreenActivity injector.
        scope.getInjector(BaseStoreLocatorActivity.class).inject(instance);
    }
}
