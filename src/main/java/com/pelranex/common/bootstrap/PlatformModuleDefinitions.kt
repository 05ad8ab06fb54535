/*
 * Turns each Koin definition in this package into a Scope extension that returns the built object.
 * The private run helper is the single call path: it hands the definition this Scope plus an empty
 * parameter holder and returns the result unchanged. Definitions therefore read dependencies from
 * the scope, never from parameters. Helpers that take a Bootstrap wrap it in a new provider or
 * factory on every call, while parameterless ones invoke a shared object or val. Several
 * definitions resolve further bindings through the scope, such as the qualified Json and the token
 * repository, so the calling scope must already hold them.
 */
package com.pelranex.common.bootstrap

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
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
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.soywiz.klock.TimeProvider
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.module.Module
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope

/*
 * The create functions that Bootstrapper's platform module calls, one per binding. Each one runs
 * the matching Koin definition of this package (the *Factory and *Provider classes) in the scope
 * that resolves it.
 */

private fun <T> Scope.run(definition: (Scope, org.koin.core.parameter.ParametersHolder) -> T): T =
    definition(this, emptyParametersHolder())

/**
 * Like every helper below, this runs the definition through run, so the definition sees this scope
 * and an empty ParametersHolder; a definition that reads parameters finds none.
 */
internal fun Scope.createBanner(): Banner = run(BannerFactory)
internal fun Scope.createI18N(): I18N = run(I18NFactory)
/**
 * Both queue helpers return TrikotDispatchQueue. Which queue a binding gets depends only on the
 * provider chosen: UiDispatchQueueProvider here and OperationDispatchQueueProvider next.
 */
internal fun Scope.createDispatchQueueUi(): TrikotDispatchQueue = run(UiDispatchQueueProvider)
internal fun Scope.createDispatchQueueBackground(): TrikotDispatchQueue = run(OperationDispatchQueueProvider)
/**
 * Helpers that take bootstrap build a new provider object on each call that only wraps it. That
 * object is discarded once run returns its result.
 */
internal fun Scope.createPlatform(bootstrap: Bootstrap): Platform = run(PlatformProvider(bootstrap))
/**
 * PelranexEnvironmentProvider ignores scope and parameters and returns bootstrap.environment, so
 * repeated calls give the same environment object.
 */
internal fun Scope.createPelranexEnvironment(bootstrap: Bootstrap): PelranexEnvironment = run(PelranexEnvironmentProvider(bootstrap))
/**
 * Returns bootstrap.notificationCoreService. The provider constructs nothing of its own, so the
 * service's lifetime is whatever Bootstrap gives that field.
 */
internal fun Scope.createNotificationCoreService(bootstrap: Bootstrap): NotificationCoreService = run(NotificationCoreServiceProvider(bootstrap))
internal fun Scope.createSecureStorage(bootstrap: Bootstrap): SecureStorage = run(SecureStorageProvider(bootstrap))
/**
 * Returns bootstrap.diskStorage, so every DiskStorage resolved through this helper is Bootstrap's
 * instance.
 */
internal fun Scope.createDiskStorage(bootstrap: Bootstrap): DiskStorage = run(DiskStorageProvider(bootstrap))
internal fun Scope.createLocaleRepository(bootstrap: Bootstrap): LocaleRepository = run(LocaleRepositoryFactory(bootstrap))
/**
 * Settings and ObservableSettings come from two separate factories, each built here around the
 * same bootstrap.
 */
internal fun Scope.createSettings(bootstrap: Bootstrap): Settings = run(SettingsFactory(bootstrap))
internal fun Scope.createObservableSettings(bootstrap: Bootstrap): ObservableSettings = run(ObservableSettingsFactory(bootstrap))
/**
 * Most helpers below pair a return type with a definition of the same name plus Factory or
 * Provider. Both suffixes are invoked the same way through run.
 */
internal fun Scope.createInitializationServiceBridge(bootstrap: Bootstrap): InitializationServiceBridge =
    run(InitializationServiceBridgeFactory(bootstrap))
internal fun Scope.createShoppingListAvailableRecipeListsUseCaseBridge(bootstrap: Bootstrap): ShoppingListAvailableRecipeListsUseCaseBridge =
    run(ShoppingListAvailableRecipeListsUseCaseBridgeFactory(bootstrap))
