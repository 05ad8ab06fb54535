/*
 * Gives PromoCodeView its shopping list controller and analytics controller from the scope. Both
 * are resolved by class with empty qualifiers and assigned directly to fields the view leaves
 * visible to this package.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;

public final class PromoCodeView_ItchInjector extends ItchInjector<PromoCodeView> {
  public PromoCodeView_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(PromoCodeView view) {
    view.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    view.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
  }
}
