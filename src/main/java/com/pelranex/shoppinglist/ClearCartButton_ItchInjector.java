/*
 * Supplies ClearCartButton with its shopping list controller, analytics service and localized
 * string source from the scope. Each is resolved by class with empty qualifiers and written
 * straight into package-visible fields.
 */
package com.pelranex.shoppinglist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.AnalyticsService;

public final class ClearCartButton_ItchInjector extends ItchInjector<ClearCartButton> {
  public ClearCartButton_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(ClearCartButton button) {
    // All three lookups share the same scope, so the button gets whatever instances that scope
    // holds.
    button.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    button.analyticsService = scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty());
    button.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
  }
}
