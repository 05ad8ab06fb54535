/*
 * Gives a ConfirmationActivity its CheckoutReceiptPresenter from the scope, then runs the
 * BaseActivity injector on it for the fields that come from the base type.
 */
package com.pelranex.checkout;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.presenter.receipt.CheckoutReceiptPresenter;

public final class ConfirmationActivity_ItchInjector extends ItchInjector<ConfirmationActivity> {
    public ConfirmationActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ConfirmationActivity inject) {
        inject.presenter = scope.get(ItchType.of(CheckoutReceiptPresenter.class), ItchQualifierValues.empty());
        // This runs after the presenter is assigned, in the same order as the other activity
        // injectors.
        scope.getInjector(BaseActivity.class).inject(inject);
    }
}
