/*
 * Starts the shared dependency container and exposes the few entry points that platform code calls
 * into. `initializeCommon` starts Koin, then loads the definitions from the platform, default and
 * banner modules. It then resolves a few singletons to wire global state: the JSON used by HTTP,
 * the analytics tracker and a background migration daemon. `viewModelControllerFactory` and other
 * later lookups resolve from the same global container, so they depend on `initializeCommon`
 * having run first.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.http.HttpConfiguration
import com.pelranex.common.lists.daemon.LocalListMigrationDaemon
import com.pelranex.common.viewmodels.factory.ViewModelControllerFactory
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.analytics.FJAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.pelranex.common.appupdate.ApplicationUpdateService
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.bridge.DateUtilBridge
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.bridge.FavouriteRecipesUseCaseBridge
import com.pelranex.common.bridge.HttpHeaderProviderBridge
import com.pelranex.common.bridge.InitializationServiceBridge
import com.pelranex.common.bridge.MealPlannerPeriodUseCaseBridge
import com.pelranex.common.bridge.MealPlannerPrepTimeRepositoryBridge
import com.pelranex.common.bridge.MyMealsForPeriodUseCaseBridge
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.bridge.PersistenceServiceBridge
import com.pelranex.common.bridge.ProductControllerBridge
import com.pelranex.common.bridge.RecipeDetailsUseCaseBridge
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.bridge.SCRATCHUUIDFactoryBridge
import com.pelranex.common.bridge.ScreenReloadStrategyBridge
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.bridge.ShoppingListAvailableRecipeListsUseCaseBridge
import com.pelranex.common.bridge.TelephonyServiceBridge
import com.pelranex.common.bridge.TimezoneProviderBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.gigya.GigyaSDKWrapperV2
import com.pelranex.common.model.Platform
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.service.DiskStorage
import com.pelranex.common.service.FirebaseRemoteConfigService
import com.pelranex.common.service.FirebaseSDKWrapper
import com.pelranex.common.service.LocationService
import com.pelranex.common.service.NotificationCoreService
import com.pelranex.common.service.PermissionService
import com.pelranex.common.service.SFMCChatSDKWrapper
import com.pelranex.common.service.SFMCSDKWrapper
import com.pelranex.common.service.SecureStorage
import com.pelranex.common.service.TimeProviderTz
import com.soywiz.klock.TimeProvider
import io.ktor.client.HttpClient
import okio.FileSystem
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.ksp.generated.defaultModule

/**
 * Implements `KoinComponent` so that `get()` here resolves from the global Koin context that
 * `initializeCommon` starts.
 */
object Bootstrapper: KoinComponent {
    /**
     * Returns a new `ServiceLocatorImpl` on every call, and this does not touch Koin.
     */
    fun createServiceLocator(): ServiceLocator = ServiceLocatorImpl()

    /**
     * Meant to be called once: `startKoin` registers a global context, and starting it a second
     * time fails. The `Bootstrap` passed in is captured by the platform module's definitions, so
     * it supplies the platform implementations for the whole application lifetime.
     */
    fun initializeCommon(bootstrap: Bootstrap): KoinApplication {
        return startKoin {
            // The `get` calls below resolve against the definitions loaded here, so this line must
            // stay first in the block.
            configureKoin(bootstrap)

            // Requests the unqualified `Json` singleton, not the one named `JSON_OVERTURE`, and
            // stores it globally on `HttpConfiguration`. Any HTTP code that reads
            // `HttpConfiguration.json` uses this instance from this point on.
            HttpConfiguration.json = get<Json>()

            // The tracker comes from the loaded modules, and analytics events sent before this
            // call would have no tracker to reach.
            FJAnalyticsService.initialize(get<FJAnalyticsTracker>())

            // Local list migration runs in the background
            CoroutineScope(Dispatchers.Default).launch {
                // The `Job` is neither kept nor awaited, and the scope is tied to no lifecycle.
                // `initializeCommon` returns before migration finishes, and callers cannot cancel
                // it. The daemon is resolved on a `Dispatchers.Default` thread, so its singleton
                // may be created off the calling thread.
                get<LocalListMigrationDaemon>().start()
            }
        }
    }

    /**
     * Only valid after `initializeCommon` has started Koin; otherwise `get()` finds no global
     * context and throws.
     */
    fun viewModelControllerFactory(): ViewModelControllerFactory {
        return get()
    }
}

/**
 * Combines the three definition sources. The platform module is built from `bootstrap`, while
 * `defaultModule` is a generated module imported from `org.koin.ksp.generated`.
 */
fun KoinApplication.configureKoin(bootstrap: Bootstrap) {
    modules(
        platformModule(bootstrap),
        defaultModule,
        bannerModule())
}

/**
 * Each `single` is created lazily on its first request, and that one instance is then reused. Most
 * factories receive `bootstrap`, so the platform object decides the concrete implementation. The
 * few without it build their value on their own.
 */
