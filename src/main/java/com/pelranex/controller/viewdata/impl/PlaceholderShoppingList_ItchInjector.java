/*
 * Itch injector for PlaceholderShoppingList; inject leaves the instance untouched, as the class
 * declares no fields for it to fill.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class PlaceholderShoppingList_ItchInjector extends ItchInjector<PlaceholderShoppingList> {

    public PlaceholderShoppingList_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final PlaceholderShoppingList instance) {
    }
}
