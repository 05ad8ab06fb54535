/*
 * Fills a ShoppingListDetailsActivity by passing it to the scope's BaseFragmentContainerActivity
 * injector, so it receives only what that base type declares.
 */
package com.pelranex.shoppinglist.list;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

public final class ShoppingListDetailsActivity_ItchInjector extends ItchInjector<ShoppingListDetailsActivity> {

    public ShoppingListDetailsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailsActivity instance) {
        // All injection is delegated to the base injector; no field of the activity itself is
        // assigned here.
        scope.getInjector(BaseFragmentContainerActivity.class).inject(instance);
    }
}
