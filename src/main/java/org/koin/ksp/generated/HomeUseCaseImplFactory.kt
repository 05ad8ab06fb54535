/*
 * Builds HomeUseCaseImpl by gathering ten repositories, bridges and use cases from the scope and
 * passing them in constructor order. It asks for the HomeQuickLinksUseCase interface, so the
 * definition behind HomeQuickLinksUseCaseImplFactory must be bound to that interface type or this
 * lookup fails.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.home.repository.HomeAlertRepository
import com.pelranex.common.home.repository.HomeBannerRepository
import com.pelranex.common.home.usecase.HomeQuickLinksUseCase
import com.pelranex.common.home.usecase.HomeUseCaseImpl
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.offers.usecase.OfferHomeUseCase
import com.pelranex.common.offers.usecase.OfferUseCase
import com.pelranex.common.recipes.RecipeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeUseCaseImplFactory : Function2<Scope, ParametersHolder, HomeUseCaseImpl> {
  /**
   * The result type of get is inferred from the constructor parameter, not from the class
   * argument, so each class must stay aligned with its parameter position; a mismatch surfaces
   * only at runtime as a failed cast.
   */
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      HomeUseCaseImpl = HomeUseCaseImpl(
    scope.get(HomeBannerRepository::class, null, null),
    scope.get(DeviceServiceBridge::class, null, null),
    scope.get(OfferHomeUseCase::class, null, null),
    scope.get(LoyaltyIdentityUseCase::class, null, null),
    scope.get(RecipeRepository::class, null, null),
    scope.get(ShoppingListRepository::class, null, null),
    scope.get(HomeQuickLinksUseCase::class, null, null),
    scope.get(OfferUseCase::class, null, null),
    scope.get(ShoppingListManagementUseCase::class, null, null),
    scope.get(HomeAlertRepository::class, null, null)
  )
}
