/*
 * Fills the three transient collaborators of a CheckoutReceiptViewDataImpl from the scope, each
 * looked up by type with no qualifier. It must run before that object's constructor body reads
 * them. It can assign the fields directly because they are package-private and it shares their
 * package.
 */
package com.pelranex.presenter.receipt.viewData.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;

public final class CheckoutReceiptViewDataImpl_ItchInjector extends ItchInjector<CheckoutReceiptViewDataImpl> {
  public CheckoutReceiptViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(CheckoutReceiptViewDataImpl instance) {
    instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    instance.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
  }
}
