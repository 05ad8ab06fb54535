/*
 * Fills a StoreLocatorActivityDelegateTablet by passing it to the scope's
 * StoreLocatorActivityDelegate injector, so it receives only the delegate's six fields.
 */
package com.pelranex.stores;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class StoreLocatorActivityDelegateTablet_ItchInjector extends ItchInjector<StoreLocatorActivityDelegateTablet> {

    public StoreLocatorActivityDelegateTablet_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreLocatorActivityDelegateTablet instance) {
        // The tablet delegate declares nothing of its own for injection here.
        scope.getInjector(StoreLocatorActivityDelegate.class).inject(instance);
    }
}
