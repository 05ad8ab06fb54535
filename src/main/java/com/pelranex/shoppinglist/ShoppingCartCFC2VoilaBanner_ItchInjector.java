/*
 * Sets the banner's view model component factory from the scope, resolved by class with no
 * qualifier. This is its only injected field.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;

public final class ShoppingCartCFC2VoilaBanner_ItchInjector extends ItchInjector<ShoppingCartCFC2VoilaBanner> {
  public ShoppingCartCFC2VoilaBanner_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(ShoppingCartCFC2VoilaBanner banner) {
    // The factory is written directly, so the field must stay visible to this package.
    banner.viewComponentFactory = scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty());
  }
}
