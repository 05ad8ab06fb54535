/*
 * Fills the shoppingListDetailPresenter field of a SpinnerInteractionListener from the injector's
 * scope, looking the presenter up by its class with an empty qualifier. The field is assigned
 * directly from this class, so it cannot be private.
 */
package com.pelranex.util;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;

public final class SpinnerInteractionListener_ItchInjector extends ItchInjector<SpinnerInteractionListener> {
  public SpinnerInteractionListener_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(SpinnerInteractionListener injectee) {
    injectee.shoppingListDetailPresenter = scope.get(ItchType.of(ShoppingListDetailPresenter.class), ItchQualifierValues.empty());
  }
}
