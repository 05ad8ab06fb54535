/*
 * Reuses the ShoppingListDetailAdapter injector, so the tablet adapter gets exactly its parent's
 * injected fields.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class ShoppingListDetailAdapterTablet_ItchInjector extends ItchInjector<ShoppingListDetailAdapterTablet> {
  public ShoppingListDetailAdapterTablet_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(ShoppingListDetailAdapterTablet adapter) {
    scope.getInjector(ShoppingListDetailAdapter.class).inject(adapter);
  }
}
