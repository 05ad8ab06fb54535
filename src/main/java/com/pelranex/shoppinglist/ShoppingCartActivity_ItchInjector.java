/*
 * Delegates to the scope's BaseActivity injector, so the cart activity receives only the fields
 * BaseActivity declares.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class ShoppingCartActivity_ItchInjector extends ItchInjector<ShoppingCartActivity> {
  public ShoppingCartActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(ShoppingCartActivity activity) {
    scope.getInjector(BaseActivity.class).inject(activity);
  }
}
