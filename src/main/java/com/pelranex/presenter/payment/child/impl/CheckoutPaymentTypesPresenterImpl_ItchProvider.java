/*
 * Builds a new payment types presenter on each get call from three scope lookups. The checkout
 * service and the localized string source are looked up without a qualifier, and the dispatch
 * queue under the UiComponent qualifier.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;

/**
 * Generated code. Do not modify !
 */
public final class CheckoutPaymentTypesPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentTypesPresenterImpl> {
    @Override
    public CheckoutPaymentTypesPresenterImpl get() {
        // Arguments follow the package-private constructor's order of service, queue and string
        // source; this provider is in the same package, so it can call that constructor.
        return new CheckoutPaymentTypesPresenterImpl(
            scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }

}
