/*
 * Fills the detail adapter's shopping list controller, analytics controller, view model factory
 * and localized string source from the scope, each resolved by class with empty qualifiers. It
 * then runs the injector registered for AbstractShoppingListItemAdapter on the same instance, so
 * the superclass's own fields are set as well.
 */
package com.pelranex.shoppinglist;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

public final class ShoppingListDetailAdapter_ItchInjector extends ItchInjector<ShoppingListDetailAdapter> {
  public ShoppingListDetailAdapter_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(ShoppingListDetailAdapter adapter) {
    adapter.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    adapter.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    adapter.viewModelComponentFactory = scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty());
    adapter.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    // The superclass fields are injected after this class's four fields, through the scope's
    // injector for the parent type.
    scope.getInjector(AbstractShoppingListItemAdapter.class).inject(adapter);
  }
}
