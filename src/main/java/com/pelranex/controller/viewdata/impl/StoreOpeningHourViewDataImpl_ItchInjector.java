/*
 * Itch injector that sets the localizedStringSource field of a StoreOpeningHourViewDataImpl from
 * its scope with no qualifier; getDay needs it.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

@SuppressWarnings({"unchecked", "rawtypes"}) public final class StoreOpeningHourViewDataImpl_ItchInjector extends ItchInjector<StoreOpeningHourViewDataImpl> {
  public StoreOpeningHourViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override public void inject(StoreOpeningHourViewDataImpl item) {
    item.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
