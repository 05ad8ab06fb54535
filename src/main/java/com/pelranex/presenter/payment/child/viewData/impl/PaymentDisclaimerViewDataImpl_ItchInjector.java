/*
 * Sets the localized string source of a PaymentDisclaimerViewDataImpl from the scope, by type with
 * no qualifier; its warning message and its modality lines are both read through it.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class PaymentDisclaimerViewDataImpl_ItchInjector extends ItchInjector<PaymentDisclaimerViewDataImpl> {
  public PaymentDisclaimerViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(PaymentDisclaimerViewDataImpl instance) {
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
