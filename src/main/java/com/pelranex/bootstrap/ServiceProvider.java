/*
 * Declares the factory contract through which the shared code obtains what it depends on: bridges
 * to repositories and use cases, platform services, storage, dispatch and network queues, timer
 * factories and lists of monitoring tools. Each member takes no arguments and is annotated
 * @Nonnull, so callers can use its result without a null check. Several members return the same
 * type and differ only by name, and the name alone is how a caller selects, for example, the UI
 * queue over the general dispatch queue. The interface itself holds no state and imposes no call
 * order.
 */
package com.pelranex.bootstrap;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.storage.SCRATCHDictionaryStorage;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.AnalyticsServiceBackBridge;
import com.pelranex.bridge.CheckoutLoyaltyNumberUseCaseBridge;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.FlyerRepositoryBackBridge;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.OvertureProfileRepositoryBackBridge;
import com.pelranex.bridge.ProductCategoryRepositoryBackBridge;
import com.pelranex.bridge.ProductRepositoryBackBridge;
import com.pelranex.bridge.RecipeRepositoryBackBridge;
import com.pelranex.bridge.ScopeRepositoryBackBridge;
import com.pelranex.bridge.SessionInformationCommonToCoreRepository;
import com.pelranex.bridge.ShoppingListUseCaseBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.bridge.usecase.NavigateToVoilaProductDetailPageUseCaseCommonToCore;
import com.pelranex.bridge.usecase.SetAccountInfoForVoilaUseCaseCommonToCore;
import com.pelranex.bridge.usecase.StampsUrlUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.bridge.usecase.VoilaMatchingProductsCommonToCoreUseCase;
import com.pelranex.bridge.usecase.VoilaUserPostalCodeUpdateCommonToCoreUseCase;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringTool;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.DeviceService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.ReservationDateFormattingService;
import com.pelranex.service.leanplum.LeanPlumSDKWrapper;
import com.pelranex.service.telephony.TelephonyService;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The non-null parameter default currently constrains nothing, since every method here takes no
 * arguments; it would apply to any parameter added to this interface later.
 */
@ParametersAreNonnullByDefault
public interface ServiceProvider {
    // region Interfaces
    // region Bridges
    @Nonnull
    AdminPanelRepositoryBridge createAdminPanelRepositoryBridge();

    /**
     * The returned bridge accepts screens, event names, parameter maps and content identifiers for
     * tracking.
     */
    @Nonnull
    AnalyticsServiceBackBridge createAnalyticsServiceBackBridge();

    @Nonnull
    CheckoutLoyaltyNumberUseCaseBridge createCheckoutLoyaltyNumberUseCaseBridge();

    /**
     * Returns a bridge exposing the configuration as an observable, both plain and wrapped in
     * state data.
     */
    @Nonnull
    ConfigurationRepositoryBackBridge createConfigurationRepositoryBackBridge();

    @Nonnull
    FlyerRepositoryBackBridge createFlyerRepositoryBackBridge();

    @Nonnull
    GigyaRepositoryBackBridge createGigyaRepositoryBackBridge();

    @Nonnull
    OvertureAuthenticationRepositoryBackBridge createOvertureAuthenticationRepositoryBackBridge();

    @Nonnull
    OvertureProfileRepositoryBackBridge createOvertureProfileRepositoryBackBridge();

    @Nonnull
    ProductCategoryRepositoryBackBridge createProductCategoryRepositoryBackBridge();

    @Nonnull
    ProductRepositoryBackBridge createProductRepositoryBackBridge();

    @Nonnull
    RecipeRepositoryBackBridge createRecipeRepositoryBackBridge();

    @Nonnull
    ScopeRepositoryBackBridge createScopeRepositoryBackBridge();

    @Nonnull
    StoreRepositoryBackBridge createStoreRepositoryBackBridge();

    @Nonnull
    StampsUrlUseCaseBridge createStampsUrlUseCaseBridge();

    @Nonnull
    ShoppingListUseCaseBridge createShoppingListUseCaseBridge();

