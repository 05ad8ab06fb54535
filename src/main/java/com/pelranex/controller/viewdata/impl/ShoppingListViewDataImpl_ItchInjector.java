/*
 * Sets the single transient LocalizedStringSource of a ShoppingListViewDataImpl from the
 * ItchScope, looked up by class with empty qualifiers.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ShoppingListViewDataImpl_ItchInjector extends ItchInjector<com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl> {
    public ShoppingListViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl item) {
        item.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
