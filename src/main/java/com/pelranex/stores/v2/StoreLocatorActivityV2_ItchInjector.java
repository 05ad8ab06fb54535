/*
 * Fills a StoreLocatorActivityV2 through the scope's BaseActivity injector rather than the
 * store-locator base chain.
 */
package com.pelranex.stores.v2;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class StoreLocatorActivityV2_ItchInjector extends ItchInjector<StoreLocatorActivityV2> {

    public StoreLocatorActivityV2_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreLocatorActivityV2 instance) {
        // Only BaseActivity's members are injected, so this activity gets none of the
        // store-locator delegate fields.
        scope.getInjector(BaseActivity.class).inject(instance);
    }
}
