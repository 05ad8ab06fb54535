/*
 * Forwards each analytics call to a Firebase tracker and an SFMC tracker, with Firebase called
 * first. Koin registers it as one single instance for both AnalyticsRepository and
 * FJAnalyticsTracker. trackEcommerce goes to Firebase only. trackScreen drops Screen.Undefined,
 * and trackCustom strips null values before forwarding.
 */
package com.pelranex.common.analytics

import com.pelranex.common.user.User
import com.pelranex.foodjourney.common.analytics.FJAnalyticsTracker
import org.koin.core.annotation.Single

@Single(binds = [AnalyticsRepository::class, FJAnalyticsTracker::class])
class AnalyticsRepositoryImpl(
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val sfmcAnalyticsTracker: SFMCAnalyticsTracker,
) : AnalyticsRepository, FJAnalyticsTracker {
    override fun track(
        name: String,
        content: String?,
        method: String?,
        success: Boolean?,
        itemId: String?,
        itemName: String?,
        itemList: String?,
        items: List<EcommerceProduct>?,
        quantity: Long?,
        recipeName: String?,
        searchTerm: String?,
        value: Long?,
        screen: Screen?,
        screenName: String?,
        screenClass: String?,
        linkUrl: String?,
        price: Double?,
        elementName: String?,
        elementLocation: String?,
        flyerId: String?,
        bannerName: String?,
        title: String?,
        position: String?,
        storeNumber: String?,
        offerUuid: String?,
    ) {
        // Firebase is not given screenName, screenClass or price; those three are passed only to
        // the SFMC tracker below.
        firebaseAnalyticsTracker.track(
            name, content, method, success, itemId, itemName, itemList, items, quantity,
            recipeName, searchTerm, value, screen, linkUrl = linkUrl,
            elementName = elementName, elementLocation = elementLocation, flyerId = flyerId,
            bannerName = bannerName, title = title, position = position, storeNumber = storeNumber,
            offerUuid = offerUuid
        )

        sfmcAnalyticsTracker.track(
            name, content, method, success, itemId, itemName, itemList, items, quantity,
            recipeName, searchTerm, value, screen, screenName, screenClass, linkUrl, price,
            elementName, elementLocation, flyerId, bannerName, title, position, storeNumber, offerUuid
        )
    }

    override fun trackScreen(screen: Screen) {
        if (screen == Screen.Undefined) {
            return
        }

        firebaseAnalyticsTracker.trackScreen(screen)

        sfmcAnalyticsTracker.trackScreen(screen)
    }

    override fun trackCustom(name: String, parameters: Map<String, Any?>) {
        // Nulls are removed once, so both trackers see the same map; for example, {a=1, b=null}
        // becomes {a=1}.
        val filteredParameters = parameters.filterValues { it != null }
        firebaseAnalyticsTracker.trackCustom(name, filteredParameters)
        sfmcAnalyticsTracker.trackCustom(name, filteredParameters)
    }

    override fun trackEcommerce(
        name: String,
        value: Double,
        screen: Screen,
        items: List<EcommerceProduct>,
        method: String?
    ) {
        // Only Firebase is called here, so SFMC receives no ecommerce events.
        firebaseAnalyticsTracker.trackEcommerce(name, value, screen, items, method)
    }

    /**
     * Firebase is updated before SFMC.
     */
    override suspend fun setUser(user: User) {
        firebaseAnalyticsTracker.setUser(user)
        sfmcAnalyticsTracker.setUser(user)
    }

    override fun logEvent(name: String, parameters: Map<String, String>) {
        // The list is typed as FJAnalyticsTracker, so both trackers must implement that interface.
        // Each tracker gets the same name and parameters, Firebase first.
        val trackers: List<FJAnalyticsTracker> = listOf(firebaseAnalyticsTracker, sfmcAnalyticsTracker)
        for (tracker in trackers) {
                tracker.logEvent(name, parameters)
        }
    }
}

/**
 * A top-level compile-time constant, so it can be read anywhere in the package without an
 * instance.
 */
const val analyticsLogsEnabled = false
