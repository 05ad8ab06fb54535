/*
 * Keeps the Salesforce contact record in step with app state. The Koin singleton is built eagerly
 * at startup, and its init block runs SDK initialization on a background scope. Once that
 * finishes, onSdkInitialized starts one long-lived collector per data source: app state, user,
 * push token, notification settings, Gigya user, locale, and for one banner, diet and prep time.
 * Each collector turns what it receives into string attributes or contact and token calls on
 * sdkWrapper. Logged-out or unset values are sent as "" so earlier values are cleared.
 */
package com.pelranex.common.service

import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bootstrap.salesforceName
import com.pelranex.common.bridge.MealPlannerPrepTimeRepositoryBridge
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.internal.GigyaInternalApi
import com.pelranex.common.model.ApplicationState
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.notifications.NotificationPushTokenRepository
import com.pelranex.common.notifications.NotificationRepository
import com.pelranex.common.recipes.model.DietCommon
import com.pelranex.common.user.OvertureProfile
import com.pelranex.common.user.OvertureProfileRepository
import com.pelranex.common.user.UserRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * With createdAtStart the instance is built when Koin starts, so the init block runs even if
 * nothing injects this service.
 */
@Single(createdAtStart = true)
class SFMCServiceV2(
    private val applicationState: SCRATCHApplicationStateBridge,
    private val timeProviderTz: TimeProviderTz,
    private val sdkWrapper: SFMCSDKWrapper,
    private val settings: ObservableSettings,
    private val dateFormatter: DateFormatter,
    private val userRepository: UserRepository,
    private val pushNotificationPushTokenRepository: NotificationPushTokenRepository,
    private val notificationRepository: NotificationRepository,
    coroutineFactory: CoroutineFactory,
    private val banner: Banner,
    private val gigyaRepository: GigyaRepository,
    private val gigyaInternalApi: GigyaInternalApi,
    private val configurationRepository: ConfigurationRepository,
    private val profileRepository: OvertureProfileRepository,
    private val mealPlannerPrepTimeRepositoryBridge: MealPlannerPrepTimeRepositoryBridge,
    environment: PelranexEnvironment,
    crashReportingService: CrashReportingServiceV2,
) {
    companion object {
        /**
         * Appended to each notification attribute name, giving the form "<banner salesforceName>
         * <type sfmcValue> Enabled".
         */
        private const val notificationSuffix = "Enabled"
        /**
         * The presence of this settings key, not its stored timestamp, decides whether the
         * first-use date has already been recorded.
         */
        private const val keyAppFirstLaunch = "appFirstUse"
    }

    /**
     * One background scope shared by every collector below; nothing in this class cancels it, so
     * collectors run for the singleton's lifetime.
     */
    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    // Initialize the Salesforce SDK in the background, then register the attribute observers
    init {
        // Initialization and observer setup run in one coroutine, so the observers start only
        // after initialize returns or throws.
        coroutineScope.launch {
            try {
                sdkWrapper.initialize(environment.sfmc)
            } catch (e: Throwable) {
                // A failed initialize is reported as non-fatal with the original throwable as its
                // cause, and execution then continues.
                crashReportingService.logNonFatal(
                    Exception(
                        "Problem initializing Salesforce SDK. Please add details in FOOD-7742 to implement proper mitigation",
                        e,
                    ),
                )
                crashReportingService.log("Problem initializing Salesforce SDK: $e")
            }
            // Reached whether or not initialize threw, so the observers are registered in both
            // cases.
            onSdkInitialized()
        }
    }

    /**
     * Formats the zone-aware current time; used for both the first-use and last-use dates.
     */
    internal fun getNow(): String {
        return dateFormatter.format(timeProviderTz.now())
    }

    /**
     * Create Salesforce SDK observers which trigger based on some state change, fires
     * a request to update some attribute on SFMC
     */
    private fun onSdkInitialized() {
        // Update first_use_date attribute on Salesforce when first use of app
        if (!settings.hasKey(keyAppFirstLaunch)) {
            // The key is written before the push is launched, so later launches skip this block
            // even if this push fails; it is not retried.
            val now = getNow()
            settings.putString(keyAppFirstLaunch, now)
            coroutineScope.launch {
                sdkWrapper.pushAttributes(
                    mapOf(
                        "first_use_date" to now,
                    ),
                )
            }
        }

        // Update last_use_date attribute on Salesforce whenever the app comes to the foreground
        coroutineScope.launch {
            // The reactive publisher is adapted to a Flow. distinctUntilChanged means only
            // transitions into FOREGROUND push. For example, BACKGROUND then FOREGROUND pushes
            // once, and a repeated FOREGROUND pushes nothing.
            applicationState.applicationState()
                .asFlow()
                .distinctUntilChanged()
                .filter { it == ApplicationState.FOREGROUND }
                .collect {
                    sdkWrapper.pushAttributes(
                        mapOf(
                            "last_use_date" to getNow(),
                        ),
                    )
                }
        }

        // Update attribute when user is changed
        coroutineScope.launch {
            // Each distinct user pushes both attributes together; a null card number is sent as
            // "".
            userRepository.user()
                .asFlow()
                .distinctUntilChanged()
                .collect {
                    sdkWrapper.pushAttributes(
                        mapOf(
                            "loyalty_partner_no" to it.loyaltyIdentity.cardNumber.orEmpty(),
                            // set to "" to remove value when not logged in
                            "Favorite Store" to (
                                when (val favoriteStore = it.favoriteStore) {
                                    is FavoriteStore.Value -> {
                                        // A set favorite store is sent only while logged in, so
                                        // logging out pushes "" and clears the stored value.
                                        if (it.authenticationState == OvertureAuthenticationState.LOGGED_IN) {
                                            favoriteStore.number
                                        } else {
                                            ""
                                        }
                                    }

                                    FavoriteStore.NotSet -> ""
                                }
                                ),
                        ),
                    )
                }
        }

        // Update device token and push state on Salesforce when the push token changes
        coroutineScope.launch {
            // The token is set first, then push is enabled only for a non-empty token; an empty
            // token disables push.
            pushNotificationPushTokenRepository.getPushToken()
                .distinctUntilChanged()
                .collect {
                    sdkWrapper.setDeviceToken(it.token)
                    sdkWrapper.enablePush(it.token.isNotEmpty())

                    // The sandbox flag is sent as the string "true" or "false".
                    sdkWrapper.pushAttributes(
                        mapOf(
                            "DeviceTokenIsSandbox" to it.isSandbox.toString(),
                        ),
                    )
                }
        }

        // Update push notification attribute on Salesforce when push settings change
        coroutineScope.launch {
            // An empty list pushes nothing, so previously sent notification attributes stay
            // unchanged.
            notificationRepository.getPushNotifications()
                .distinctUntilChanged()
                .collect { notifications ->
                    if (notifications.isNotEmpty()) {
                        // Builds one attribute per notification type. With associate, if two
                        // entries map to the same name, the later entry's value wins.
                        val customAttributes = notifications
                            .associate {
                                "${banner.salesforceName} ${it.type.sfmcValue} $notificationSuffix" to
                                    it.isEnabled.toString()
                            }
                        sdkWrapper.pushAttributes(customAttributes)
                    }
                }
        }

        // Update Gigya UID attribute on Salesforce when gigya user changes
        coroutineScope.launch {
            // There is no distinctUntilChanged here, so every emission sets the contact key and
            // re-pushes the UID. NotSet clears both with "".
            gigyaRepository.user().collect { user ->
                sdkWrapper.setContactKey(
                    contactKey = when (user) {
                        CommonGigyaUser.NotSet -> ""
                        is CommonGigyaUser.Value -> getContactKey(user) ?: ""
                    },
                )
                // The UID attribute is pushed only after setContactKey returns.
                sdkWrapper.pushAttributes(
                    mapOf(
                        "Gigya UID" to when (user) {
                            CommonGigyaUser.NotSet -> ""
                            is CommonGigyaUser.Value -> user.identifier
                        },
                    ),
                )
            }
        }

        // App language
        coroutineScope.launch {
            // Re-emits whenever either the user or the configured locale changes, pushing the
            // locale only while the user is logged in and "" otherwise.
            gigyaRepository.user().safeCombine(
                configurationRepository.configuration().map { it.locale },
            ).collect { (user, language) ->
                sdkWrapper.pushAttributes(
                    mapOf(
                        "App language" to if (user.isLoggedIn) {
                            // The locale's value is sent only for a logged-in user; a logout with
                            // an unchanged locale still re-emits and pushes "".
                            language.value
                        } else {
                            ""
                        },
                    ),
                )
            }
        }

        // The diet and prep-time attributes are only tracked for the IGA banner.
        if (banner == Banner.IGA) {
            // Diet
            coroutineScope.launch {
                profileRepository.getProfile()
                    .distinctUntilChanged()
                    .collect {
                        sdkWrapper.pushAttributes(
                            mapOf(
                                "Diet" to (
                                    when (it) {
                                        is OvertureProfile.Value -> it.diet
                                        // A missing profile is treated as DietCommon.NONE; a null
                                        // sfmcValue is sent as "".
                                        OvertureProfile.NotSet -> DietCommon.NONE
                                    }.sfmcValue ?: ""
                                    ),
                            ),
                        )
                    }
            }

            // Prep time preference
            coroutineScope.launch {
                // The combined stream emits on a change to either source, and distinctUntilChanged
                // drops identical (user, category) pairs.
                gigyaRepository.user().safeCombine(
                    mealPlannerPrepTimeRepositoryBridge.getPrepTimeCategory().asFlow(),
                ).distinctUntilChanged().collect { (user, value) ->
                    sdkWrapper.pushAttributes(
                        mapOf(
                            "Prep time preference" to if (user.isLoggedIn) {
                                // The category's sfmcValue is sent only while logged in; otherwise
                                // "" clears it.
                                value.sfmcValue
                            } else {
                                ""
                            },
                        ),
                    )
                }
            }
        }
    }

    /**
     * Contact key in salesforce for the user
     * Forwards call to get contact key from Salesforce SDK
     * In case no value is returned retrieves value from Gigya
     */
    internal suspend fun getContactKey(user: CommonGigyaUser.Value): String? {
        // The SDK's stored contact key takes priority; Gigya is queried only when it is null or
        // empty.
        val sdkContactKey = sdkWrapper.getContactKey()
        if (sdkContactKey.isNullOrEmpty()) {
            // Collects the non-null personContactId of every value returned for this user's
            // identifier.
            val contactKeys = gigyaInternalApi.getSalesforcePersonId(user.identifier).values
                .mapNotNull { it.personContactId }
            // Returns the first non-blank id. If there is none, it falls back to the SDK value,
            // which here is null or "", and the caller turns null into "".
            return contactKeys.firstOrNull { it.isNotBlank() } ?: sdkContactKey
        }
        return sdkContactKey
    }
}
