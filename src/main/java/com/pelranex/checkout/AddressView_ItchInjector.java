/*
 * Sets an AddressView's localizedStringSource from the scope given at construction; the
 * BillingAddressView and ShippingAddressView injectors hand their views to this one.
 */
package com.pelranex.checkout;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class AddressView_ItchInjector extends ItchInjector<AddressView> {
    public AddressView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AddressView inject) {
        // The lookup is keyed on LocalizedStringSource with an empty set of qualifier values.
        inject.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
