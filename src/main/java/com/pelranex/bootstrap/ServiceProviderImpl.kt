/*
 * Implements ServiceProvider for Android, producing the thread queues, HTTP stack, storage, device
 * services and bridge or use-case objects that callers request through its create methods. Queue
 * sizes come from Runtime.availableProcessors at call time, and the HTTP factory puts an OkHttp
 * disk cache in the app's cache directory. Most methods build a new object on each call. The
 * language service, application state and marketing ID provider are instead held in fields and
 * returned every time. createTimerFactory reads CoreScope, so a dispatch queue must be registered
 * there before it is called.
 */
package com.pelranex.bootstrap

import android.content.Context
import ixlevia.net.ClientPatcher
import com.dralanor.scratch.SCRATCHConfiguration
import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState
import com.dralanor.scratch.core.connectivity.ConnectivityServiceImpl
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory
import com.dralanor.scratch.core.http.ok.OkHttpRequestFactory
import com.dralanor.scratch.core.operation.ExecutorQueue
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.storage.AndroidDictionaryStorage
import com.dralanor.scratch.core.storage.SharedPreferencesKeyValueStorage
import com.dralanor.scratch.core.timer.JVMScratchTimer
import com.dralanor.scratch.core.timer.SCRATCHTimer
import com.pelranex.CoreScope
import com.pelranex.bridge.AndroidAdminPanelRepositoryBridge
import com.pelranex.bridge.AndroidAnalyticsServiceBackBridge
import com.pelranex.bridge.AndroidConfigurationRepositoryBackBridge
import com.pelranex.bridge.AndroidFlyerRepositoryBackBridge
import com.pelranex.bridge.AndroidGigyaRepositoryBackBridge
import com.pelranex.bridge.AndroidOvertureAuthenticationRepositoryBackBridge
import com.pelranex.bridge.AndroidOvertureProfileRepositoryBackBridge
import com.pelranex.bridge.AndroidProductCategoryRepositoryBackBridge
import com.pelranex.bridge.AndroidProductRepositoryBackBridge
import com.pelranex.bridge.AndroidRecipeRepositoryBackBridge
import com.pelranex.bridge.AndroidScopeRepositoryBackBridge
import com.pelranex.bridge.AndroidShoppingListUseCaseBridge
import com.pelranex.bridge.AndroidStampsUrlUseCaseBridge
import com.pelranex.bridge.AndroidStoreRepositoryBackBridge
import com.pelranex.bridge.ShoppingListUseCaseBridge
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore
import com.pelranex.bridge.usecase.NavigateToVoilaProductDetailPageUseCaseCommonToCore
import com.pelranex.bridge.usecase.VoilaMatchingProductsCommonToCoreUseCase
import com.pelranex.checkout.AndroidCheckoutLoyaltyNumberUseCaseBridge
import com.pelranex.common.services.AndroidVoilaDialogCommonUseCase
import com.pelranex.common.services.commonToCore.AndroidNavigateToSSOUseCaseCommonToCore
import com.pelranex.common.services.commonToCore.AndroidNavigateToVoilaProductDetailPageUseCaseCommonToCore
import com.pelranex.common.services.commonToCore.AndroidSessionInformationCommonToCoreRepository
import com.pelranex.common.services.commonToCore.AndroidSetAccountInfoForVoilaUseCaseCommonToCore
import com.pelranex.common.services.commonToCore.AndroidVoilaAreaUseCaseBridge
import com.pelranex.common.services.commonToCore.AndroidVoilaMatchingProductsCommonToCoreUseCase
import com.pelranex.common.services.commonToCore.AndroidVoilaUserPostalCodeUpdateCommonToCoreUseCase
import com.pelranex.context.StampsPwaMarketingIdProvider
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringTool
import com.pelranex.services.CrashReportingServiceImpl
import com.pelranex.services.DeviceServiceImpl
import com.pelranex.services.GeolocationServiceImpl
import com.pelranex.services.LanguageServiceImpl
import com.pelranex.services.PersistenceServiceImpl
import com.pelranex.services.ReservationDateFormattingServiceImpl
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * context backs the cache directory, the SharedPreferences files and the Android services;
 * applicationState and marketingIdProvider are handed back unchanged by their create methods.
 */
