/*
 * PaymentOptionView's injector sets no field and calls no other injector, so inject leaves the
 * view as it was.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class PaymentOptionView_ItchInjector extends ItchInjector<PaymentOptionView> {
    public PaymentOptionView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PaymentOptionView inject) {
    }
}