    @Nonnull
    VoilaAreaUseCaseBridge createVoilaAreaUseCaseBridge();
    // endregion Bridges

    // region Services
    @Nonnull
    SCRATCHApplicationState createApplicationState();

    @Nonnull
    CrashReportingService createCrashReportingService();

    @Nonnull
    DeviceService createDeviceService();

    @Nonnull
    GeolocationService createGeolocationService();

    @Nonnull
    LanguageService createLanguageService();

    @Nonnull
    PersistenceService createPersistenceService();

    @Nonnull
    ReservationDateFormattingService createReservationDateFormattingService();

    @Nonnull
    SCRATCHConnectivityService createConnectivityService();

    /**
     * Dictionary storage and key-value storage are separate types with separate factory methods,
     * so callers ask for whichever storage type they need.
     */
    @Nonnull
    SCRATCHDictionaryStorage createDictionaryStorage();

    @Nonnull
    SCRATCHHttpRequestFactory createHttpRequestFactory();

    @Nonnull
    SCRATCHKeyValueStorage createKeyValueStorage();
    // endregion Services

    // region Use Cases
    @Nonnull
    SessionInformationCommonToCoreRepository createSessionInformationRepository();

    /**
     * Grouped with the use cases, although the returned type is a repository for session
     * information.
     */
    @Nonnull
    NavigateToSSOUseCaseCommonToCore createNavigateToSSOUseCaseCommonToCore();

    @Nonnull
    SetAccountInfoForVoilaUseCaseCommonToCore createSetAccountInfoForVoilaUseCaseCommonToCore();

    @Nonnull
    VoilaUserPostalCodeUpdateCommonToCoreUseCase createVoilaUserPostalCodeUpdateCommonToCoreUseCase();

    @Nonnull
    VoilaMatchingProductsCommonToCoreUseCase createVoilaMatchingProductsCommonToCoreUseCase();

    @Nonnull
    NavigateToVoilaProductDetailPageUseCaseCommonToCore createNavigateToVoilaProductDetailPageUseCaseCommonToCore();

    @Nonnull
    VoilaDialogCommonUseCase createVoilaDialogCommonUseCase();
    // endregion Use Cases

    // region Marketing Context interfaces
    @Nonnull
    StampsPwaMarketingIdProvider createStampsPwaMarketingIdProvider();
    // endregion Marketing Context interfaces

    @Nonnull
    SCRATCHDispatchQueue createDispatchQueue();

    /**
     * Returns the same SCRATCHDispatchQueue type as createDispatchQueue, so nothing in the type
     * stops a caller from posting UI work to the wrong queue; the method called is what selects
     * it.
     */
    @Nonnull
    SCRATCHDispatchQueue createUiQueue();

    @Nonnull
    LeanPlumSDKWrapper createLeanPlumSDKWrapper();
    // endregion Interfaces

    @Nonnull
    TelephonyService createTelephonyService();

    // region SCRATCH interfaces
    @Nonnull
    SCRATCHNetworkQueue createNetworkQueue();

    /**
     * Same return type as createNetworkQueue; the sequential variant is obtained only by calling
     * this method rather than the other.
     */
    @Nonnull
    SCRATCHNetworkQueue createSequentialNetworkQueue();

    /**
     * The operation queue is a third queue type, distinct from both network queues.
     */
    @Nonnull
    SCRATCHOperationQueue createOperationQueue();

    @Nonnull
    SCRATCHTimer.Factory createTimerFactory();

    /**
     * Pairs with createTimerFactory the way the UI queue pairs with the dispatch queue: both
     * return SCRATCHTimer.Factory, and the method name is the only distinction.
     */
    @Nonnull
    SCRATCHTimer.Factory createUiTimerFactory();
    // endregion SCRATCH interfaces

    // region Monitoring Tools
    @Nonnull
    List<SCRATCHMonitoringTool> getStabilityMonitoringTools();

    @Nonnull
    List<SCRATCHMonitoringTool> getPerformanceMonitoringTools();

    @Nonnull
    List<SCRATCHMonitoringTool> getUsageMonitoringTools();
    // endregion Monitoring Tools
}
