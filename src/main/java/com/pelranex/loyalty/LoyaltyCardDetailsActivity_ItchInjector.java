/*
 * Injects a LoyaltyCardDetailsActivity by handing the same instance to the scope's BaseActivity
 * injector and setting no fields itself. The horizontal card details injector delegates to this
 * one.
 */
package com.pelranex.loyalty;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class LoyaltyCardDetailsActivity_ItchInjector extends ItchInjector<LoyaltyCardDetailsActivity> {

    public LoyaltyCardDetailsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(LoyaltyCardDetailsActivity component) {
        scope.getInjector(BaseActivity.class).inject(component);
    }
}
