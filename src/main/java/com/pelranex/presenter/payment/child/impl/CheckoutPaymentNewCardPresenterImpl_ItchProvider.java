/*
 * Builds a new card presenter on each get call. It passes the dispatch queue found in the scope
 * under the UiComponent qualifier, then the localized string source and the analytics service,
 * both looked up without a qualifier.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.AnalyticsService;

/**
 * Generated code. Do not modify !
 */
public final class CheckoutPaymentNewCardPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentNewCardPresenterImpl> {
    @Override
    public CheckoutPaymentNewCardPresenterImpl get() {
        // Argument order must match the constructor: queue, string source, analytics service.
        return new CheckoutPaymentNewCardPresenterImpl(
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
        );
    }

}
