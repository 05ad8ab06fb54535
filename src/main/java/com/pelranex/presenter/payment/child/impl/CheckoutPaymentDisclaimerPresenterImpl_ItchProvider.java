/*
 * Builds a new disclaimer presenter each time get is called. It passes the presenter the dispatch
 * queue that the scope holds under the UiComponent qualifier, which is its single constructor
 * argument and the only lookup made.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;

/**
 * Generated code. Do not modify !
 */
public final class CheckoutPaymentDisclaimerPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentDisclaimerPresenterImpl> {
    @Override
    public CheckoutPaymentDisclaimerPresenterImpl get() {
        return new CheckoutPaymentDisclaimerPresenterImpl(
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }

}
