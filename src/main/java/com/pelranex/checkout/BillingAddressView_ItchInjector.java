/*
 * Injects a BillingAddressView by passing it to the scope's AddressView injector, so it gets
 * exactly the fields an AddressView gets.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class BillingAddressView_ItchInjector extends ItchInjector<BillingAddressView> {
    public BillingAddressView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BillingAddressView inject) {
        scope.getInjector(AddressView.class).inject(inject);
    }
}
