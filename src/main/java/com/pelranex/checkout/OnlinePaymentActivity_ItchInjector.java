/*
 * Fills an OnlinePaymentActivity with a CheckoutOnlinePaymentPresenter and a
 * ShoppingListController from the scope, then hands it to the BaseActivity injector.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.onlinepayment.CheckoutOnlinePaymentPresenter;

public final class OnlinePaymentActivity_ItchInjector extends ItchInjector<OnlinePaymentActivity> {
    public OnlinePaymentActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OnlinePaymentActivity inject) {
        inject.presenter = scope.get(ItchType.of(CheckoutOnlinePaymentPresenter.class), ItchQualifierValues.empty());
        // This is the same ShoppingListController key that the checkout, payment and review
        // activity injectors use.
        inject.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseActivity.class).inject(inject);
    }
}
