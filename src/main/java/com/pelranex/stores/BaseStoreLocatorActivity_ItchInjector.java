/*
 * Fills a BaseStoreLocatorActivity through the scope's BaseMultiScreenActivity injector, which
 * other store-locator injectors in turn reach through this one.
 */
package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.multiscreen.BaseMultiScreenActivity;

public final class BaseStoreLocatorActivity_ItchInjector extends ItchInjector<BaseStoreLocatorActivity> {

    public BaseStoreLocatorActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseStoreLocatorActivity instance) {
        // StoreLocatorActivity's injector delegates here, so this call also serves that subclass.
        scope.getInjector(BaseMultiScreenActivity.class).inject(instance);
    }
}
