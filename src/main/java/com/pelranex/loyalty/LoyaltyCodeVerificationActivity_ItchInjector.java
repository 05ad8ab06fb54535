/*
 * Injects a LoyaltyCodeVerificationActivity by delegating to the scope's
 * BaseFragmentContainerActivity injector with the same instance; this class resolves nothing from
 * the scope directly.
 */
package com.pelranex.loyalty;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

public final class LoyaltyCodeVerificationActivity_ItchInjector extends ItchInjector<LoyaltyCodeVerificationActivity> {

    public LoyaltyCodeVerificationActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(LoyaltyCodeVerificationActivity component) {
        scope.getInjector(BaseFragmentContainerActivity.class).inject(component);
    }
}
