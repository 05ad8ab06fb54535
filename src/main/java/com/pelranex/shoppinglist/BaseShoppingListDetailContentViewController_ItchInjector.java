/*
 * Assigns the four service fields of BaseShoppingListDetailContentViewController from the given
 * scope. Each value is looked up by its class with empty qualifiers, so the scope must already
 * hold one instance of each type. The target fields are package-private, which lets this
 * same-package class write them directly. Nothing is returned, and the controller is changed in
 * place.
 */
package com.pelranex.shoppinglist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.AnalyticsService;

public final class BaseShoppingListDetailContentViewController_ItchInjector extends ItchInjector<BaseShoppingListDetailContentViewController> {
  public BaseShoppingListDetailContentViewController_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseShoppingListDetailContentViewController controller) {
    // Fields are assigned one by one in this order. A lookup that fails part way leaves the later
    // fields unset.
    controller.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    controller.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    controller.analyticsService = scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty());
    controller.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
