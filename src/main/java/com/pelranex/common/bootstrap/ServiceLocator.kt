/*
 * Declares one access point from which callers obtain the app's repositories, use cases, a
 * view-model factory and the cart bridge without knowing how any of them is built. Repositories
 * and the other long-lived dependencies are read as properties, while every use case is obtained
 * through a create function, so the implementation decides when each one is constructed. The
 * interface holds no state and imposes no call order; caching, lifetimes and wiring belong
 * entirely to whichever class implements it.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.checkout.CheckoutLoyaltyNumberUseCase
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.flyer.repository.FlyerRepository
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.controller.GigyaControllerV2
import com.pelranex.common.home.repository.HomeBannerRepository
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListProductUseCase
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import com.pelranex.common.main.viewmodel.LegacyScreenTopBarViewModelFactory
import com.pelranex.common.notifications.NotificationPushTokenRepository
import com.pelranex.common.products.repository.ProductCategoryRepository
import com.pelranex.common.products.repository.ProductRepository
import com.pelranex.common.recipes.RecipeRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.repository.session.SessionInformationRepository
import com.pelranex.common.ricardo.RicardoUseCase
import com.pelranex.common.stamps.StampsUrlUseCase
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.usecase.cfj.CustomerFoodJourneyUseCase
import com.pelranex.common.usecase.sso.NavigateToSSOUseCase
import com.pelranex.common.usecase.voila.NavigateToVoilaProductDetailPageUseCase
import com.pelranex.common.usecase.voila.SetAccountInfoForVoilaUseCase
import com.pelranex.common.usecase.voila.VoilaMatchingProductsUseCase
import com.pelranex.common.usecase.voila.VoilaUserPostalCodeUpdateUseCase
import com.pelranex.common.user.OvertureProfileRepository
import com.pelranex.common.voila.usecase.VoilaAreaUseCase
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCase

interface ServiceLocator {
    // Repositories
    val configurationRepository: ConfigurationRepository
    /**
     * The versioned Gigya controller sits beside the separate Gigya repository below; callers
     * needing both must fetch each property on its own.
     */
    val gigyaControllerV2: GigyaControllerV2
    val sessionInformationRepository: SessionInformationRepository
    val notificationPushTokenRepository: NotificationPushTokenRepository
    val overtureAuthenticationRepository: OvertureAuthenticationRepository
    val overtureProfileRepository: OvertureProfileRepository
    val analyticsRepository: AnalyticsRepository
    val scopeRepository: ScopeRepository
    val gigyaRepository: GigyaRepository
    val overtureAccessTokenRepository: OvertureAccessTokenRepository
    val storeRepository: StoreRepository
    val recipeRepository: RecipeRepository
    val flyerRepository: FlyerRepository
    val productRepository: ProductRepository
    val productCategoryRepository: ProductCategoryRepository
    val homeBannerRepository: HomeBannerRepository
    val adminPanelRepository: AdminPanelRepository
    val localeRepository: LocaleRepository
    /**
     * Use cases come from functions rather than properties, so callers should not assume two calls
     * share one instance unless the implementing class guarantees it.
     */
    fun createVoilaAreaUseCase(): VoilaAreaUseCase
    fun createVoilaUserPostalCodeUpdateUseCase(): VoilaUserPostalCodeUpdateUseCase
    fun createVoilaDialogProviderUseCase(): VoilaDialogProviderUseCase
    fun createNavigateToVoilaProductDetailPageUseCase(): NavigateToVoilaProductDetailPageUseCase
    fun createRicardoUseCase(): RicardoUseCase
    fun createStampsUrlUseCase(): StampsUrlUseCase
    fun createCustomerFoodJourneyUseCase(): CustomerFoodJourneyUseCase
    fun createVoilaMatchingProductsUseCase(): VoilaMatchingProductsUseCase
    fun createShoppingListKeywordUseCase(): ShoppingListKeywordUseCase
    fun createCheckoutLoyaltyNumberUseCase(): CheckoutLoyaltyNumberUseCase
    fun createNavigateToSSOUseCase(): NavigateToSSOUseCase
    fun createSetAccountInfoForVoilaUseCase(): SetAccountInfoForVoilaUseCase

    // Shopping List
    fun createShoppingListManagementUseCase(): ShoppingListManagementUseCase
    /**
     * Shopping list behaviour is split over several use cases, each created separately; a screen
     * needing more than one must request each.
     */
    fun createShoppingListProductUseCase(): ShoppingListProductUseCase
    fun createShoppingListUseCase(): ShoppingListUseCase
    
    /**
     * The top-bar factory is read through a property like the repositories, not created per call
     * like the use cases around it.
     */
    val legacyScreenTopBarViewModelFactory: LegacyScreenTopBarViewModelFactory

    // Main
    val bootStateUseCase: BootStateUseCase
    /**
     * Grouped with the boot state under Main; as with other properties, whether repeated reads
     * yield the same object depends on the implementation.
     */
    val shoppingCartServiceBridge: ShoppingCartServiceBridge

}
