/*
 * Sets the single stringSource field of a StoreDetailsView from the scope's unqualified
 * LocalizedStringSource binding.
 */
package com.pelranex.stores;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class StoreDetailsView_ItchInjector extends ItchInjector<StoreDetailsView> {

    public StoreDetailsView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreDetailsView instance) {
        // An empty qualifier selects the default LocalizedStringSource binding, as the other store
        // injectors do.
        instance.stringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
