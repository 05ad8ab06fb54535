/*
 * Injects a LoyaltyCardEditFragment only through the scope's BaseFragment injector, so the
 * fragment receives whatever that injector sets and nothing more.
 */
package com.pelranex.loyalty;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class LoyaltyCardEditFragment_ItchInjector extends ItchInjector<LoyaltyCardEditFragment> {

    public LoyaltyCardEditFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(LoyaltyCardEditFragment component) {
        scope.getInjector(BaseFragment.class).inject(component);
    }
}
