/*
 * Assigns the five transient services of an OrderViewDataImpl from an ItchScope, looking each up
 * by type with empty qualifiers and writing the package-private fields directly.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;

public final class OrderViewDataImpl_ItchInjector extends ItchInjector<OrderViewDataImpl> {
  public OrderViewDataImpl_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final OrderViewDataImpl instance) {
    // Every service the getters use must be set here, because the class assigns none of them
    // itself.
    instance.currencyFormatter = scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty());
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    instance.dateFormatter = scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
    instance.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
    // The bridge stored here is the one getOrderDetailViewData later passes to each new
    // OrderDetailViewDataImpl.
    instance.voilaAreaUseCaseBridge = scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty());
  }
}
