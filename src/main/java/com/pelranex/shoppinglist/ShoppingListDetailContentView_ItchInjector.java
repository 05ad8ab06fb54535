/*
 * Injects ShoppingListDetailContentView by passing the instance to the
 * BaseShoppingListDetailContentView injector, with no fields of its own.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class ShoppingListDetailContentView_ItchInjector extends ItchInjector<ShoppingListDetailContentView> {
  public ShoppingListDetailContentView_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public final void inject(ShoppingListDetailContentView instance) {
    // All injected state for this view lives in the base view class.
    scope.getInjector(BaseShoppingListDetailContentView.class).inject(instance);
  }
}
