/*
 * Builds the Android implementation of the shared Bootstrap, which gives the common layer its
 * platform services. Every property is filled eagerly, in declaration order, while the constructor
 * runs. Most properties look up an Android object in AndroidScope by class and wrap it in a
 * bridge, and the rest are built directly from the Context or with no arguments. AndroidScope must
 * already be able to supply every looked-up type before this class is constructed. Context and
 * sharedBootstrap are plain constructor parameters rather than properties, so they are only
 * reachable while the initializers run.
 */
package com.pelranex.bootstrap

import android.content.Context

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider
import com.dralanor.scratch.core.date.SCRATCHDateProvider
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage
import com.russhwolf.settings.SharedPreferencesSettings as AndroidSettings
import com.pelranex.AndroidScope
import com.pelranex.analytics.FirebaseSDKWrapperImpl
import com.pelranex.appupdate.ApplicationUpdateServiceImpl
import com.pelranex.bridge.AndroidDateUtilBridge
import com.pelranex.bridge.AndroidDeviceServiceBridge
import com.pelranex.bridge.AndroidFavouriteRecipesUseCaseBridge
import com.pelranex.bridge.AndroidHttpHeaderProviderBridge
import com.pelranex.bridge.AndroidMyMealsForPeriodUseCaseBridge
import com.pelranex.bridge.AndroidNoStoreSelectedDialogUseCaseBridge
import com.pelranex.bridge.AndroidPersistenceServiceBridge
import com.pelranex.bridge.AndroidProductControllerBridge
import com.pelranex.bridge.AndroidRecipeDetailsUseCaseBridge
import com.pelranex.bridge.AndroidSCRATCHApplicationStateBridge
import com.pelranex.bridge.AndroidSCRATCHKeyValueStorageBridge
import com.pelranex.bridge.AndroidShoppingListAvailableRecipeListsUseCaseBridge
import com.pelranex.bridge.AndroidTelephonyServiceBridge
import com.pelranex.bridge.AndroidTimezoneProviderBridge
import com.pelranex.bridge.AndroidUUIDFactoryBridge
import com.pelranex.bridge.AndroidValidityPeriodServiceBridge
import com.pelranex.common.bootstrap.Bootstrap
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.model.Platform
import com.pelranex.common.service.NotificationCoreService
import com.pelranex.common.services.AndroidDiskStorage
import com.pelranex.common.services.AndroidLocaleRepository
import com.pelranex.common.services.AndroidLocationService
import com.pelranex.common.services.AndroidPermissionService
import com.pelranex.common.services.AndroidSecureStorage
import com.pelranex.common.services.coreToCommon.AndroidCrashReportingBridge
import com.pelranex.common.services.coreToCommon.AndroidInitializationServiceBridge
import com.pelranex.common.services.coreToCommon.AndroidMealPlannerPeriodCoreUseCase
import com.pelranex.common.services.coreToCommon.AndroidMealPlannerPrepTimeRepositoryBridge
import com.pelranex.common.services.coreToCommon.AndroidScreenReloadStrategyBridge
import com.pelranex.common.services.coreToCommon.AndroidShoppingCartServiceBridge
import com.pelranex.config.FirebaseRemoteConfigServiceImpl
import com.pelranex.context.TimezoneProvider
import com.pelranex.gigya.GigyaSDKWrapperV2Impl
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory
import com.pelranex.salesforce.SFMCChatSDKWrapperImpl
import com.pelranex.salesforce.SalesforceMarketingCloudSDKWrapperImpl
import com.pelranex.service.CrashReportingService
import com.pelranex.service.DeviceService
import com.pelranex.service.InitializationService
import com.pelranex.service.PersistenceService
import com.pelranex.service.ValidityPeriodService
import com.pelranex.service.shoppingcart.ShoppingCartService
import com.pelranex.service.telephony.TelephonyService
import com.pelranex.services.CrashReportingServiceV2Impl
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase
import com.pelranex.usecase.store.NoStoreSelectedDialogUseCase
import com.pelranex.viewmodel.ScreenReloadStrategy
import com.pelranex.viewmodel.mealplanner.MealPlannerPeriodUseCase
import com.pelranex.viewmodel.mealplanner.carousel.provider.MealPlannerPrepTimeRepository
import com.pelranex.viewmodel.shoppinglist.list.recipes.ShoppingListAvailableRecipeListsUseCase

class AndroidCommonBootstrap(context: Context, sharedBootstrap: AndroidSharedBootstrap) : Bootstrap {
    override val platform: Platform = Platform.ANDROID

    /**
     * Chosen once from the build flavor through getCommonEnvironment. For example, a playstore
     * flavor yields Environments.store(), and any unrecognised flavor yields staging.
     */
    override val environment: PelranexEnvironment = run {
        getCommonEnvironment()
    }

