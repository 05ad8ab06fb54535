/*
 * Fills the five transient service fields of an OrderDetailViewDataImpl from an ItchScope. It
 * writes the package-private fields directly, which is possible because it lives in the same
 * package.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.store.StoreService;

public final class OrderDetailViewDataImpl_ItchInjector extends ItchInjector<OrderDetailViewDataImpl> {
  public OrderDetailViewDataImpl_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final OrderDetailViewDataImpl instance) {
    // Each lookup uses the field's declared type with ItchQualifierValues.empty(), so the scope
    // returns its instance for that type with no qualifier. The getters depend on these fields,
    // and the class never sets them itself.
    instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    instance.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    instance.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
    instance.storeService = scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty());
  }
}
