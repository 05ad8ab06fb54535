/*
 * Itch injector that fills the dateFormatter field of a StoreOpeningHourExceptionViewDataImpl with
 * the unqualified DateFormatter from its scope; that class's date methods need this injection to
 * have run first.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.DateFormatter;

@SuppressWarnings({"unchecked", "rawtypes"}) public final class StoreOpeningHourExceptionViewDataImpl_ItchInjector extends ItchInjector<StoreOpeningHourExceptionViewDataImpl> {
  public StoreOpeningHourExceptionViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override public void inject(StoreOpeningHourExceptionViewDataImpl item) {
    item.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
  }
}
