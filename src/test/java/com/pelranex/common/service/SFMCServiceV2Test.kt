/*
 * Checks that SFMCServiceV2, for a logged-in user with a French configuration, pushes an "App
 * language" attribute of "fr" through its SDK wrapper. The service is built only from stubs: the
 * SDK wrapper records every attribute map pushed to it, a repository's user() holds a fixed user
 * in a state flow, and the configuration repository emits the French configuration. Most other
 * dependencies come from unused(), so any call to them fails the test, and the push streams either
 * never emit or complete empty. The push can happen after construction returns, so the test polls
 * the recorded maps for up to five seconds.
 */
package com.pelranex.common.service

import com.dralanor.trikot.streams.reactive.Publishers
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.MealPlannerPrepTimeRepositoryBridge
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.config.Configuration
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.Environments
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.internal.GigyaInternalApi
import com.pelranex.common.model.ApplicationState
import com.pelranex.common.model.Locale
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.network.httpClient
import com.pelranex.common.notifications.NotificationPushTokenRepository
import com.pelranex.common.notifications.NotificationRepository
import com.pelranex.common.notifications.model.PushNotification
import com.pelranex.common.notifications.model.PushToken
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.user.OvertureProfileRepository
import com.pelranex.common.user.User
import com.pelranex.common.user.UserRepository
import com.pelranex.common.unused
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SFMCServiceV2Test {
    /**
     * A logged-in contact gets the app's language, here French.
     */
    @Test
    fun aLoggedInContactGetsTheAppLanguage() {
        // Copy-on-write because the service may push from another thread while the test reads the
        // list.
        val pushed = CopyOnWriteArrayList<Map<String, String?>>()
        // Initialising and setting the contact key do nothing; the contact key read back is always
        // "contact".
        val sdkWrapper = object : SFMCSDKWrapper by unused() {
            override suspend fun initialize(configuration: PelranexEnvironment.Sfmc) {}
            override suspend fun setContactKey(contactKey: String) {}
            override suspend fun getContactKey() = "contact"
            override suspend fun pushAttributes(attributes: Map<String, String?>) {
                pushed += attributes
            }
        }
        // hasKey answers true for any key; every other settings call fails, naming the method.
        val settings = Proxy.newProxyInstance(ObservableSettings::class.java.classLoader, arrayOf(ObservableSettings::class.java)) { _, method, _ ->
            if (method.name == "hasKey") true else error("unused: ${method.name}")
        } as ObservableSettings
        // Locale.FR is the value expected to turn into "fr".
        val configuration = Configuration(
            locale = Locale.FR, brand = "Thrifty", saleScope = "Thrifty", featuredStore = "8281", defaultCartName = "Default",
            maximumOrderItems = 150, imageBasePaths = emptyMap(), defaultStoreFenrolorCode = "", overtureBaseUrl = "",
            stampsEndpointUrl = "", mealPlannerBaseUrl = "", mealPlannerAuthorizationToken = "",
            isHockeyPromotionEnabled = false, hockeyPromotionUrl = null,
        )
        // A fixed user value so the service finds a logged-in contact.
        val user = CommonGigyaUser.Value(
            identifier = "uid", identifierSignature = "", identifierSignatureTimestamp = 0, email = "ann@example.com",
            airMilesNumber = "", postalCode = "", createdTimestamp = 0, customerId = "", firstName = "Ann", lastName = "Lee",
            preferredStoreNumber = 8281, voilaPostalCodeChecked = false, voilaInServiceArea = false, loyalty = null, loginProvider = "site",
        )
        val environment = Environments.store()

        SFMCServiceV2(
            applicationState = object : SCRATCHApplicationStateBridge {
                // The behavior subject starts with no value and none is pushed, so no application
                // state is ever emitted.
                override fun applicationState() = Publishers.behaviorSubject<ApplicationState>()
            },
            timeProviderTz = unused(),
            sdkWrapper = sdkWrapper,
            settings = settings,
            dateFormatter = unused<DateFormatter>(),
            userRepository = object : UserRepository by unused() {
                // user() never emits, and the push token and notification flows complete with
                // nothing.
                override fun user() = Publishers.never<User>()
            },
            pushNotificationPushTokenRepository = object : NotificationPushTokenRepository by unused() {
                override fun getPushToken() = emptyFlow<PushToken>()
            },
            notificationRepository = object : NotificationRepository by unused() {
                override fun getPushNotifications() = emptyFlow<List<PushNotification>>()
            },
            coroutineFactory = object : CoroutineFactory by unused() {
                override fun buildBackgroundCoroutineScope() = CoroutineScope(Dispatchers.Unconfined)
            },
            banner = Banner.THRIFTY_FOODS,
            gigyaRepository = object : GigyaRepository by unused() {
                // The state flow holds the fixed user from the start, so it is available to the
                // service at once.
                override fun user() = MutableStateFlow<CommonGigyaUser>(user)
            },
            gigyaInternalApi = GigyaInternalApi(httpClient(), environment),
            configurationRepository = object : ConfigurationRepository by unused() {
                override fun configuration() = flowOf(configuration)
            },
            profileRepository = unused<OvertureProfileRepository>(),
            mealPlannerPrepTimeRepositoryBridge = unused<MealPlannerPrepTimeRepositoryBridge>(),
            environment = environment,
            crashReportingService = unused<CrashReportingServiceV2>(),
        )

        val deadline = System.currentTimeMillis() + 5_000
        // Waits only until some push carries the language key, or five seconds pass.
        while (pushed.none { "App language" in it } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Exactly one push may carry the key and its value must be "fr"; a second push or an "en"
        // value fails.
        assertEquals(listOf("fr"), pushed.filter { "App language" in it }.map { it["App language"] })
    }
}
