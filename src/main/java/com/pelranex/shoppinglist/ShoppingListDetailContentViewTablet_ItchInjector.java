/*
 * Injects the tablet content view by delegating entirely to the injector of
 * ShoppingListDetailContentView, since the tablet class adds no injected fields of its own.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;

public final class ShoppingListDetailContentViewTablet_ItchInjector extends ItchInjector<ShoppingListDetailContentViewTablet> {
  public ShoppingListDetailContentViewTablet_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public final void inject(ShoppingListDetailContentViewTablet instance) {
    // The parent injector in turn delegates to the base content view injector.
    scope.getInjector(ShoppingListDetailContentView.class).inject(instance);
  }
}
