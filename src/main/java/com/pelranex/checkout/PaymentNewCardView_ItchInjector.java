/*
 * Resolves four dependencies of a PaymentNewCardView from the scope: its new-card presenter, a
 * SCRATCHCalendar, a CrashReportingService and a LocalizedStringSource. No other type's injector
 * is called, so only these four fields are set.
 */
package com.pelranex.checkout;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.service.CrashReportingService;

public final class PaymentNewCardView_ItchInjector extends ItchInjector<PaymentNewCardView> {
    public PaymentNewCardView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PaymentNewCardView inject) {
        inject.presenter = scope.get(ItchType.of(CheckoutPaymentNewCardPresenter.class), ItchQualifierValues.empty());
        // Like the presenter lookup, each lookup here is keyed by type alone with an empty
        // qualifier set.
        inject.calendar = scope.get(ItchType.of(SCRATCHCalendar.class), ItchQualifierValues.empty());
        inject.crashReportingService = scope.get(ItchType.of(CrashReportingService.class), ItchQualifierValues.empty());
        inject.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
