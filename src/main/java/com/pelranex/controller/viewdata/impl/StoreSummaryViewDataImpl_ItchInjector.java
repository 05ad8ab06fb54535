/*
 * Itch injector that sets both transient services of a StoreSummaryViewDataImpl,
 * localizedStringSource and configurationService, from its scope with no qualifiers; the localized
 * getters fail until this has run.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.config.ConfigurationService;

@SuppressWarnings({"unchecked", "rawtypes"}) public final class StoreSummaryViewDataImpl_ItchInjector extends ItchInjector<StoreSummaryViewDataImpl> {
  public StoreSummaryViewDataImpl_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override public void inject(StoreSummaryViewDataImpl item) {
    item.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    item.configurationService = scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
  }
}
