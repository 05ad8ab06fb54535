/*
 * Injects the hour-exception adapter by handing it to the scope's injector for
 * StoreOpeningHourExceptionViewDataImpl, so fields the base class declares get filled; this
 * subclass adds no injected fields of its own.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.controller.viewdata.impl.StoreOpeningHourExceptionViewDataImpl;

public final class StoreOpeningHourExceptionViewDataImplOverture_ItchInjector extends ItchInjector<StoreOpeningHourExceptionViewDataImplOverture> {
    public StoreOpeningHourExceptionViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningHourExceptionViewDataImplOverture instance) {
        this.scope.getInjector(StoreOpeningHourExceptionViewDataImpl.class).inject(instance);
    }
}
