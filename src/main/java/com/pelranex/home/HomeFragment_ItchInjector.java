/*
 * Injects a HomeFragment by passing the same instance to the scope's BaseFragment injector; it
 * sets no fields of its own.
 */
package com.pelranex.home;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class HomeFragment_ItchInjector extends ItchInjector<HomeFragment> {

    public HomeFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(HomeFragment component) {
        scope.getInjector(BaseFragment.class).inject(component);
    }
}
