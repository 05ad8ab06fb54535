/*
 * Fills a PaymentActivity with its CheckoutPaymentPresenter and ShoppingListController, both
 * looked up by type with empty qualifier values, then runs the BaseActivity injector.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.payment.CheckoutPaymentPresenter;

public final class PaymentActivity_ItchInjector extends ItchInjector<PaymentActivity> {
    public PaymentActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PaymentActivity inject) {
        inject.presenter = scope.get(ItchType.of(CheckoutPaymentPresenter.class), ItchQualifierValues.empty());
        inject.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        // The base fields come last, so this class's own fields are already set when the
        // BaseActivity injector runs.
        scope.getInjector(BaseActivity.class).inject(inject);
    }
}
