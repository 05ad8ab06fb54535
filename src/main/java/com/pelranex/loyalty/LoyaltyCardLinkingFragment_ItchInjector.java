/*
 * Injects a LoyaltyCardLinkingFragment only by delegating to the scope's BaseFragment injector
 * with the same instance, so it gets no extra fields here.
 */
package com.pelranex.loyalty;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class LoyaltyCardLinkingFragment_ItchInjector extends ItchInjector<LoyaltyCardLinkingFragment> {

    public LoyaltyCardLinkingFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(LoyaltyCardLinkingFragment component) {
        scope.getInjector(BaseFragment.class).inject(component);
    }
}
