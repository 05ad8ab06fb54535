/*
 * Fills a ShoppingListDetailContentViewController from the Itch scope: it resolves its three
 * unqualified dependencies, then hands the same instance to the injector registered for the base
 * controller class.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.controller.AccountController;
import com.pelranex.service.gigya.GigyaController;

public final class ShoppingListDetailContentViewController_ItchInjector extends ItchInjector<ShoppingListDetailContentViewController> {
  public ShoppingListDetailContentViewController_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public final void inject(ShoppingListDetailContentViewController instance) {
    instance.accountController = scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
    instance.gigyaController = scope.get(ItchType.of(GigyaController.class), ItchQualifierValues.empty());
    instance.voilaDialogUseCase = scope.get(ItchType.of(VoilaDialogCommonUseCase.class), ItchQualifierValues.empty());
    // Runs after the subclass fields are set, so the inherited fields are filled by the base
    // class's own injector.
    scope.getInjector(BaseShoppingListDetailContentViewController.class).inject(instance);
  }
}
