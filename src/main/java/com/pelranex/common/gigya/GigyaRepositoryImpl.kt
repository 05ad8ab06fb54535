/*
 * Keeps the signed-in user and JWT token for the app as two state flows, restores them from secure
 * storage at startup and writes every later change back. It drives the Gigya SDK wrapper to show
 * screen sets, write account fields, fetch JWTs and log out. Screen-set callbacks run on a
 * background scope and feed results into fetchToken and refreshData, which are the main writers of
 * the two flows. forceLogout is where every failure path ends: it clears both flows to
 * LoggedOut/NotSet. The isRegisterFlow flag is shared across callbacks and nested screen-set
 * calls.
 */
package com.pelranex.common.gigya

import com.pelranex.common.analytics.AnalyticsRepository
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.toGigya
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.model.Platform
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.SecureStorage
import com.pelranex.common.service.TimeProviderTz

import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.json.Json

import org.koin.core.annotation.Single

@Single
class GigyaRepositoryImpl(
  private val banner: Banner,
  private val gigyaSDKWrapperV2: GigyaSDKWrapperV2,
  private val localeRepository: LocaleRepository,
  private val analyticsRepository: AnalyticsRepository,
  environment: PelranexEnvironment,
  private val dateFormatter: DateFormatter,
  private val timeProviderTz: TimeProviderTz,
  private val crashReportingService: CrashReportingServiceBridge,
  coroutineFactory: CoroutineFactory,
  secureStorage: SecureStorage,
  private val json: Json,
  private val platform: Platform,
) : GigyaRepository {
  /**
   * Set by onAfterScreenLoad when the register or login screen loads, reset at the start of every
   * showScreenSet, and read in onLogin to decide whether to chain the phone-number TFA screen set.
   */
  private var isRegisterFlow = false
  private val internalUser: MutableStateFlow<CommonGigyaUser>
  private val internalToken: MutableStateFlow<GigyaToken>
  /**
   * Every coroutine launched here (init collectors and screen-set callbacks) runs on this scope,
   * so they outlive the suspend call that started them.
   */
  private val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundCoroutineScope()
  /**
   * Joined with a screen-set base name, e.g. prefix P and Subscribe give "P-LiteRegistration".
   */
  private val bannerPrefix: String

  init {
    internalUser = MutableStateFlow(CommonGigyaUser.NotSet)
    internalToken = MutableStateFlow(GigyaToken.NotSet)

    bannerPrefix = when (banner) {
      Banner.IGA -> "IGANet"
      Banner.THRIFTY_FOODS -> "ThriftyFoods"
    }

    // The wrapper must be initialized before isLoggedIn or getAccount are called in the launches
    // below.
    gigyaSDKWrapperV2.initialize(environment.gigya.apiKey, environment.gigya.apiDomain)
    coroutineScope.launch {
      if (gigyaSDKWrapperV2.isLoggedIn()) {
        internalUser.value = gigyaSDKWrapperV2.getAccount(invalidateCache = false)
      }
    }

    // drop(1) skips the locale that is current at startup, and distinctUntilChanged filters
    // repeats, so profile.locale is written only when the locale actually changes later.
    coroutineScope.launch {
      localeRepository.currentLocale()
        .asFlow()
        .distinctUntilChanged()
        .drop(1)
        .collect {
          updateAccount(PROFILE, LOCALE, it.toGigya)
        }
    }

    // Restoring happens synchronously before the persisting collectors start, and a StateFlow
    // hands new collectors its current value, so the restored token is re-saved instead of deleted
    // as NotSet.
    secureStorage.getString(JWT_TOKEN_KEY)?.let {
      internalToken.value = GigyaToken.Value(it)
    }
    secureStorage.getString(GIGYA_USER_KEY)?.let {
      internalUser.value = json.decodeFromString<CommonGigyaUser>(it)
    }

    // We want to save Token and User on each update
    coroutineScope.launch { internalToken.collect { token ->
      when (token) {
        is GigyaToken.Value -> secureStorage.putString(JWT_TOKEN_KEY, token.jwtToken)
        else -> secureStorage.delete(JWT_TOKEN_KEY)
      }
    } }
    // Every user value, NotSet included, is serialized and stored; there is no delete branch as
    // there is for the token.
    coroutineScope.launch {
      internalUser.collect { user ->
        secureStorage.putString(GIGYA_USER_KEY, json.encodeToString(user))
      } }
  }

  override fun user(): StateFlow<CommonGigyaUser> = internalUser

  override fun token(): Flow<GigyaToken> = internalToken

  /**
   * Chooses the screen set and start screen from navigationData, then suspends until one callback
   * resumes with SUCCESS or CANCELLED; resuming a continuation twice throws, hence the isCompleted
   * guards.
   */
  override suspend fun showScreenSet(
    navigationData: GigyaNavigationData,
    source: Any?,
  ): ScreenSetResult {
    var method: String?
    var startScreen: String?
    isRegisterFlow = false
    method = when (navigationData) {
      is GigyaNavigationData.Login -> "$bannerPrefix-$LOGIN_WITH_SOCIAL_OR_EMAIL"
      is GigyaNavigationData.CreateAccount -> "$bannerPrefix-$LOGIN_WITH_SOCIAL_OR_EMAIL"
      // PhoneNumberTFA uses the same screen set as login but starts on the TFA registration
      // screen.
      GigyaNavigationData.PhoneNumberTFA -> "$bannerPrefix-$LOGIN_WITH_SOCIAL_OR_EMAIL"
      GigyaNavigationData.Subscribe -> "$bannerPrefix-$LITE_REGISTRATION"
      GigyaNavigationData.ProfileUpdate,
      GigyaNavigationData.EmailPreferences,
      GigyaNavigationData.OtherEmailPreferences,
      GigyaNavigationData.FoodInterestsPreferences,
      GigyaNavigationData.LifestylePreferences,
      GigyaNavigationData.ShoppingPreferences,
      -> "$bannerPrefix-$PROFILE_UPDATE"

    }
    startScreen = when (navigationData) {
      is GigyaNavigationData.Login -> GIGYA_LOGIN_SCREEN
      is GigyaNavigationData.CreateAccount -> GIGYA_CREATE_ACCOUNT_SCREEN
      GigyaNavigationData.Subscribe -> GIGYA_SUBSCRIBE_SCREEN
      GigyaNavigationData.ProfileUpdate -> GIGYA_PROFILE_UPDATE_SCREEN
      GigyaNavigationData.EmailPreferences -> GIGYA_EMAIL_PREFERENCES_SCREEN
      GigyaNavigationData.OtherEmailPreferences -> GIGYA_OTHER_EMAIL_PREFERENCES_SCREEN
      GigyaNavigationData.FoodInterestsPreferences -> GIGYA_FOOD_INTERESTS_PREFERENCES_SCREEN
      GigyaNavigationData.LifestylePreferences -> GIGYA_LIFESTYLE_PREFERENCES_SCREEN
      GigyaNavigationData.ShoppingPreferences -> GIGYA_SHOPPING_PREFERENCES_SCREEN
      GigyaNavigationData.PhoneNumberTFA -> GIGYA_TFA_REGISTRATION_SCREEN
    }
    // Takes only the locale current right now; later locale changes do not affect an open screen
    // set.
    val locale = localeRepository.currentLocale().asFlow().first()
    val lang = locale.toGigya
    analyticsRepository.track("open_screenset", method, screenName = startScreen)
    return suspendCancellableCoroutine { continuation ->
      gigyaSDKWrapperV2.showScreenSet(
        name = method,
        parameters = mapOf(
          MOBILE_SCREEN_SET to method,
          SCREEN_SET to method,
          START_SCREEN to startScreen,
          LANGUAGE to lang,
          SESSION_EXPIRATION to INFINITE_SESSION_DURATION,
          CONTEXT to mapOf(
            LOCALE to lang,
            DETAILS to mapOf<String, String>(),
            IS_MOBILE_APP to true,
          ),
        ),
        source = source,
        callback = object : ScreenSetCallback {
          // On Android the caller resumes at once and the token fetch continues in the background;
          // on iOS the resume waits until fetchToken (and any chained TFA screen set) has
          // finished.
          override fun onLogin(user: CommonGigyaUser.Value) {
            if (continuation.isCompleted) {
              return
            }
            println("Gigya - onLogin $user")

            val loginProvider = user.loginProvider
            val loginNavigationData = navigationData as? GigyaNavigationData.Login
            val loginScreen = loginNavigationData?.screen ?: Screen.Undefined
            analyticsRepository.track("login", method = loginProvider, screen = loginScreen)
            // Observers see no token between login and the new JWT arriving from fetchToken.
            internalToken.value = GigyaToken.NotSet
            if (platform == Platform.ANDROID) {
              continuation.resume(ScreenSetResult.SUCCESS)
            }
            coroutineScope.launch {
              // Registration continues with the phone number verification screen
              if (isRegisterFlow) {
                // Delay only Android
                if (platform == Platform.ANDROID) delay(1.seconds)
                // This nested call suspends until the TFA screen set finishes, so fetchToken runs
                // only afterwards; it also resets isRegisterFlow to false.
                showScreenSet(GigyaNavigationData.PhoneNumberTFA, source)
              }
              fetchToken()
              // Resume only iOS
              if (platform == Platform.IOS && !continuation.isCompleted) {
                continuation.resume(ScreenSetResult.SUCCESS)
              }
            }
          }

          // refreshData(false) clears both flows to NotSet if the SDK no longer reports a session,
          // before the caller is resumed.
          override fun onLogout() {
            if (continuation.isCompleted) {
              return
            }
            println("Gigya - onLogout")
            coroutineScope.launch {
              refreshData(false)
              if (!continuation.isCompleted) continuation.resume(ScreenSetResult.SUCCESS)
            }
          }

          override fun onAfterSubmit(eventData: Map<String, Any?>) {
            println("Gigya - onAfterSubmit ${eventData[EVENT_DATA_CURRENT_SCREEN]}")

            // Branch order matters: profile-update flows always refresh, then the create-account
            // screen only tracks sign_up, then a successful social login refreshes, and the TFA
            // screen resumes the caller.
            coroutineScope.launch {
              when {
                navigationData.isProfileUpdate() -> refreshData(true)
                eventData[EVENT_DATA_SCREEN] == GIGYA_CREATE_ACCOUNT_SCREEN -> {
                  // Any parse failure of the response text just drops the provider value; sign_up
                  // is still tracked, with a null method.
                  val providers = try {
                    val res = json.decodeFromString<GigyaOnAfterSubmitFlowResponse>(eventData[RESPONSE].toString())
                    res.userInfo?.providers
                  } catch (e: Exception) {
                    null
                  }
                  analyticsRepository.track("sign_up", method = providers)
                }
                isSuccessfulSocialMediaLogin(eventData) -> refreshData(true)

                eventData[EVENT_DATA_SCREEN] == GIGYA_TFA_REGISTRATION_SCREEN -> {
                  // Like the other callbacks, this resume checks isCompleted first.
                  if (!continuation.isCompleted) {
                    continuation.resume(ScreenSetResult.SUCCESS)
                  }
                }
              }
            }
          }

          // Success is found by searching the raw response text for "errorCode":0, not by parsing
          // it.
          private fun isSuccessfulSocialMediaLogin(eventData: Map<String, Any?>) =
            navigationData is GigyaNavigationData.Login &&
              eventData[FORM] == GIGYA_SOCIAL_LOGIN_FORM &&
              eventData[RESPONSE]?.toString()?.contains("\"errorCode\":0") == true

          override fun onCanceled() {
            if (continuation.isCompleted) {
              return
            }
            println("Gigya - onCanceled")
            continuation.resume(ScreenSetResult.CANCELLED)
          }

          // Hiding the UI resolves the call only for the TFA flow; for other flows a hide leaves
          // the caller waiting for another callback.
          override fun onHide() {
            if (continuation.isCompleted) return
            if (navigationData is GigyaNavigationData.PhoneNumberTFA) {
              continuation.resume(ScreenSetResult.CANCELLED)
            }
          }

          override fun onAfterScreenLoad(eventData: Map<String, Any?>) {
            println("Gigya - onAfterScreenLoad ${eventData[EVENT_DATA_CURRENT_SCREEN]}")
            when (eventData[EVENT_DATA_CURRENT_SCREEN]) {
              GIGYA_CREATE_ACCOUNT_SCREEN -> isRegisterFlow = true
              GIGYA_LOGIN_SCREEN -> isRegisterFlow = false
              SCREEN_FORGOT_PASSWORD -> analyticsRepository.track("password_forgot")
            }
          }
        },

        )
    }
  }

  /**
   * When the SDK reports no session, a user-initiated logout is logged as non-fatal and state is
   * cleared with LoggedOut; otherwise it returns with the flows unchanged.
   */
  override suspend fun logout(isComingFromUserAction: Boolean) {
    if (!gigyaSDKWrapperV2.isLoggedIn()) {
      if (isComingFromUserAction) {
        val exception = Exception("User logged out while gigya isLoggedIn() returns false")
        crashReportingService.logNonFatal(exception)

        forceLogout()
      }
      return
    }

    try {
      gigyaSDKWrapperV2.logout()
      // After a successful SDK logout, refreshData(false) sets NotSet, whereas failures below and
      // forceLogout set LoggedOut.
      refreshData(false)
    } catch (e: Exception) {
      internalToken.value = GigyaToken.LoggedOut
      internalUser.value = CommonGigyaUser.NotSet
    }
  }

  override suspend fun resetGigyaLoyalty() {
    // Unlike the Loyalty update, the null is kept here, so the sent map is
    // {"data":{"scene":{"cardNumber":"","enrollmentStatus":null}}}.
    updateAccount(group = DATA, key = SCENE, value = mapOf(CARD_NUMBER to "", ENROLLMENT_STATUS to null))
  }

  override suspend fun updateUser(updateData: GigyaUserUpdateData) {
    // Voila data is rejected for the THRIFTY_FOODS banner before any account write.
    if (updateData is GigyaUserUpdateData.Voila && banner == Banner.THRIFTY_FOODS) {
      throw IllegalStateException("Cannot update user with GigyaUserUpdateData.Voila in ThriftyFoods")
    }
    when (updateData) {
      is GigyaUserUpdateData.Voila -> {
        val voila = mapOf<String, Any>(
          CUSTOMER_STATUS to "ENABLED",
          POSTAL_CODE_CHECKED to true,
          POSTAL_CODE to updateData.postalCode,
          SUBSCRIPTION_POSTAL_CODE to updateData.postalCode,
          IN_SERVICE_AREA to true,
          BANNER_CODE to "voila1",
          HAS_FULL_ACCOUNT to true,
          PREFERRED_STORE_NUMBER to 3802,
          FULL_ACCOUNT_CREATED to dateFormatter.format(timeProviderTz.now()),
          BRAND to "iga",
          HAS_LITE_ACCOUNT to false,
          SMS to mapOf(
            SMS_IS_SUBSCRIBED to false,
            SMS_COUNTER to 0,
          ),
        )
        updateAccount(group = DATA, key = VOILA, value = voila)
      }

      is GigyaUserUpdateData.Loyalty -> {
        // Null entries are dropped, e.g. cardNumber "123" with a null status sends only
        // {"cardNumber":"123"}.
        val scene = mapOf(
          CARD_NUMBER to updateData.cardNumber,
          ENROLLMENT_STATUS to updateData.enrollmentStatus,
        ).filterValues { it != null }
        updateAccount(group = DATA, key = SCENE, value = scene)
      }

      GigyaUserUpdateData.Delete -> {
        // The pending-deletion mark is written first, since updateAccount does nothing once the
        // session is gone.
        updateAccount(group = DATA, key = ACCOUNT_DELETION_STATUS, value = ACCOUNT_DELETION_STATUS_PENDING)
        logout()
      }
    }
  }

  /**
   * Exceptions from refreshData, such as a rethrown GigyaException, reach the caller and the user
   * is not returned.
   */
  override suspend fun refreshUser(): CommonGigyaUser {
    refreshData(true)
    return user().value
  }

  override suspend fun refreshToken() {
    fetchToken()
  }

  /**
   * Any failure, including a reply that is not a map with a String "id_token" or an exception from
   * the following refreshData, ends in forceLogout.
   */
  private suspend fun fetchToken() {
    try {
      gigyaSDKWrapperV2.send("accounts.getJWT", emptyMap()).let {
        val token = (it as Map<*, *>)["id_token"] as String
        internalToken.value = GigyaToken.Value(token)
      }
      refreshData(true)
    } catch (e: Exception) {
      forceLogout()
    }
  }

  /**
   * With no session both flows are reset to NotSet; an account reported as deleted triggers
   * forceLogout instead of being published.
   */
  private suspend fun refreshData(invalidateCache: Boolean) {
    if (!gigyaSDKWrapperV2.isLoggedIn()) {
      internalToken.value = GigyaToken.NotSet
      internalUser.value = CommonGigyaUser.NotSet
      return
    }
    try {
      gigyaSDKWrapperV2.getAccount(invalidateCache).let { account ->
        // We need to check if the user is deleted and force logout.
        if (account.isDeleted()) {
          forceLogout()
        } else {
          internalUser.value = account
        }
      }
    } catch (e: GigyaException) {
      // Only the unauthorized code forces a logout, but every GigyaException is rethrown to the
      // caller; other exception types are not caught here.
      if (e.code == UNAUTHORIZED_GIGYA_USER_ERROR_CODE) {
        forceLogout()
      }
      throw e
    }
  }

  /**
   * Writes one nested field as {group:{key:value}}, e.g. group "data" and key "voila" give
   * {"data":{"voila":{...}}}. Does nothing without a session, and failures are reported twice to
   * crash reporting and then swallowed.
   */
  private suspend fun updateAccount(group: String, key: String, value: Any?) {
    if (!gigyaSDKWrapperV2.isLoggedIn()) {
      return
    }
    println("Gigya - updateAccount group = $group, key = $key, value = $value")
    try {
      gigyaSDKWrapperV2.setAccount(mapOf(group to mapOf(key to value)))
    } catch (e: Exception) {
      crashReportingService.logNonFatal(0, e.message.orEmpty())
      crashReportingService.logNonFatal(e)
    }
  }

  /**
   * SDK logout errors are ignored so the local state is always cleared.
   */
  private suspend fun forceLogout() {
    try {
      if (gigyaSDKWrapperV2.isLoggedIn()) {
        gigyaSDKWrapperV2.logout()
      }
    } catch (_: Exception) {
    }
    internalToken.value = GigyaToken.LoggedOut
    internalUser.value = CommonGigyaUser.NotSet
  }

  /**
   * Field names, screen IDs and parameter keys sent to the SDK, plus the two secure-storage keys.
   */
  companion object {
    private const val LANGUAGE = "lang"
    private const val SCENE = "scene"
    private const val DATA = "data"
    private const val CARD_NUMBER = "cardNumber"
    private const val ENROLLMENT_STATUS = "enrollmentStatus"
    private const val VOILA = "voila"
    private const val LOCALE = "locale"
    private const val PROFILE = "profile"
    private const val LOGIN_WITH_SOCIAL_OR_EMAIL = "RegistrationLogin"
    private const val LITE_REGISTRATION = "LiteRegistration"
    private const val PROFILE_UPDATE = "ProfileUpdate"

    private const val GIGYA_USER_KEY = "GigyaUser"
    private const val JWT_TOKEN_KEY = "GigyaJwtToken"

    private const val GIGYA_LOGIN_SCREEN = "gigya-login-screen"
    private const val GIGYA_CREATE_ACCOUNT_SCREEN = "gigya-register-screen"

    private const val GIGYA_TFA_REGISTRATION_SCREEN = "gigya-tfa-registration-screen"
    private const val GIGYA_SUBSCRIBE_SCREEN = "gigya-subscribe-with-email-screen"
    private const val GIGYA_PROFILE_UPDATE_SCREEN = "gigya-update-profile-screen"
    private const val GIGYA_EMAIL_PREFERENCES_SCREEN = "email-preferences-screen"
    private const val GIGYA_OTHER_EMAIL_PREFERENCES_SCREEN = "other-email-preferences-screen"
    private const val GIGYA_FOOD_INTERESTS_PREFERENCES_SCREEN = "food-interests-screen"
    private const val GIGYA_LIFESTYLE_PREFERENCES_SCREEN = "lifestyle-preferences-screen"
    private const val GIGYA_SHOPPING_PREFERENCES_SCREEN = "category-preferences-screen"

    private const val ACCOUNT_DELETION_STATUS = "accountDeletionStatus"
    private const val ACCOUNT_DELETION_STATUS_PENDING = "Pending"

    private const val POSTAL_CODE = "postalCode"
    private const val SUBSCRIPTION_POSTAL_CODE = "subscriptionPostalCode"
    private const val IN_SERVICE_AREA = "inServiceArea"
    private const val BANNER_CODE = "bannerCode"
    private const val HAS_FULL_ACCOUNT = "hasFullAccount"
    private const val PREFERRED_STORE_NUMBER = "preferredStoreNumber"
    private const val FULL_ACCOUNT_CREATED = "fullAccountCreated"
    private const val BRAND = "brand"
    private const val HAS_LITE_ACCOUNT = "hasLiteAccount"
    private const val POSTAL_CODE_CHECKED = "postalCodeChecked"
    private const val CUSTOMER_STATUS = "customerStatus"
    private const val SMS = "sms"
    private const val SMS_IS_SUBSCRIBED = "isSubscribed"
    private const val SMS_COUNTER = "smsCounter"

    private const val RESPONSE = "response"
    private const val EVENT_DATA_SCREEN = "screen"
    private const val EVENT_DATA_CURRENT_SCREEN = "currentScreen"
    private const val FORM = "form"
    private const val GIGYA_SOCIAL_LOGIN_FORM = "div.gigya-social-login"
    /**
     * Compared with GigyaException.code in refreshData.
     */
    private const val UNAUTHORIZED_GIGYA_USER_ERROR_CODE = 403005
    private const val SCREEN_SET = "screenSet"
    private const val MOBILE_SCREEN_SET = "mobileScreenSet"
    private const val START_SCREEN = "startScreen"
    private const val SESSION_EXPIRATION = "sessionExpiration"
    /**
     * Sent as the sessionExpiration parameter of every screen set.
     */
    private const val INFINITE_SESSION_DURATION = -2
    private const val IS_MOBILE_APP = "isMobileApp"
    private const val CONTEXT = "context"
    private const val DETAILS = "details"
    private const val SCREEN_FORGOT_PASSWORD = "gigya-forgot-password-screen"
  }
}
