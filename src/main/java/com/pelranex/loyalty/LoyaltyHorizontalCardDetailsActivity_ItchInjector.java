/*
 * Injects a LoyaltyHorizontalCardDetailsActivity through the LoyaltyCardDetailsActivity injector,
 * which in turn calls the BaseActivity injector, so both steps apply to this instance.
 */
package com.pelranex.loyalty;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class LoyaltyHorizontalCardDetailsActivity_ItchInjector extends ItchInjector<LoyaltyHorizontalCardDetailsActivity> {

    public LoyaltyHorizontalCardDetailsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(LoyaltyHorizontalCardDetailsActivity component) {
        scope.getInjector(LoyaltyCardDetailsActivity.class).inject(component);
    }
}