private fun platformModule(bootstrap: Bootstrap) = module {
    single<Banner> { createBanner() }
    single<I18N> { createI18N() }
    // Both dispatch queues share the type `TrikotDispatchQueue`, so consumers must inject them by
    // these exact qualifier strings. An unqualified request for that type finds no definition
    // here.
    single<TrikotDispatchQueue>(named("DISPATCH_QUEUE_UI")) { createDispatchQueueUi() }
    single<TrikotDispatchQueue>(named("DISPATCH_QUEUE_BACKGROUND")) { createDispatchQueueBackground() }
    single<Platform> { createPlatform(bootstrap) }
    single<PelranexEnvironment> { createPelranexEnvironment(bootstrap) }
    single<NotificationCoreService> { createNotificationCoreService(bootstrap) }
    single<SecureStorage> { createSecureStorage(bootstrap) }
    single<DiskStorage> { createDiskStorage(bootstrap) }
    single<LocaleRepository> { createLocaleRepository(bootstrap) }
    // `Settings` and `ObservableSettings` are separate singletons with separate factories, so this
    // module does not bind both types to one instance.
    single<Settings> { createSettings(bootstrap) }
    single<ObservableSettings> { createObservableSettings(bootstrap) }
    single<InitializationServiceBridge> { createInitializationServiceBridge(bootstrap) }
    single<ShoppingListAvailableRecipeListsUseCaseBridge> { createShoppingListAvailableRecipeListsUseCaseBridge(bootstrap) }
    single<MealPlannerPeriodUseCaseBridge> { createMealPlannerPeriodUseCaseBridge(bootstrap) }
    single<MyMealsForPeriodUseCaseBridge> { createMyMealsForPeriodUseCaseBridge(bootstrap) }
    single<NoStoreSelectedDialogUseCaseBridge> { createNoStoreSelectedDialogUseCaseBridge(bootstrap) }
    single<RecipeDetailsUseCaseBridge> { createRecipeDetailsUseCaseBridge(bootstrap) }
    single<FavouriteRecipesUseCaseBridge> { createFavouriteRecipesUseCaseBridge(bootstrap) }
    single<TelephonyServiceBridge> { createTelephonyServiceBridge(bootstrap) }
    single<DeviceServiceBridge> { createDeviceServiceBridge(bootstrap) }
    single<ProductControllerBridge> { createProductControllerBridge(bootstrap) }
    single<TimezoneProviderBridge> { createTimezoneProviderBridge(bootstrap) }
    single<DateUtilBridge> { createDateUtilBridge(bootstrap) }
    single<SCRATCHKeyValueStorageBridge> { createSCRATCHKeyValueStorageBridge(bootstrap) }
    single<ValidityPeriodServiceBridge> { createValidityPeriodServiceBridge(bootstrap) }
    single<SCRATCHApplicationStateBridge> { createSCRATCHApplicationStateBridge(bootstrap) }
    single<SFMCSDKWrapper> { createSFMCSDKWrapper(bootstrap) }
    single<FirebaseSDKWrapper> { createFirebaseSDKWrapper(bootstrap) }
    single<HttpHeaderProviderBridge> { createHttpHeaderProviderBridge(bootstrap) }
    single<SCRATCHUUIDFactoryBridge> { createSCRATCHUUIDFactoryBridge(bootstrap) }
    single<PersistenceServiceBridge> { createPersistenceServiceBridge(bootstrap) }
    single<SFMCChatSDKWrapper> { createSFMCChatSDKWrapper(bootstrap) }
    single<CrashReportingServiceBridge> { createCrashReportingServiceBridge(bootstrap) }
    single<ScreenReloadStrategyBridge> { createScreenReloadStrategyBridge(bootstrap) }
    single<ShoppingCartServiceBridge> { createShoppingCartServiceBridge(bootstrap) }
    single<GigyaSDKWrapperV2> { createGigyaSDKWrapperV2(bootstrap) }
    single<CrashReportingServiceV2> { createCrashReportingServiceV2(bootstrap) }
    single<MealPlannerPrepTimeRepositoryBridge> { createMealPlannerPrepTimeRepositoryBridge(bootstrap) }
    single<LocationService> { createLocationService(bootstrap) }
    single<PermissionService> { createPermissionService(bootstrap) }
    single<FirebaseRemoteConfigService> { createFirebaseRemoteConfigService(bootstrap) }
    single<ApplicationUpdateService> { createApplicationUpdateService(bootstrap) }
    single<FileSystem> { createFileSystem() }
    single<TimeProvider> { createTimeProvider() }
    single<TimeProviderTz> { createTimeProviderTz() }
    single<Json> { createJson() }
    single<Json>(named("JSON_OVERTURE")) { createJsonOverture() }
    // The three clients share the `HttpClient` type and differ only by qualifier. Callers must use
    // the exact name, including the repeated word in the anonymous client's qualifier.
    single<HttpClient>(named("HTTP_CLIENT_DEFAULT")) { createHttpClientDefault() }
    single<HttpClient>(named("HTTP_CLIENT_OVERTURE_OVERTURE_ANONYMOUS")) { createHttpClientOvertureAnonymous() }
    single<HttpClient>(named("HTTP_CLIENT_OVERTURE_AUTHENTICATED")) { createHttpClientOvertureAuthenticated() }
}

/**
 * Builds its definitions by calling `createBannerModuleDefinitions` with the new `Module` as the
 * receiver.
 */
private fun bannerModule() = module {
    createBannerModuleDefinitions()
}
