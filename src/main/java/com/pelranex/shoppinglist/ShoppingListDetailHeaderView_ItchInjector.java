/*
 * Fills the header view's three package-private fields from the Itch scope, each looked up by
 * class with no qualifier; the header view calls it from init before inflating its layout.
 */
package com.pelranex.shoppinglist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;

public final class ShoppingListDetailHeaderView_ItchInjector extends ItchInjector<ShoppingListDetailHeaderView> {
  public ShoppingListDetailHeaderView_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public final void inject(ShoppingListDetailHeaderView instance) {
    // Each lookup uses the class type alone with empty qualifier values, so the scope's default
    // binding for that class is used.
    instance.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    instance.shoppingListDetailPresenter = scope.get(ItchType.of(ShoppingListDetailPresenter.class), ItchQualifierValues.empty());
    instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
