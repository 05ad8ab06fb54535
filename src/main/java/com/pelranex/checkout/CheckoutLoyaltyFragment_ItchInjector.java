/*
 * Injects a CheckoutLoyaltyFragment only through the BaseFragment injector; no field of its own is
 * set here.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class CheckoutLoyaltyFragment_ItchInjector extends ItchInjector<CheckoutLoyaltyFragment> {
    public CheckoutLoyaltyFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutLoyaltyFragment inject) {
        scope.getInjector(BaseFragment.class).inject(inject);
    }
}
