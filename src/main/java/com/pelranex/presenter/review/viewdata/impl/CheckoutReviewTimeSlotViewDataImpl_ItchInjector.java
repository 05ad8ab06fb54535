/*
 * Fills the three injected fields of a CheckoutReviewTimeSlotViewDataImpl from the scope given at
 * construction. Each field is looked up by its class with an empty qualifier and cast to the
 * field's type. inject only assigns, so the instance must already exist, and the fields are
 * reached by direct access, so they cannot be private.
 */
package com.pelranex.presenter.review.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class CheckoutReviewTimeSlotViewDataImpl_ItchInjector extends ItchInjector<CheckoutReviewTimeSlotViewDataImpl> {
  public CheckoutReviewTimeSlotViewDataImpl_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final CheckoutReviewTimeSlotViewDataImpl instance) {
    instance.dateFormatter = (com.pelranex.service.DateFormatter) scope.get(ItchType.of(com.pelranex.service.DateFormatter.class), ItchQualifierValues.empty());
    instance.localizedStringSource = (com.dralanor.circumflex.LocalizedStringSource) scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty());
    instance.applicationContext = (com.pelranex.context.iga.ApplicationContext) scope.get(ItchType.of(com.pelranex.context.iga.ApplicationContext.class), ItchQualifierValues.empty());
  }
}
