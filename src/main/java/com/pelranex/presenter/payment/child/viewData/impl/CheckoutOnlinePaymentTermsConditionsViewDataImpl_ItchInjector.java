/*
 * Supplies the localized string source to CheckoutOnlinePaymentTermsConditionsViewDataImpl from
 * the scope, by type with no qualifier; all three of its text fields are looked up through that
 * source.
 */
package com.pelranex.presenter.payment.child.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class CheckoutOnlinePaymentTermsConditionsViewDataImpl_ItchInjector extends ItchInjector<CheckoutOnlinePaymentTermsConditionsViewDataImpl> {
  public CheckoutOnlinePaymentTermsConditionsViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(CheckoutOnlinePaymentTermsConditionsViewDataImpl instance) {
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
