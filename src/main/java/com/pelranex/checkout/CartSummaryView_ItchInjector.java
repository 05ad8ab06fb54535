/*
 * Sets a CartSummaryView's localizedStringSource from the scope; unlike the address views, it
 * resolves the field itself instead of handing the view to another type's injector.
 */
package com.pelranex.checkout;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class CartSummaryView_ItchInjector extends ItchInjector<CartSummaryView> {
    public CartSummaryView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CartSummaryView inject) {
        // This uses the same unqualified LocalizedStringSource key that the AddressView injector
        // uses.
        inject.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
