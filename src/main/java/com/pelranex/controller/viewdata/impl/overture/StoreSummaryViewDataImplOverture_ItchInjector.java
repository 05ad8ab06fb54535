/*
 * Fills a StoreSummaryViewDataImplOverture from an injection scope: its subscription manager and
 * store bridge are looked up by type with no qualifier, and the parent class's injector then fills
 * the inherited fields.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.controller.viewdata.impl.StoreSummaryViewDataImpl;

public final class StoreSummaryViewDataImplOverture_ItchInjector extends ItchInjector<StoreSummaryViewDataImplOverture> {
  public StoreSummaryViewDataImplOverture_ItchInjector(final ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(final StoreSummaryViewDataImplOverture instance) {
    instance.subscriptionManager = scope.get(ItchType.of(SCRATCHSubscriptionManager.class), ItchQualifierValues.empty());

    instance.storeRepositoryBackBridge = scope.get(ItchType.of(StoreRepositoryBackBridge.class), ItchQualifierValues.empty());
    // Passing the same instance to the StoreSummaryViewDataImpl injector fills the fields declared
    // in the parent class as well.
    scope.getInjector(StoreSummaryViewDataImpl.class).inject(instance);
  }
}