    /**
     * Reuses the shared bootstrap's object instead of creating one. The common layer's
     * notification service is therefore the same instance that AndroidSharedBootstrap also exposes
     * as its stamps marketing id provider.
     */
    override val notificationCoreService: NotificationCoreService = run {
        sharedBootstrap.notificationCoreService
    }

    /**
     * Built fresh from the context, so every AndroidCommonBootstrap gets its own storage object.
     */
    override val secureStorage: AndroidSecureStorage = run {
        AndroidSecureStorage(context)
    }

    override val diskStorage: AndroidDiskStorage = run {
        AndroidDiskStorage(context)
    }

    override val localeRepository: AndroidLocaleRepository = run {
        // The localized string source comes from AndroidScope, while the Android context is passed
        // straight through alongside it.
        val localizedStringSource = AndroidScope.get().get(LocalizedStringSource::class.java)
        AndroidLocaleRepository(localizedStringSource, context)
    }

    /**
     * Backed by the app-private SharedPreferences file named pelranex_prefs. Renaming that file
     * would point settings at a new, empty store, and values saved under the old name would no
     * longer be read.
     */
    override val settings: AndroidSettings = AndroidSettings(context.getSharedPreferences("pelranex_prefs", Context.MODE_PRIVATE))

    /**
     * Each bridge here and below receives whatever AndroidScope returns for the given class. That
     * lets the common layer call the Android object through the bridge's interface.
     */
    override val shoppingListAvailableRecipeListsCoreUseCase: AndroidShoppingListAvailableRecipeListsUseCaseBridge = run {
        val shoppingListAvailableRecipeListsUseCase = AndroidScope.get().get(ShoppingListAvailableRecipeListsUseCase::class.java)
        AndroidShoppingListAvailableRecipeListsUseCaseBridge(shoppingListAvailableRecipeListsUseCase)
    }

    override val mealPlannerPeriodCoreUseCase: AndroidMealPlannerPeriodCoreUseCase = run {
        AndroidMealPlannerPeriodCoreUseCase(AndroidScope.get().get(MealPlannerPeriodUseCase::class.java))
    }

    override val myMealsForPeriodUseCaseBridge: AndroidMyMealsForPeriodUseCaseBridge = run {
        AndroidMyMealsForPeriodUseCaseBridge(AndroidScope.get().get(MyMealsForPeriodUseCase::class.java))
    }

    override val noStoreSelectedDialogUseCaseBridge: AndroidNoStoreSelectedDialogUseCaseBridge = run {
        AndroidNoStoreSelectedDialogUseCaseBridge(AndroidScope.get().get(NoStoreSelectedDialogUseCase::class.java))
    }

    override val recipeDetailsUseCaseBridge: AndroidRecipeDetailsUseCaseBridge = run {
        AndroidRecipeDetailsUseCaseBridge(AndroidScope.get().get(RecipeDetailsUseCase::class.java))
    }

    override val favouriteRecipesUseCaseBridge: AndroidFavouriteRecipesUseCaseBridge = run {
        AndroidFavouriteRecipesUseCaseBridge(AndroidScope.get().get(FavouriteRecipesUseCase::class.java))
    }

    override val telephonyServiceBridge: AndroidTelephonyServiceBridge = run {
        // Looks up the TelephonyService held in AndroidScope and wraps it for the common layer.
        val androidTelephonyService = AndroidScope.get().get(TelephonyService::class.java)
        AndroidTelephonyServiceBridge(androidTelephonyService)
    }

    override val deviceServiceBridge: AndroidDeviceServiceBridge = run {
        val androidDeviceService = AndroidScope.get().get(DeviceService::class.java)
        AndroidDeviceServiceBridge(androidDeviceService)
    }

    /**
     * Unlike its neighbours, this bridge takes no scoped dependency and is constructed with no
     * arguments.
     */
    override val productControllerBridge: AndroidProductControllerBridge = run {
        AndroidProductControllerBridge()
    }

    override val timezoneProviderBridge: AndroidTimezoneProviderBridge = run {
        val androidTimezoneProvider = AndroidScope.get().get(TimezoneProvider::class.java)
        AndroidTimezoneProviderBridge(androidTimezoneProvider)
    }

    override val dateUtilBridge: AndroidDateUtilBridge = run {
        // The lookup key is SCRATCHDateProvider; that provider is what the date util bridge wraps.
        val androidDateUtil = AndroidScope.get().get(SCRATCHDateProvider::class.java)
        AndroidDateUtilBridge(androidDateUtil)
    }

