/*
 * Builds a new TransferButtonsViewModelImpl on every call to get, because it extends
 * ItchNewInstanceProvider, and takes each constructor dependency from the inherited scope. Each
 * lookup pairs ItchType.of for the dependency's class with an empty qualifier set, so the
 * unqualified binding for each type is the one injected.
 */
package com.pelranex.viewmodel.transfer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.AnalyticsService;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase;

public final class TransferButtonsViewModelImpl_ItchProvider extends ItchNewInstanceProvider<TransferButtonsViewModelImpl> {
  @Override
  public TransferButtonsViewModelImpl get() {
    // Arguments are positional: the nine lookups must follow the constructor's parameter order,
    // from the localized string source first to the analytics service last. Any change to that
    // constructor signature needs the same change here.
    return new TransferButtonsViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(BulkAddToCartUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(MyMealsForPeriodUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(RecipeDetailsUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(VoilaDialogCommonUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()), scope.get(ItchType.of(GigyaRepositoryBackBridge.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()));
  }
}
