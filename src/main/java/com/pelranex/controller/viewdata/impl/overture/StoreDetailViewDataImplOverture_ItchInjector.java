/*
 * Injector for the store detail adapter that sets nothing: its inject body is empty, so instances
 * receive no fields from the scope.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class StoreDetailViewDataImplOverture_ItchInjector extends ItchInjector<StoreDetailViewDataImplOverture> {
    public StoreDetailViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreDetailViewDataImplOverture instance) {
    }
}
