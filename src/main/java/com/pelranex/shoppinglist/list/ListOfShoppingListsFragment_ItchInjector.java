/*
 * Fills a ListOfShoppingListsFragment by passing it to the injector the scope holds for
 * BaseFragment, so it receives only those inherited dependencies.
 */
package com.pelranex.shoppinglist.list;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class ListOfShoppingListsFragment_ItchInjector extends ItchInjector<ListOfShoppingListsFragment> {

    public ListOfShoppingListsFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ListOfShoppingListsFragment instance) {
        // The scope supplies the BaseFragment injector, and this method sets no fields itself.
        scope.getInjector(BaseFragment.class).inject(instance);
    }
}
