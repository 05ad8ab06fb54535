/*
 * Injects a LoyaltyCodeVerificationFragment by handing it to the scope's BaseFragment injector;
 * the fragment gets exactly what that injector sets and nothing else.
 */
package com.pelranex.loyalty;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class LoyaltyCodeVerificationFragment_ItchInjector extends ItchInjector<LoyaltyCodeVerificationFragment> {

    public LoyaltyCodeVerificationFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(LoyaltyCodeVerificationFragment component) {
        scope.getInjector(BaseFragment.class).inject(component);
    }
}
