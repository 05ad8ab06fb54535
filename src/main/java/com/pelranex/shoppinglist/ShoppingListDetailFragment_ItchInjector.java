/*
 * Injects ShoppingListDetailFragment only through the BaseFragment injector, since the fragment
 * declares no injected fields.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class ShoppingListDetailFragment_ItchInjector extends ItchInjector<ShoppingListDetailFragment> {
  public ShoppingListDetailFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public final void inject(ShoppingListDetailFragment instance) {
    // The fragment receives only what BaseFragment declares.
    scope.getInjector(BaseFragment.class).inject(instance);
  }
}