class ServiceProviderImpl constructor(
    private val context: Context,
    private val applicationState: ApplicationStateAndroid,
    private val marketingIdProvider: StampsPwaMarketingIdProvider
) : ServiceProvider {
    /**
     * Network work is capped at 4. min(processors × 2, 4) gives 2 on one core and 4 on two or more
     * cores; for example, 8 cores give min(16, 4) = 4.
     */
    override fun createNetworkQueue(): ExecutorQueue = ExecutorQueue(Math.min(Runtime.getRuntime().availableProcessors() * 2, 4), "NetworkQueue")
    /**
     * Given size 1, unlike the processor-derived sizes of the other queues.
     */
    override fun createSequentialNetworkQueue(): ExecutorQueue = ExecutorQueue(1, "SequentialNetworkQueue")
    /**
     * Leaves one processor free: max(processors − 1, 1) gives 7 on 8 cores and still 1 on a single
     * core. The dispatch queue below uses the same formula.
     */
    override fun createOperationQueue(): ExecutorQueue = ExecutorQueue(Math.max(Runtime.getRuntime().availableProcessors() - 1, 1), "OperationQueue")
    override fun createDispatchQueue(): ExecutorQueue = ExecutorQueue(Math.max(Runtime.getRuntime().availableProcessors() - 1, 1), "DispatchQueue")
    /**
     * Each call builds a new OkHttp Cache over context.cacheDir. It then passes the OkHttpClient
     * builder through ClientPatcher.patchBuilder before handing it to OkHttpRequestFactory.
     */
    override fun createHttpRequestFactory(): SCRATCHHttpRequestFactory {
        val httpCache = Cache(
            directory = context.cacheDir,
            maxSize = HTTP_CACHE_SIZE.toLong()
        )
        return OkHttpRequestFactory.Builder()
            .client(ClientPatcher.patchBuilder(OkHttpClient.Builder().cache(httpCache)))
            .build()
    }

    /**
     * Resolves SCRATCHDispatchQueue from CoreScope when called, and timers from this factory are
     * tied to that queue.
     */
    override fun createTimerFactory(): JVMScratchTimer.Factory = JVMScratchTimer.Factory(CoreScope.get().get(SCRATCHDispatchQueue::class.java))
    override fun createConnectivityService(): ConnectivityServiceImpl = ConnectivityServiceImpl(context)
    /**
     * One LanguageServiceImpl per provider: createLanguageService returns it on every call, and
     * the reservation date formatter is built around the same instance, so both share it.
     */
    private val languageService = LanguageServiceImpl()
    override fun createLanguageService() = languageService
    /**
     * Dictionary storage and key-value storage use two different private SharedPreferences files,
     * PELRANEX_CONFIG and PELRANEX, so entries written through one are not visible through the
     * other.
     */
    override fun createDictionaryStorage(): AndroidDictionaryStorage = AndroidDictionaryStorage(context.getSharedPreferences("PELRANEX_CONFIG", Context.MODE_PRIVATE))
    override fun createKeyValueStorage(): SharedPreferencesKeyValueStorage = SharedPreferencesKeyValueStorage(context.getSharedPreferences("PELRANEX", Context.MODE_PRIVATE))
    override fun createPersistenceService(): PersistenceServiceImpl = PersistenceServiceImpl(context)
    override fun createDeviceService(): DeviceServiceImpl = DeviceServiceImpl(context = context)
    override fun createGeolocationService(): GeolocationServiceImpl = GeolocationServiceImpl(context)
    override fun createCrashReportingService(): CrashReportingServiceImpl = CrashReportingServiceImpl()
    override fun createReservationDateFormattingService(): ReservationDateFormattingServiceImpl = ReservationDateFormattingServiceImpl(languageService)
    /**
     * These bridges and use cases, like the back bridges further down, take no arguments and are
     * created anew on each call.
     */
    override fun createVoilaAreaUseCaseBridge() = AndroidVoilaAreaUseCaseBridge()
    override fun createVoilaDialogCommonUseCase() = AndroidVoilaDialogCommonUseCase()
    override fun createSessionInformationRepository() = AndroidSessionInformationCommonToCoreRepository()

    override fun createNavigateToSSOUseCaseCommonToCore(): NavigateToSSOUseCaseCommonToCore = AndroidNavigateToSSOUseCaseCommonToCore()

    override fun createVoilaUserPostalCodeUpdateCommonToCoreUseCase() = AndroidVoilaUserPostalCodeUpdateCommonToCoreUseCase()

    override fun createSetAccountInfoForVoilaUseCaseCommonToCore() = AndroidSetAccountInfoForVoilaUseCaseCommonToCore()

    override fun createVoilaMatchingProductsCommonToCoreUseCase(): VoilaMatchingProductsCommonToCoreUseCase = AndroidVoilaMatchingProductsCommonToCoreUseCase()
    override fun createShoppingListUseCaseBridge(): ShoppingListUseCaseBridge {
        return AndroidShoppingListUseCaseBridge()
    }

    override fun createNavigateToVoilaProductDetailPageUseCaseCommonToCore(): NavigateToVoilaProductDetailPageUseCaseCommonToCore = AndroidNavigateToVoilaProductDetailPageUseCaseCommonToCore()

    /**
     * Returns the constructor-supplied state object rather than creating one, so every caller
     * shares it.
     */
    override fun createApplicationState(): SCRATCHApplicationState = applicationState

    /**
     * No monitoring tools of any kind are registered; all three lists are empty.
     */
    override fun getUsageMonitoringTools(): List<SCRATCHMonitoringTool> = emptyList()

    override fun getStabilityMonitoringTools(): List<SCRATCHMonitoringTool> = emptyList()

    override fun getPerformanceMonitoringTools(): List<SCRATCHMonitoringTool> = emptyList()

    override fun createAdminPanelRepositoryBridge(): AndroidAdminPanelRepositoryBridge = AndroidAdminPanelRepositoryBridge()

    override fun createCheckoutLoyaltyNumberUseCaseBridge(): AndroidCheckoutLoyaltyNumberUseCaseBridge =
        AndroidCheckoutLoyaltyNumberUseCaseBridge()

    override fun createLeanPlumSDKWrapper(): LeanPlumSDKWrapperImpl {
        return LeanPlumSDKWrapperImpl(context)
    }

    override fun createOvertureAuthenticationRepositoryBackBridge(): AndroidOvertureAuthenticationRepositoryBackBridge = AndroidOvertureAuthenticationRepositoryBackBridge()
    override fun createConfigurationRepositoryBackBridge(): AndroidConfigurationRepositoryBackBridge = AndroidConfigurationRepositoryBackBridge()
    override fun createScopeRepositoryBackBridge(): AndroidScopeRepositoryBackBridge = AndroidScopeRepositoryBackBridge()
    override fun createProductCategoryRepositoryBackBridge(): AndroidProductCategoryRepositoryBackBridge = AndroidProductCategoryRepositoryBackBridge()
    override fun createProductRepositoryBackBridge(): AndroidProductRepositoryBackBridge = AndroidProductRepositoryBackBridge()
    override fun createRecipeRepositoryBackBridge(): AndroidRecipeRepositoryBackBridge = AndroidRecipeRepositoryBackBridge()
    override fun createGigyaRepositoryBackBridge(): AndroidGigyaRepositoryBackBridge = AndroidGigyaRepositoryBackBridge()
    override fun createFlyerRepositoryBackBridge(): AndroidFlyerRepositoryBackBridge = AndroidFlyerRepositoryBackBridge()
    override fun createOvertureProfileRepositoryBackBridge(): AndroidOvertureProfileRepositoryBackBridge = AndroidOvertureProfileRepositoryBackBridge()
    override fun createStoreRepositoryBackBridge(): AndroidStoreRepositoryBackBridge = AndroidStoreRepositoryBackBridge()
    override fun createAnalyticsServiceBackBridge(): AndroidAnalyticsServiceBackBridge = AndroidAnalyticsServiceBackBridge()
    /**
     * A fresh UiThreadDispatchQueue instance on each call.
     */
    override fun createUiQueue(): SCRATCHDispatchQueue = UiThreadDispatchQueue.newInstance()
    /**
     * Hands back the injected provider, the same object on every call.
     */
    override fun createStampsPwaMarketingIdProvider() = marketingIdProvider

    /**
     * Comes from SCRATCHConfiguration, not from CoreScope, so unlike createTimerFactory it does
     * not depend on a registered dispatch queue.
     */
    override fun createUiTimerFactory(): SCRATCHTimer.Factory = SCRATCHConfiguration.timerFactory()

    override fun createTelephonyService(): TelephonyServiceImpl {
        return TelephonyServiceImpl(context)
    }

    override fun createStampsUrlUseCaseBridge(): AndroidStampsUrlUseCaseBridge {
        return AndroidStampsUrlUseCaseBridge()
    }

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes, the most that OkHttp lets the HTTP cache occupy in
         * cacheDir.
         */
        private const val HTTP_CACHE_SIZE = 10 * 1024 * 1024
    }
}
