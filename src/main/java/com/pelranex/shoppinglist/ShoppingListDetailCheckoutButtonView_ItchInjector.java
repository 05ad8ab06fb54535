/*
 * Gives the checkout button view its localized string source from the scope, resolved by class
 * with empty qualifiers. This is the only field injected here, and it is written directly into a
 * package-visible field.
 */
package com.pelranex.shoppinglist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ShoppingListDetailCheckoutButtonView_ItchInjector extends ItchInjector<ShoppingListDetailCheckoutButtonView> {
  public ShoppingListDetailCheckoutButtonView_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(ShoppingListDetailCheckoutButtonView view) {
    view.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
