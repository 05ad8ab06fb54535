/*
 * Injects a ShippingAddressView by passing it to the AddressView injector, the same path the
 * BillingAddressView injector takes.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class ShippingAddressView_ItchInjector extends ItchInjector<ShippingAddressView> {
    public ShippingAddressView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShippingAddressView inject) {
        scope.getInjector(AddressView.class).inject(inject);
    }
}
