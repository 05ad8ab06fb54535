/*
 * Fills the opening-time adapter's three transient fields from the scope, each looked up by type
 * with no qualifier. getTimeRange dereferences all three, so this must run before it. It must run
 * again after an instance is deserialized, because those fields are transient.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;

public final class StoreOpeningTimeViewDataImplOverture_ItchInjector extends ItchInjector<StoreOpeningTimeViewDataImplOverture> {
    public StoreOpeningTimeViewDataImplOverture_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreOpeningTimeViewDataImplOverture instance) {
        instance.dateFormatter = this.scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        instance.applicationContext = this.scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
        instance.localizedStringSource = this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
