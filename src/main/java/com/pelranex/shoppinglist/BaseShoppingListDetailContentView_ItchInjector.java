/*
 * Fills the detail content view's presenter and localized string fields from the scope. Each is
 * resolved by type with no qualifier. Both fields are written directly, so they must stay visible
 * to classes in this package.
 */
package com.pelranex.shoppinglist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;

public final class BaseShoppingListDetailContentView_ItchInjector extends ItchInjector<BaseShoppingListDetailContentView> {
  public BaseShoppingListDetailContentView_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseShoppingListDetailContentView view) {
    view.shoppingListDetailPresenter = scope.get(ItchType.of(ShoppingListDetailPresenter.class), ItchQualifierValues.empty());
    view.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
