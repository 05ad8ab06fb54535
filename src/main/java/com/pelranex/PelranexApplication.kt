/*
 * Android application class that starts the app's services in a fixed order when the process
 * launches: the guard layer, monitoring, sign-in and deep-link libraries, shared bootstrapping, a
 * service locator, dependency injection, Firebase, and the food-journey module. onCreate drives
 * the whole sequence. setupCommon builds the service locator that later steps read through
 * ServiceLocatorHolder. Injection through AndroidScope fills the lateinit fields that the
 * localization binding and the install-referrer check use. Later callbacks depend on references
 * captured during setup: crashReportingService for Coil's image loader and localeRepository for
 * configuration changes.
 */
package com.pelranex

import android.content.res.Configuration
import android.util.Log
import ixlevia.net.GuardApplication
import ixlevia.net.GuardInitializer
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.gigya.android.sdk.Gigya
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.circumflex.android.LocalizedStringBindingAdapter
import com.dralanor.coffeeshop.lifecycle.ForegroundDetector
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.SCRATCHConfiguration
import com.dralanor.scratch.android.SCRATCHConfiguratorAndroid
import com.dralanor.scratch.core.logging.AndroidLoggerService
import com.dralanor.scratch.core.logging.SCRATCHLogger
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage
import com.dralanor.scratch.viewmodel.android.AndroidImageResourceMapper
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.dralanor.trikot.http.HttpConfiguration
import com.dralanor.trikot.http.android.AndroidConnectivityPublisher
import com.dralanor.trikot.http.android.requestFactory.KtorHttpRequestFactory
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.viewmodels.declarative.configuration.TrikotViewModelDeclarative
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelControllerFactory
import com.dralanor.trikot.viewmodels.declarative.controller.factory.ViewModelControllerFactoryProvidingApplication
import com.newrelic.agent.android.NewRelic
import com.pelranex.analytics.checkInstallReferrer
import com.pelranex.bootstrap.AndroidBootstrapper
import com.pelranex.bootstrap.AndroidCommonBootstrap
import com.pelranex.bootstrap.AndroidSharedBootstrap
import com.pelranex.bootstrap.Bootstrap
import com.pelranex.bootstrap.CrashFreeImageLoader
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.PelranexImageResourceProvider
import com.pelranex.common.authentication.AuthenticationHelper
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bootstrap.Bootstrapper
import com.pelranex.common.environment.EnvironmentHelper
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.notifications.NotificationPushTokenRepository
import com.pelranex.common.notifications.model.PushToken
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.services.AndroidLocaleRepository
import com.pelranex.common.ui.theme.foodJourneyColorProvider
import com.pelranex.common.ui.theme.foodJourneyFontProvider
import com.pelranex.common.usecase.cfj.CustomerFoodJourneyUseCase
import com.pelranex.foodjourney.FJStyleProvider
import com.pelranex.foodjourney.common.bootstrap.FJApplication
import com.pelranex.foodjourney.common.configuration.FJConfigurator
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import io.branch.referral.Branch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Acts as the application object and also as the listener or factory that libraries look up on the
 * Application: foreground changes, declarative view-model controllers and Coil's default image
 * loader.
 */
