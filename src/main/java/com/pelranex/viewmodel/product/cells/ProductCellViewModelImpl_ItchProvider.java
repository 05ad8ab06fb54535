/*
 * Builds a ProductCellViewModelImpl on every call to get(), with sixteen dependencies looked up
 * from the inherited scope by type. Each lookup uses an empty qualifier except the dispatch queue,
 * which is requested with the UiComponent qualifier.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.gigya.GigyaController;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.usecase.store.NoStoreSelectedDialogUseCase;
import com.pelranex.usecase.user.UserStatusUseCaseCore;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;
import com.pelranex.viewmodel.stylesheet.Stylesheet;

public final class ProductCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<ProductCellViewModelImpl> {
  @Override
  public ProductCellViewModelImpl get() {
    // Arguments are positional and must follow the constructor's parameter order; adding, removing
    // or reordering a constructor parameter needs the same change here.
    return new ProductCellViewModelImpl(
        scope.get(ItchType.of(Stylesheet.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingListService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(VoilaDialogCommonUseCase.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(NoStoreSelectedDialogUseCase.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(UserStatusUseCaseCore.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(GigyaController.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
        scope.get(ItchType.of(VoilaNavigationUseCase.class), ItchQualifierValues.empty())
    );
  }
}