internal fun Scope.createMealPlannerPeriodUseCaseBridge(bootstrap: Bootstrap): MealPlannerPeriodUseCaseBridge =
    run(MealPlannerPeriodUseCaseBridgeFactory(bootstrap))
internal fun Scope.createMyMealsForPeriodUseCaseBridge(bootstrap: Bootstrap): MyMealsForPeriodUseCaseBridge =
    run(MyMealsForPeriodUseCaseBridgeFactory(bootstrap))
internal fun Scope.createNoStoreSelectedDialogUseCaseBridge(bootstrap: Bootstrap): NoStoreSelectedDialogUseCaseBridge =
    run(NoStoreSelectedDialogUseCaseBridgeFactory(bootstrap))
internal fun Scope.createRecipeDetailsUseCaseBridge(bootstrap: Bootstrap): RecipeDetailsUseCaseBridge =
    run(RecipeDetailsUseCaseBridgeFactory(bootstrap))
internal fun Scope.createFavouriteRecipesUseCaseBridge(bootstrap: Bootstrap): FavouriteRecipesUseCaseBridge =
    run(FavouriteRecipesUseCaseBridgeFactory(bootstrap))
internal fun Scope.createTelephonyServiceBridge(bootstrap: Bootstrap): TelephonyServiceBridge = run(TelephonyServiceBridgeFactory(bootstrap))
internal fun Scope.createDeviceServiceBridge(bootstrap: Bootstrap): DeviceServiceBridge = run(DeviceServiceBridgeFactory(bootstrap))
internal fun Scope.createProductControllerBridge(bootstrap: Bootstrap): ProductControllerBridge = run(ProductControllerBridgeFactory(bootstrap))
internal fun Scope.createTimezoneProviderBridge(bootstrap: Bootstrap): TimezoneProviderBridge = run(TimezoneProviderBridgeFactory(bootstrap))
internal fun Scope.createDateUtilBridge(bootstrap: Bootstrap): DateUtilBridge = run(DateUtilBridgeFactory(bootstrap))
internal fun Scope.createSCRATCHKeyValueStorageBridge(bootstrap: Bootstrap): SCRATCHKeyValueStorageBridge =
    run(SCRATCHKeyValueStorageBridgeFactory(bootstrap))
internal fun Scope.createValidityPeriodServiceBridge(bootstrap: Bootstrap): ValidityPeriodServiceBridge =
    run(ValidityPeriodServiceBridgeFactory(bootstrap))
internal fun Scope.createSCRATCHApplicationStateBridge(bootstrap: Bootstrap): SCRATCHApplicationStateBridge =
    run(SCRATCHApplicationStateBridgeFactory(bootstrap))
internal fun Scope.createSFMCSDKWrapper(bootstrap: Bootstrap): SFMCSDKWrapper = run(SFMCSDKWrapperFactory(bootstrap))
internal fun Scope.createFirebaseSDKWrapper(bootstrap: Bootstrap): FirebaseSDKWrapper = run(FirebaseSDKWrapperProvider(bootstrap))
internal fun Scope.createHttpHeaderProviderBridge(bootstrap: Bootstrap): HttpHeaderProviderBridge = run(HttpHeaderProviderBridgeProvider(bootstrap))
/**
 * One exception to that naming pattern: the return type is SCRATCHUUIDFactoryBridge, but the
 * definition is UuidFactoryBridgeProvider.
 */
internal fun Scope.createSCRATCHUUIDFactoryBridge(bootstrap: Bootstrap): SCRATCHUUIDFactoryBridge = run(UuidFactoryBridgeProvider(bootstrap))
internal fun Scope.createPersistenceServiceBridge(bootstrap: Bootstrap): PersistenceServiceBridge = run(PersistenceServiceBridgeProvider(bootstrap))
/**
 * Another naming difference: the definition here is SfmcChatSDKWrapperProvider, whose prefix is
 * cased differently from the return type's.
 */
internal fun Scope.createSFMCChatSDKWrapper(bootstrap: Bootstrap): SFMCChatSDKWrapper = run(SfmcChatSDKWrapperProvider(bootstrap))
internal fun Scope.createCrashReportingServiceBridge(bootstrap: Bootstrap): CrashReportingServiceBridge =
    run(CrashReportingServiceBridgeProvider(bootstrap))