@ItchInjectable
class PelranexApplication : GuardApplication(), ForegroundDetector.Listener, ViewModelControllerFactoryProvidingApplication,
    ImageLoaderFactory {

    /**
     * Assigned in setupCommon; newImageLoader reads it, so Coil must not ask for a loader before
     * onCreate has run.
     */
    private lateinit var crashReportingService: CrashReportingServiceV2

    /**
     * Not assigned anywhere in this class, so the inject call in onCreate must fill it before the
     * install-referrer check reads it; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyValueStorage: SCRATCHKeyValueStorage

    private lateinit var localeRepository: AndroidLocaleRepository

    lateinit var localizedStringSource: LocalizedStringSource

    /**
     * Each step assumes the earlier ones have finished: the bootstrapper, the common setup and
     * injection must all be done before anything reads the service locator or the injected fields.
     */
    override fun onCreate() {
        // Runs before the base class's own onCreate, so the guard layer is set up before any other
        // startup work.
        GuardInitializer.init(this)
        super.onCreate()
        this.configureNewRelic()
        Gigya.setApplication(this)
        Branch.enableLogging()
        Branch.getAutoInstance(this)
        SCRATCHConfiguration.configure(SCRATCHConfiguratorAndroid())
        SCRATCHLogger.setLoggerService(AndroidLoggerService())
        val sharedAndroidBootstrap = AndroidSharedBootstrap()
        // Receives the same shared bootstrap instance that setupCommon later passes to the common
        // bootstrapper, so both sides work on one set of shared state.
        Bootstrap.init(AndroidBootstrapper(this, sharedAndroidBootstrap))
        imageMapper = PelranexAndroidImageResourceMapper()
        TrikotViewModelDeclarative.initialize(PelranexImageResourceProvider())
        setupCommon(sharedAndroidBootstrap)
        FJApplication.initialize(this)
        FJStyleProvider.init(foodJourneyFontProvider, foodJourneyColorProvider)
        // The image mapper is registered as a singleton before inject runs, so anything injected
        // here that needs an AndroidImageResourceMapper gets the instance created above.
        AndroidScope.get().apply {
            addSingleton(AndroidImageResourceMapper::class.java, imageMapper)
            inject(this@PelranexApplication)
        }
        FirebaseApp.initializeApp(applicationContext)
        registerFirebaseToken()
        ForegroundDetector.get(this).addListener(this)
        LocalizedStringBindingAdapter.setSource(localizedStringSource)
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
        checkInstallReferrer(this, keyValueStorage)
        FJConfigurator.initConfiguration(
            EnvironmentHelper.baseUrl(),
            AuthenticationHelper.authenticationProvider(),
            object : HostDataSource {
                // The properties of this object are evaluated when it is built, inside onCreate,
                // so ServiceLocatorHolder.serviceLocator must already be set by setupCommon.
                val customerFoodJourneyUseCase: CustomerFoodJourneyUseCase =
                    ServiceLocatorHolder.serviceLocator.createCustomerFoodJourneyUseCase()

                override val brandName: String = KWord.get(KWordTranslation.APP_NAME)

                override val isInVoila: Flow<Boolean> =
                    ServiceLocatorHolder.serviceLocator.createVoilaAreaUseCase().isUserFavouriteStoreOrUserPostalCodeIfDefaultInVoila()

                override val isLoggedIn: Flow<Boolean> =
                    ServiceLocatorHolder.serviceLocator.gigyaControllerV2.isLoggedIn()

                // filterNotNull drops null emissions, so consumers only see a flow of values that
                // are present.
                override val storeScope: Flow<String> =
                    customerFoodJourneyUseCase.storeScope().filterNotNull()

                override fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>> =
                    customerFoodJourneyUseCase.getProductDetails(productId).filterNotNull()

                override fun getProductsDetails(
                    productIds: List<String>,
                    priceValidityEndDate: String
                ): Flow<DataState<List<ProductDetails>, Throwable>> =
                    customerFoodJourneyUseCase.getProductsDetails(productIds, priceValidityEndDate).filterNotNull()
            }
        )
    }

    private fun registerFirebaseToken() {
    }

    // Registers the token delivered by a completed Firebase token task; not called at present.
    private fun registerFirebaseTokenTask(task: Task<String>) {
        // Reading task.result throws if the task failed or has not finished; the catch logs that
        // case instead of letting it escape.
        try {
            Log.d("FCM", "FCM Token is " + task.result)
            val repository: NotificationPushTokenRepository = ServiceLocatorHolder.serviceLocator.notificationPushTokenRepository
            val pushToken = PushToken(task.result)
            repository.registerPushToken(pushToken)
        } catch (e: Exception) {
            Log.e("FCM", "Unable to get Firebase token", e)
        }
    }

    /**
     * The application token comes from a string resource, and the agent starts with this
     * application as context.
     */
    private fun configureNewRelic() {
        val builder = NewRelic.withApplicationToken(
            getString(R.string.config_new_relic_application_token)
        )
        builder.start(this)
    }

    override fun onBecameForeground() {}
    override fun onBecameBackground() {}
    /**
     * After a system configuration change such as the device language, the locale repository is
     * asked to refresh its state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeRepository.refresh()
    }

    private fun setupCommon(sharedAndroidBootstrap: AndroidSharedBootstrap) {
        // distinctUntilChanged keeps the HTTP layer from receiving the same connectivity state
        // twice in a row.
        HttpConfiguration.connectivityPublisher = AndroidConnectivityPublisher(this).distinctUntilChanged()
        HttpConfiguration.httpRequestFactory = KtorHttpRequestFactory()
        // Fixes the active banner once for the whole process through setOrThrow.
        Banner.current.setOrThrow(Banner.valueOf("THRIFTY_FOODS"))

        val bootstrapper = AndroidCommonBootstrap(
            this,
            sharedAndroidBootstrap
        )
        // Both references are taken from the bootstrapper so the application keeps them for later
        // callbacks outside this setup.
        crashReportingService = bootstrapper.crashReportingService
        localeRepository = bootstrapper.localeRepository
        Bootstrapper.initializeCommon(bootstrapper)
        // The locator is stored for direct reads and also pushed to the publisher, so code
        // observing the publisher gets the same instance.
        ServiceLocatorHolder.serviceLocator = Bootstrapper.createServiceLocator()
        ServiceLocatorHolder.serviceLocatorPublisher.value = ServiceLocatorHolder.serviceLocator
    }

    /**
     * Evaluated on every access, so callers get whatever Bootstrapper.viewModelControllerFactory()
     * returns at that moment.
     */
    override val viewModelControllerFactory: VMDViewModelControllerFactory
        get() = Bootstrapper.viewModelControllerFactory()

    /**
     * Coil calls this to build its default loader; it wraps the loader with the crash reporting
     * service captured in setupCommon.
     */
    override fun newImageLoader(): ImageLoader {
        return CrashFreeImageLoader(this, crashReportingService)
    }
}
