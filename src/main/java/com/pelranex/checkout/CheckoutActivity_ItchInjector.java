/*
 * Fills a CheckoutActivity's presenter, shopping-list controller and Voila transfer use case from
 * the scope. It then lets the BaseActivity injector fill the fields that come from the base type.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.checkout.CheckoutSummaryPresenter;
import com.pelranex.usecase.voila.TransferToVoilaUseCase;

public final class CheckoutActivity_ItchInjector extends ItchInjector<CheckoutActivity> {
    public CheckoutActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(CheckoutActivity inject) {
        // Each lookup is keyed on the type alone, with empty qualifier values.
        inject.presenter = scope.get(ItchType.of(CheckoutSummaryPresenter.class), ItchQualifierValues.empty());
        inject.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        inject.transferToVoilaUseCase = scope.get(ItchType.of(TransferToVoilaUseCase.class), ItchQualifierValues.empty());
        // The BaseActivity injector runs last, after this class's own fields are set, which is the
        // order every activity injector shown here follows.
        scope.getInjector(BaseActivity.class).inject(inject);
    }
}
