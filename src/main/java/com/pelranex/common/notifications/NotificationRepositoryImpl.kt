/*
 * Builds the list of push notification settings for the current banner by combining the user
 * profile with notification attributes read through the SFMC SDK wrapper, and writes changes back.
 * The shared flow recomputes whenever the profile changes or refreshTrigger flips. An update to
 * the IGA Orders setting goes to the profile repository, while every other update is pushed as an
 * SFMC attribute and then flips the trigger. The output holds an optional Orders entry first, then
 * one entry per supported type, and a type becomes disabled when SFMC has no value for it.
 */
package com.pelranex.common.notifications

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bootstrap.salesforceName
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.notifications.model.PushNotification
import com.pelranex.common.notifications.model.PushNotificationType
import com.pelranex.common.service.SFMCSDKWrapper
import com.pelranex.common.user.OvertureProfile
import com.pelranex.common.user.OvertureProfileRepository
import com.pelranex.common.user.ProfileUpdateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import org.koin.core.annotation.Single

@Single
@Suppress("OPT_IN_USAGE")
internal class NotificationRepositoryImpl(
    private val banner: Banner,
    internal val overtureProfileRepository: OvertureProfileRepository,
    private val sdkWrapper: SFMCSDKWrapper,
    coroutineFactory: CoroutineFactory,
) : NotificationRepository {
    private val coroutineScope: CoroutineScope = coroutineFactory.buildBackgroundCoroutineScope()
    /*
        Toggled after an SFMC attribute update so the push notifications flow
        reloads its values.
     */
    private val refreshTrigger: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * flatMapLatest cancels the running profile collection each time the trigger changes. shareIn
     * with Lazily and a replay of 1 starts the upstream on the first collector and keeps it
     * running in the background scope, so later collectors receive the last list immediately.
     */
    private val internalPushNotifications by lazy {
        refreshTrigger.flatMapLatest {
            overtureProfileRepository.getProfile()
                .distinctUntilChanged()
                .map { profile ->
                    val isLoggedIn = profile is OvertureProfile.Value
                    // SFMC attributes are reloaded on every distinct profile emission, not cached
                    // between them.
                    val sfmcValues = getSFMCNotifications()
                    val supportedTypes = getSupportedTypes(isLoggedIn)
                    // For example, THRIFTY_FOODS while logged out supports Flyers and Offers. If
                    // SFMC holds only Offers=true, this step yields [Flyers disabled, Offers
                    // enabled].
                    val appSettingsAttributes = supportedTypes.map { type ->
                        sfmcValues.firstOrNull { pushNotification -> pushNotification.type == type } ?: PushNotification(
                            type,
                            false
                        )
                    }

                    // getOrderNotification may return null. The filterNotNull below removes it, so
                    // the Orders entry is either first or absent.
                    val notifications = mutableListOf(getOrderNotification(profile))
                    notifications.addAll(appSettingsAttributes)

                    // apply filters
                    notifications.filterNotNull()
                }
        }.shareIn(coroutineScope, SharingStarted.Lazily, 1)
    }

    override fun getPushNotifications(): Flow<List<PushNotification>> =
        internalPushNotifications

    override suspend fun updatePushNotification(
        pushNotification: PushNotification,
    ) {
        if (pushNotification.type == PushNotificationType.Orders && banner == Banner.IGA) {
            overtureProfileRepository.updateProfile(
                ProfileUpdateData.PushNotificationsEnabled(
                    pushNotification.isEnabled,
                )
            )
            // This return skips the trigger flip, so the list refreshes only if getProfile emits a
            // changed profile.
            return
        } else {
            // The key is the banner's salesforceName, the type's sfmcValue and the suffix,
            // separated by spaces. getSFMCNotifications parses the same format.
            sdkWrapper.pushAttributes(
                mapOf(
                    "${banner.salesforceName} ${pushNotification.type.sfmcValue} $NOTIFICATION_SUFFIX" to pushNotification.isEnabled.toString(),
                )
            )
        }

        // Flipping the value guarantees that the StateFlow emits, because assigning an equal value
        // would not.
        refreshTrigger.value = !refreshTrigger.value
    }

    private suspend fun getSFMCNotifications(): List<PushNotification> {
        return sdkWrapper.getAttributes()
            .filter { it.key.endsWith(NOTIFICATION_SUFFIX) && it.key.contains(banner.salesforceName) }
            .map { (key, value) ->
                val notificationName = key.replace(banner.salesforceName, "").replace(NOTIFICATION_SUFFIX, "").trim()
                // Names with no matching type map to null and are dropped by filterNotNull. Any
                // value other than exactly "true" counts as disabled.
                val type = PushNotificationType.fromSfmcValue(notificationName)
                type?.let {
                    PushNotification(
                        type = type,
                        isEnabled = value == "true",
                    )
                }
            }.filterNotNull()
    }

    /**
     * An Orders entry exists only for IGA with a set profile, and it mirrors the profile's
     * notificationsEnabled.
     */
    private fun getOrderNotification(profile: OvertureProfile) = when (banner) {
        Banner.IGA -> when (profile) {
            is OvertureProfile.Value ->
                PushNotification(PushNotificationType.Orders, profile.notificationsEnabled)
            OvertureProfile.NotSet -> null
        }

        Banner.THRIFTY_FOODS -> null
    }

    /**
     * Store and MealPlanner are offered only to logged-in users, and MealPlanner only under IGA.
     */
    private fun getSupportedTypes(isLoggedIn: Boolean): List<PushNotificationType> = when (banner) {
        Banner.IGA -> listOfNotNull(
            PushNotificationType.Flyers,
            PushNotificationType.Recipes,
            PushNotificationType.Offers,
            if (isLoggedIn) PushNotificationType.Store else null,
            if (isLoggedIn) PushNotificationType.MealPlanner else null,
        )

        Banner.THRIFTY_FOODS -> listOfNotNull(
            PushNotificationType.Flyers,
            PushNotificationType.Offers,
            if (isLoggedIn) PushNotificationType.Store else null,
        )
    }

    companion object {
        private const val NOTIFICATION_SUFFIX = "Enabled"
    }
}
