/*
 * Groups services, SDK wrappers, bridges, storage handles, settings and a locale repository into
 * one interface that an implementation fills in. It declares only read-only properties and no
 * methods, so it fixes no call order and holds no state of its own. When each object is built, and
 * whether it is shared, is left to the implementing class. The types come from several packages of
 * the same codebase plus the multiplatform-settings library.
 */
package com.pelranex.common.bootstrap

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

/**
 * None of the properties has a default or a getter body, so every implementation must provide all
 * of them; a val here may still be a getter that returns a new object on each read.
 */
interface Bootstrap {
    val gigyaSDKWrapperV2: GigyaSDKWrapperV2

    val sfmcSdkWrapper: SFMCSDKWrapper

    val sfmcChatSDKWrapper: SFMCChatSDKWrapper

    val locationService: LocationService

    val notificationCoreService: NotificationCoreService

    val firebaseSDKWrapper: FirebaseSDKWrapper

    val platform: Platform

    /**
     * The property name says CoreUseCase while its declared type is a bridge;
     * mealPlannerPeriodCoreUseCase below follows the same pattern.
     */
    val shoppingListAvailableRecipeListsCoreUseCase: ShoppingListAvailableRecipeListsUseCaseBridge

    val mealPlannerPrepTimeRepositoryBridge: MealPlannerPrepTimeRepositoryBridge

    val recipeDetailsUseCaseBridge: RecipeDetailsUseCaseBridge

    val validityPeriodBridge: ValidityPeriodServiceBridge

    val environment: PelranexEnvironment

    val keyValueStorageBridge: SCRATCHKeyValueStorageBridge

    /**
     * A crash reporting bridge and a V2 crash reporting service are exposed as separate properties
     * with unrelated declared types, so nothing here links them.
     */
    val crashReportingServiceBridge: CrashReportingServiceBridge

    val crashReportingService: CrashReportingServiceV2

    val deviceServiceBridge: DeviceServiceBridge

    val persistenceServiceBridge: PersistenceServiceBridge

    val telephonyServiceBridge: TelephonyServiceBridge

    val shoppingCartServiceBridge: ShoppingCartServiceBridge

    val applicationStateBridge: SCRATCHApplicationStateBridge

    val permissionService: PermissionService

    val productControllerBridge: ProductControllerBridge

    val timezoneProviderBridge: TimezoneProviderBridge

    val uuidFactoryBridge: SCRATCHUUIDFactoryBridge

    val remoteConfigService: FirebaseRemoteConfigService

    val mealPlannerPeriodCoreUseCase: MealPlannerPeriodUseCaseBridge

    val dateUtilBridge: DateUtilBridge

    val httpHeaderProviderBridge: HttpHeaderProviderBridge

    val initializationServiceBridge: InitializationServiceBridge

    val myMealsForPeriodUseCaseBridge: MyMealsForPeriodUseCaseBridge

    val noStoreSelectedDialogUseCaseBridge: NoStoreSelectedDialogUseCaseBridge

    val screenReloadStrategyBridge: ScreenReloadStrategyBridge

    val favouriteRecipesUseCaseBridge: FavouriteRecipesUseCaseBridge

    /**
     * diskStorage, secureStorage, settings and keyValueStorageBridge are distinct storage handles,
     * and the interface does not say which data goes to which one.
     */
    val diskStorage: DiskStorage

    val secureStorage: SecureStorage

    /**
     * Settings is the key-value storage interface of the multiplatform-settings library.
     */
    val settings: Settings

    val applicationUpdateService: ApplicationUpdateService

    val localeRepository: LocaleRepository
}
