/*
 * Creates a TransferToVoilaUseCaseImpl on each get call, looking up its ShoppingListController in
 * the provider's scope.
 */
package com.pelranex.usecase.voila;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ShoppingListController;

public final class TransferToVoilaUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.usecase.voila.TransferToVoilaUseCaseImpl> {
  @Override
  public com.pelranex.usecase.voila.TransferToVoilaUseCaseImpl get() {
    // The controller is resolved when get runs, so the scope must already have a
    // ShoppingListController binding at that point.
    return new com.pelranex.usecase.voila.TransferToVoilaUseCaseImpl(scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()));
  }
}