internal fun Scope.createScreenReloadStrategyBridge(bootstrap: Bootstrap): ScreenReloadStrategyBridge =
    run(ScreenReloadStrategyBridgeProvider(bootstrap))
internal fun Scope.createShoppingCartServiceBridge(bootstrap: Bootstrap): ShoppingCartServiceBridge =
    run(ShoppingCartServiceBridgeProvider(bootstrap))
/**
 * Neither this helper nor the next returns a bridge, but the pattern is the same: a provider
 * constructed around bootstrap.
 */
internal fun Scope.createGigyaSDKWrapperV2(bootstrap: Bootstrap): GigyaSDKWrapperV2 = run(GigyaSDKWrapperV2Provider(bootstrap))
internal fun Scope.createCrashReportingServiceV2(bootstrap: Bootstrap): CrashReportingServiceV2 = run(CrashReportingServiceV2Provider(bootstrap))
internal fun Scope.createMealPlannerPrepTimeRepositoryBridge(bootstrap: Bootstrap): MealPlannerPrepTimeRepositoryBridge =
    run(MealPlannerPrepTimeRepositoryBridgeProvider(bootstrap))
internal fun Scope.createLocationService(bootstrap: Bootstrap): LocationService = run(LocationServiceProvider(bootstrap))
internal fun Scope.createPermissionService(bootstrap: Bootstrap): PermissionService = run(PermissionServiceProvider(bootstrap))
/**
 * The definition name drops the leading part of the return type's name:
 * RemoteConfigServiceProvider.
 */
internal fun Scope.createFirebaseRemoteConfigService(bootstrap: Bootstrap): FirebaseRemoteConfigService =
    run(RemoteConfigServiceProvider(bootstrap))
internal fun Scope.createApplicationUpdateService(bootstrap: Bootstrap): ApplicationUpdateService =
    run(ApplicationUpdateServiceProvider(bootstrap))
/**
 * Helpers from here on take no bootstrap. FileSystemProvider and the later definitions are passed
 * without a constructor call, so each is a single object or val reused on every call.
 */
internal fun Scope.createFileSystem(): FileSystem = run(FileSystemProvider)
internal fun Scope.createTimeProvider(): TimeProvider = run(TimeProviderProvider)
internal fun Scope.createTimeProviderTz(): TimeProviderTz = run(TimeProviderTzProvider)
/**
 * JsonFactory ignores its arguments and builds a new Json from JsonConfigurator, so each call
 * returns a separate instance.
 */
internal fun Scope.createJson(): Json = run(JsonFactory)
/**
 * Builds a fresh Json with JsonOvertureConfigurator's options. The ContentNegotiation setups of
 * the three HTTP clients instead resolve a Json under the "JSON_OVERTURE" qualifier, so that name
 * must be bound in the scope.
 */
internal fun Scope.createJsonOverture(): Json = run(JsonOvertureFactory)
/**
 * Builds a client with ContentNegotiation only. Configuring it calls scope.get for the qualified
 * Json, so this scope must resolve that binding.
 */
internal fun Scope.createHttpClientDefault(): HttpClient = run(HttpClientDefaultFactory)
/**
 * Same plugin as the default client. OvertureRequestInterceptor.setupInterception then runs on the
 * finished client with isAnonymousApi = true, so an OvertureRequestInterceptor binding is needed
 * as well.
 */
internal fun Scope.createHttpClientOvertureAnonymous(): HttpClient = run(HttpClientOvertureAnonymousFactory)
/**
 * Adds HttpTimeout and Auth on top. It needs the qualified Json, an OvertureAccessTokenRepository
 * and an OvertureRequestInterceptor, and it passes isAnonymousApi = false.
 */
internal fun Scope.createHttpClientOvertureAuthenticated(): HttpClient = run(HttpClientOvertureAuthenticatedFactory)

/** Registers the banner definitions of [bannerModule] into this module. */
internal fun Module.createBannerModuleDefinitions() {
    // Through Koin's includes, bannerModule's definitions load along with this module without
    // being declared again here.
    includes(bannerModule)
}
