/*
 * Gives callers one object from which shared repositories, controllers and use cases are fetched,
 * all resolved through Koin. Properties are looked up once, while the object is built, and then
 * held for its lifetime. The create methods instead ask Koin again on every call, so whether they
 * return a fresh or shared object depends on how each type is declared in the Koin modules. Koin
 * must be started before an instance is constructed.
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
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implementing KoinComponent supplies the get() extension. Each get() infers the type to resolve
 * from the declared property or return type, so changing a declared type changes which definition
 * is looked up.
 */
class ServiceLocatorImpl : ServiceLocator, KoinComponent {
    /**
     * Property initializers run in declaration order during construction. If any of these types
     * has no Koin definition, get() throws and the whole instance fails to build, so one missing
     * definition blocks every consumer of the locator.
     */
    override val configurationRepository: ConfigurationRepository = get()
    override val scopeRepository: ScopeRepository = get()
    override val overtureAuthenticationRepository: OvertureAuthenticationRepository = get()
    override val overtureAccessTokenRepository: OvertureAccessTokenRepository = get()
    override val productCategoryRepository: ProductCategoryRepository = get()
    override val productRepository: ProductRepository = get()
    override val recipeRepository: RecipeRepository = get()
    override val gigyaRepository: GigyaRepository = get()
    override val flyerRepository: FlyerRepository = get()
    override val gigyaControllerV2: GigyaControllerV2 = get()
    override val notificationPushTokenRepository: NotificationPushTokenRepository = get()
    override val overtureProfileRepository: OvertureProfileRepository = get()
    override val storeRepository: StoreRepository = get()
    override val homeBannerRepository: HomeBannerRepository = get()
    override val legacyScreenTopBarViewModelFactory: LegacyScreenTopBarViewModelFactory = get()
    override val shoppingCartServiceBridge: ShoppingCartServiceBridge = get()
    override val analyticsRepository: AnalyticsRepository = get()
    override val adminPanelRepository: AdminPanelRepository = get()
    /**
     * Unlike the use cases behind the create methods, this one is resolved eagerly, so the same
     * object is kept for as long as this locator lives.
     */
    override val bootStateUseCase: BootStateUseCase = get()
    override val sessionInformationRepository: SessionInformationRepository = get()

    override val localeRepository: LocaleRepository = get()

    /**
     * Delegates to the KoinComponent default, the global Koin context. Every get() in this class,
     * eager or per call, resolves against the context returned here.
     */
    override fun getKoin(): Koin = super.getKoin()
    /**
     * Resolves on each call rather than caching. A factory definition yields a new use case per
     * call, while a single definition yields the shared instance.
     */
    override fun createVoilaDialogProviderUseCase(): VoilaDialogProviderUseCase {
        return get()
    }

    override fun createVoilaAreaUseCase(): VoilaAreaUseCase {
        return get()
    }

    override fun createNavigateToSSOUseCase(): NavigateToSSOUseCase {
        return get()
    }

    override fun createVoilaUserPostalCodeUpdateUseCase(): VoilaUserPostalCodeUpdateUseCase {
        return get()
    }

    override fun createSetAccountInfoForVoilaUseCase(): SetAccountInfoForVoilaUseCase {
        return get()
    }

    override fun createVoilaMatchingProductsUseCase(): VoilaMatchingProductsUseCase {
        return get()
    }

    /**
     * The shopping list use cases are separate types, and each needs its own Koin definition.
     * Sharing an implementation does not let one lookup serve another.
     */
    override fun createShoppingListUseCase(): ShoppingListUseCase {
        return get()
    }

    override fun createShoppingListProductUseCase(): ShoppingListProductUseCase {
        return get()
    }

    override fun createShoppingListKeywordUseCase(): ShoppingListKeywordUseCase {
        return get()
    }

    override fun createShoppingListManagementUseCase(): ShoppingListManagementUseCase {
        return get()
    }

    override fun createNavigateToVoilaProductDetailPageUseCase(): NavigateToVoilaProductDetailPageUseCase {
        return get()
    }

    override fun createCheckoutLoyaltyNumberUseCase(): CheckoutLoyaltyNumberUseCase {
        return get()
    }

    override fun createStampsUrlUseCase(): StampsUrlUseCase {
        return get()
    }

    override fun createCustomerFoodJourneyUseCase(): CustomerFoodJourneyUseCase {
        return get()
    }

    /**
     * As with every create method, a missing definition surfaces only when this method is first
     * called, not when the locator is constructed.
     */
    override fun createRicardoUseCase(): RicardoUseCase {
        return get()
    }
}