    override val keyValueStorageBridge: AndroidSCRATCHKeyValueStorageBridge = run {
        // Wraps the SCRATCHKeyValueStorage from AndroidScope, which is separate from the settings
        // property above that is backed by SharedPreferences.
        val androidKeyValueStorage = AndroidScope.get().get(SCRATCHKeyValueStorage::class.java)
        AndroidSCRATCHKeyValueStorageBridge(androidKeyValueStorage)
    }

    override val validityPeriodBridge: AndroidValidityPeriodServiceBridge = run {
        val androidValidityPeriodService = AndroidScope.get().get(ValidityPeriodService::class.java)
        AndroidValidityPeriodServiceBridge(androidValidityPeriodService)
    }

    override val applicationStateBridge: AndroidSCRATCHApplicationStateBridge = run {
        // Gives the common layer the SCRATCHApplicationState held in AndroidScope.
        val scratchApplicationState = AndroidScope.get().get(SCRATCHApplicationState::class.java)
        AndroidSCRATCHApplicationStateBridge(scratchApplicationState)
    }

    /**
     * These SDK wrappers are created directly from the context rather than fetched from
     * AndroidScope.
     */
    override val sfmcSdkWrapper: SalesforceMarketingCloudSDKWrapperImpl = run {
        SalesforceMarketingCloudSDKWrapperImpl(context)
    }

    override val firebaseSDKWrapper: FirebaseSDKWrapperImpl = run {
        FirebaseSDKWrapperImpl(context)
    }

    override val httpHeaderProviderBridge: AndroidHttpHeaderProviderBridge = run {
        AndroidHttpHeaderProviderBridge(AndroidScope.get().get(SCRATCHHttpHeaderProvider::class.java))
    }

    override val uuidFactoryBridge: AndroidUUIDFactoryBridge = run {
        AndroidUUIDFactoryBridge(AndroidScope.get().get(SCRATCHUUIDFactory::class.java))
    }

    override val persistenceServiceBridge: AndroidPersistenceServiceBridge = run {
        AndroidPersistenceServiceBridge(AndroidScope.get().get(PersistenceService::class.java))
    }

    /**
     * Constructed with no arguments, like gigyaSDKWrapperV2 and crashReportingService further
     * down.
     */
    override val sfmcChatSDKWrapper: SFMCChatSDKWrapperImpl = run {
        SFMCChatSDKWrapperImpl()
    }

    /**
     * Wraps the CrashReportingService from AndroidScope. This is a different object from the
     * crashReportingService property below, which is newly constructed.
     */
    override val crashReportingServiceBridge: AndroidCrashReportingBridge = run {
        AndroidCrashReportingBridge(AndroidScope.get().get(CrashReportingService::class.java))
    }

    override val initializationServiceBridge: AndroidInitializationServiceBridge = run {
        AndroidInitializationServiceBridge(AndroidScope.get().get(InitializationService::class.java))
    }

    override val screenReloadStrategyBridge: AndroidScreenReloadStrategyBridge = run {
        AndroidScreenReloadStrategyBridge(AndroidScope.get().get(ScreenReloadStrategy::class.java))
    }

    override val shoppingCartServiceBridge: AndroidShoppingCartServiceBridge = run {
        AndroidShoppingCartServiceBridge(AndroidScope.get().get(ShoppingCartService::class.java))
    }

    override val gigyaSDKWrapperV2: GigyaSDKWrapperV2Impl = run {
        GigyaSDKWrapperV2Impl()
    }

    /**
     * A fresh CrashReportingServiceV2Impl created here and not looked up in AndroidScope, so it
     * shares no instance with the object behind crashReportingServiceBridge.
     */
    override val crashReportingService: CrashReportingServiceV2Impl = run {
        CrashReportingServiceV2Impl()
    }

    override val mealPlannerPrepTimeRepositoryBridge: AndroidMealPlannerPrepTimeRepositoryBridge = run {
        AndroidMealPlannerPrepTimeRepositoryBridge(AndroidScope.get().get(MealPlannerPrepTimeRepository::class.java))
    }

    /**
     * The location and permission services are each built from the context, one instance per
     * bootstrap.
     */
    override val locationService: AndroidLocationService = run {
        AndroidLocationService(context)
    }

    override val permissionService: AndroidPermissionService = run {
        AndroidPermissionService(context)
    }

    /**
     * Reads environment, which only works because of initialization order. Environment is declared
     * earlier and is already set by this point. If this property were moved above it, the
     * constructor would receive an uninitialized null value instead.
     */
    override val remoteConfigService: FirebaseRemoteConfigServiceImpl = run {
        FirebaseRemoteConfigServiceImpl(environment)
    }

    override val applicationUpdateService: ApplicationUpdateServiceImpl = run {
        // Last initializer to run; it is built from the context like locationService and
        // permissionService.
        ApplicationUpdateServiceImpl(context)
    }
}
