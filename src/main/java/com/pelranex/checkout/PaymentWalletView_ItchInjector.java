/*
 * Assigns a PaymentWalletView's presenter, a CheckoutWalletPresenter looked up in the scope, and
 * sets nothing else; no injector for another type is called.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;

public final class PaymentWalletView_ItchInjector extends ItchInjector<PaymentWalletView> {
    public PaymentWalletView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PaymentWalletView inject) {
        inject.presenter = scope.get(ItchType.of(CheckoutWalletPresenter.class), ItchQualifierValues.empty());
    }
}
