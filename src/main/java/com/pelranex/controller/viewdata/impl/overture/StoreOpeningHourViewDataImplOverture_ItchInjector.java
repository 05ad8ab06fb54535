/*
 * Injects the weekday adapter by passing it to the scope's injector for
 * StoreOpeningHourViewDataImpl, so fields the base class declares get filled; nothing is set here
 * directly.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourViewDataImpl;

public final class StoreOpeningHourViewDataImplOverture_ItchInjector extends ItchInjector<StoreOpeningHourViewDataImplOverture> {
    public StoreOpeningHourViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourViewDataImplOverture overture) {
        this.scope.getInjector(StoreOpeningHourViewDataImpl.class).inject(overture);
    }
}
