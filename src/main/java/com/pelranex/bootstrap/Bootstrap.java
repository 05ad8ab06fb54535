/*
 * Wires the application's shared dependency scope at startup from a Bootstrapper: it fixes the
 * current banner, loads that banner's translations, builds the property resolver, and then
 * registers one singleton per platform service created by the ServiceProvider. Some types are
 * registered twice, once under a qualifier and once without, so callers can choose a UI or
 * sequential variant or the default. Only after all registrations does it hook the monitoring
 * tools into the privacy manager and initialize the LeanPlum service, both obtained from the
 * scope. init must run before any code resolves these types from CoreScope.
 */
package com.pelranex.bootstrap;

import com.dralanor.circumflex.JsonLocalizedStringSource;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.property.ItchPropertyResolverCollection;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.storage.SCRATCHDictionaryStorage;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.annotations.UiComponent;
import com.pelranex.api.SequentialRequest;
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
import com.pelranex.environment.Environment;
import com.pelranex.environment.EnvironmentProvider;
import com.pelranex.movetoscratch.privacy.SCRATCHMonitoringToolsManager;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.DeviceService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.ReservationDateFormattingService;
import com.pelranex.service.leanplum.LeanPlumSDKWrapper;
import com.pelranex.service.leanplum.LeanPlumService;
import com.pelranex.service.telephony.TelephonyService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class Bootstrap {
    /**
     * No step is guarded, so any exception thrown along the way, such as a failed string load,
     * propagates to the caller and can leave the scope partly filled.
     */
    public static void init(Bootstrapper bootstrapper) {
        // loadStringSource reads Banner.getTranslationName(), so the banner has to be current
        // before it runs.
        Banner.setCurrent(bootstrapper.banner());
        ItchScope scope = CoreScope.get();
        ServiceProvider serviceProvider = bootstrapper.serviceProvider();

        // The device service is created early because buildPropertyResolver needs it before it is
        // registered as a singleton; the same instance is registered later, so both uses see one
        // object.
        LanguageService languageService = serviceProvider.createLanguageService();
        DeviceService deviceService = serviceProvider.createDeviceService();
        // Key-value storage is registered before the environment lookup and the remaining
        // services, which makes it the first platform service present in the scope.
        scope.addSingleton(SCRATCHKeyValueStorage.class, serviceProvider.createKeyValueStorage());

        // EnvironmentProvider is resolved from the scope, not from the service provider, and turns
        // the bootstrapper's environment name into the Environment used for the property resolver
        // and later registered as a singleton.
        Environment environment = scope.get(EnvironmentProvider.class).getEnvironment(bootstrapper.environmentName());
        loadStringSource(scope);
        // Besides returning the combined resolver, this call also registers
        // DynamicItchPropertyResolver in the scope as a side effect.
        scope.addSingleton(ItchPropertyResolver.class, buildPropertyResolver(environment, scope, bootstrapper.platformConfig(), deviceService));

        // Registered under the UiComponent qualifier; the plain dispatch queue below shares the
        // type but has no qualifier, so the two are told apart only by qualifier.
        scope.addSingleton(SCRATCHDispatchQueue.class, serviceProvider.createUiQueue(), ItchQualifierValues.qualifier(UiComponent.class).build());
        scope.addSingleton(SCRATCHOperationQueue.class, serviceProvider.createOperationQueue());
        scope.addSingleton(SCRATCHDispatchQueue.class, serviceProvider.createDispatchQueue());
        scope.addSingleton(SCRATCHHttpRequestFactory.class, serviceProvider.createHttpRequestFactory());
        // Timers follow the same pattern: a UiComponent-qualified factory and an unqualified
        // default.
        scope.addSingleton(SCRATCHTimer.Factory.class, serviceProvider.createUiTimerFactory(), ItchQualifierValues.qualifier(UiComponent.class).build());
        scope.addSingleton(SCRATCHTimer.Factory.class, serviceProvider.createTimerFactory());
        scope.addSingleton(SCRATCHConnectivityService.class, serviceProvider.createConnectivityService());
        scope.addSingleton(LanguageService.class, languageService);
        scope.addSingleton(SCRATCHDictionaryStorage.class, serviceProvider.createDictionaryStorage());
        scope.addSingleton(PersistenceService.class, serviceProvider.createPersistenceService());
        scope.addSingleton(DeviceService.class, deviceService);
        scope.addSingleton(GeolocationService.class, serviceProvider.createGeolocationService());
        scope.addSingleton(CrashReportingService.class, serviceProvider.createCrashReportingService());
        scope.addSingleton(TelephonyService.class, serviceProvider.createTelephonyService());
        // The SequentialRequest-qualified queue comes from createSequentialNetworkQueue, and the
        // unqualified one from createNetworkQueue.
        scope.addSingleton(SCRATCHNetworkQueue.class, serviceProvider.createSequentialNetworkQueue(), ItchQualifierValues.qualifier(SequentialRequest.class).build());
        scope.addSingleton(SCRATCHNetworkQueue.class, serviceProvider.createNetworkQueue());
        scope.addSingleton(SCRATCHApplicationState.class, serviceProvider.createApplicationState());
        scope.addSingleton(ReservationDateFormattingService.class, serviceProvider.createReservationDateFormattingService());
        // This is the same Environment instance that fed the property resolver, so the
        // paysafeEnvironment property and this singleton agree.
        scope.addSingleton(Environment.class, environment);
        scope.addSingleton(StampsPwaMarketingIdProvider.class, serviceProvider.createStampsPwaMarketingIdProvider());
        // The remaining registrations publish the bridge and use-case objects built by the
        // platform's ServiceProvider under their interface types, so shared code resolves them
        // from the scope.
        scope.addSingleton(VoilaDialogCommonUseCase.class, serviceProvider.createVoilaDialogCommonUseCase());
        scope.addSingleton(VoilaAreaUseCaseBridge.class, serviceProvider.createVoilaAreaUseCaseBridge());
        scope.addSingleton(SessionInformationCommonToCoreRepository.class, serviceProvider.createSessionInformationRepository());
        scope.addSingleton(NavigateToSSOUseCaseCommonToCore.class, serviceProvider.createNavigateToSSOUseCaseCommonToCore());
        scope.addSingleton(VoilaUserPostalCodeUpdateCommonToCoreUseCase.class, serviceProvider.createVoilaUserPostalCodeUpdateCommonToCoreUseCase());
        scope.addSingleton(SetAccountInfoForVoilaUseCaseCommonToCore.class, serviceProvider.createSetAccountInfoForVoilaUseCaseCommonToCore());
        scope.addSingleton(VoilaMatchingProductsCommonToCoreUseCase.class, serviceProvider.createVoilaMatchingProductsCommonToCoreUseCase());
        scope.addSingleton(ShoppingListUseCaseBridge.class, serviceProvider.createShoppingListUseCaseBridge());
        scope.addSingleton(AdminPanelRepositoryBridge.class, serviceProvider.createAdminPanelRepositoryBridge());
        scope.addSingleton(CheckoutLoyaltyNumberUseCaseBridge.class, serviceProvider.createCheckoutLoyaltyNumberUseCaseBridge());
        scope.addSingleton(NavigateToVoilaProductDetailPageUseCaseCommonToCore.class, serviceProvider.createNavigateToVoilaProductDetailPageUseCaseCommonToCore());
        scope.addSingleton(LeanPlumSDKWrapper.class, serviceProvider.createLeanPlumSDKWrapper());
        scope.addSingleton(OvertureAuthenticationRepositoryBackBridge.class, serviceProvider.createOvertureAuthenticationRepositoryBackBridge());
        scope.addSingleton(ProductCategoryRepositoryBackBridge.class, serviceProvider.createProductCategoryRepositoryBackBridge());
        scope.addSingleton(RecipeRepositoryBackBridge.class, serviceProvider.createRecipeRepositoryBackBridge());
        scope.addSingleton(GigyaRepositoryBackBridge.class, serviceProvider.createGigyaRepositoryBackBridge());
        scope.addSingleton(FlyerRepositoryBackBridge.class, serviceProvider.createFlyerRepositoryBackBridge());
        scope.addSingleton(ConfigurationRepositoryBackBridge.class, serviceProvider.createConfigurationRepositoryBackBridge());
        scope.addSingleton(ScopeRepositoryBackBridge.class, serviceProvider.createScopeRepositoryBackBridge());
        scope.addSingleton(StampsUrlUseCaseBridge.class, serviceProvider.createStampsUrlUseCaseBridge());
        scope.addSingleton(ProductRepositoryBackBridge.class, serviceProvider.createProductRepositoryBackBridge());
        scope.addSingleton(OvertureProfileRepositoryBackBridge.class, serviceProvider.createOvertureProfileRepositoryBackBridge());
        scope.addSingleton(StoreRepositoryBackBridge.class, serviceProvider.createStoreRepositoryBackBridge());
        scope.addSingleton(AnalyticsServiceBackBridge.class, serviceProvider.createAnalyticsServiceBackBridge());

        // Runs after every registration, so the monitoring manager, and anything it resolves from
        // the scope, finds the services already present.
        startMonitoringPrivacySettings(scope, serviceProvider);

        // Last step: the LeanPlum service is resolved from the scope, after LeanPlumSDKWrapper and
        // the other singletons are registered, and initialized immediately.
        scope.get(LeanPlumService.class).initialize();
    }

    /**
     * Loads the translations for the current banner into a JSON string source and registers it as
     * the LocalizedStringSource singleton.
     */
    private static void loadStringSource(ItchScope scope) {
        JsonLocalizedStringSource localizedStringSource = new JsonLocalizedStringSource();
        // The resource is looked up from the classpath root, so a translation name of xyz becomes
        // /xyz.json; try-with-resources closes the stream once loading ends.
        try (InputStream inputStream = Bootstrap.class.getResourceAsStream(String.format("/%s.json", Banner.getTranslationName()))) {
            localizedStringSource.load(inputStream);
        } catch (IOException glitch) {
            // An IOException while reading becomes an unchecked exception, which aborts init
            // before the string source is registered.
            throw new RuntimeException(glitch);
        }
        scope.addSingleton(LocalizedStringSource.class, localizedStringSource);
    }

    /**
     * Combines fixed startup properties with a mutable resolver that later code can extend, and
     * returns them as one collection resolver.
     */
    private static ItchPropertyResolver buildPropertyResolver(Environment environment, ItchScope scope, PlatformConfig platformConfig, DeviceService deviceService) {
        ItchSimplePropertyResolver staticPropertyResolver = ItchSimplePropertyResolver.builder()
                .add("platform", deviceService.getNativePlatform() == DeviceService.Platform.ANDROID ? "Android" : "iOS")
                .add("pushProvider", platformConfig.pushProvider())
                .add("privacySettingsActive", platformConfig.privacySettingsActive())
                .add("paysafeEnvironment", environment.getPaySafeEnvironment()).build();
        // Backed by a ConcurrentHashMap, so put may be called from several threads, and a null key
        // or value passed to put throws NullPointerException.
        DynamicItchPropertyResolver dynamicPropertyResolver = new DynamicItchPropertyResolver(new ConcurrentHashMap<>());
        // Registered as its own singleton so other code can add properties to the same instance
        // that sits inside the returned collection.
        scope.addSingleton(DynamicItchPropertyResolver.class, dynamicPropertyResolver);

        // Static entries are listed before dynamic ones.
        List<ItchPropertyResolver> propertyResolvers = new ArrayList<>();
        propertyResolvers.add(staticPropertyResolver);
        propertyResolvers.add(dynamicPropertyResolver);
        return new ItchPropertyResolverCollection(propertyResolvers);
    }

    /**
     * Hands the platform's usage, stability and performance monitoring tools to the shared
     * monitoring manager, one category per call.
     */
    private static void startMonitoringPrivacySettings(ItchScope scope, ServiceProvider serviceProvider) {
        SCRATCHMonitoringToolsManager monitoringToolsManager = scope.get(SCRATCHMonitoringToolsManager.class);
        monitoringToolsManager.registerUsageMonitoringTools(serviceProvider.getUsageMonitoringTools());
        monitoringToolsManager.registerStabilityMonitoringTools(serviceProvider.getStabilityMonitoringTools());
        monitoringToolsManager.registerPerformanceMonitoringTools(serviceProvider.getPerformanceMonitoringTools());
    }
}
