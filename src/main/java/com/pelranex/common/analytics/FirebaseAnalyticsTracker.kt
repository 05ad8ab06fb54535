/*
 * Sends app analytics to Firebase through FirebaseSDKWrapper. Each event entry point builds a
 * parameter map under Firebase keys and hands it to the private track: the long optional-argument
 * track, trackScreen, trackEcommerce, trackCustom and logEvent. The private track trims every
 * top-level String value and cuts it to MAX_PARAMETER_LENGTH characters before calling trackEvent.
 * The instance remembers the last screen passed to trackScreen, so the next screen_view can report
 * it as previous_screen. setUser only writes user properties and does not change later events.
 */
package com.pelranex.common.analytics

import com.pelranex.common.extensions.putNonNull
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.service.FirebaseSDKWrapper
import com.pelranex.common.user.User
import com.pelranex.foodjourney.common.analytics.FJAnalyticsTracker

import org.koin.core.annotation.Single

/**
 * Registered as one Koin singleton. previousScreen lives in that one instance, so the screen_view
 * history is shared by all callers.
 */
@Single(binds = [FirebaseAnalyticsTracker::class])
class FirebaseAnalyticsTracker(
    private val firebaseSDKWrapper: FirebaseSDKWrapper,
) : AnalyticsRepository, FJAnalyticsTracker {

    private var previousScreen: Screen? = null

    companion object {
        /**
         * Caps String parameter values. Event names and the values inside nested item maps are not
         * cut.
         */
        const val MAX_PARAMETER_LENGTH = 40
    }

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
        val parameters = mutableMapOf<String, Any?>()
        parameters.putNonNull("content_type", content)
        parameters.putNonNull("method", method)
        parameters.putNonNull("success", success.asFirebaseBoolean)
        parameters.putNonNull("item_name", itemName)
        parameters.putNonNull("item_id", itemId)
        parameters.putNonNull("item_quantity", quantity)
        parameters.putNonNull("item_list_name", itemList)
        // Each EcommerceProduct becomes a map through its toMap. The private track only shortens
        // top-level Strings, so values inside these maps pass through at full length.
        parameters.putNonNull("items", items?.map { it.toMap() })
        parameters.putNonNull("search_term", searchTerm)
        parameters.putNonNull("value", value)
        // A Screen argument wins over screenName; screenName is used only when screen is null.
        parameters.putNonNull("screen_name", screen?.name ?: screenName)
        parameters.putNonNull("link_url", linkUrl)
        parameters.putNonNull("recipe_name", recipeName)
        parameters.putNonNull("element_name", elementName)
        parameters.putNonNull("element_location", elementLocation)
        parameters.putNonNull("flyer_id", flyerId)
        parameters.putNonNull("banner_name", bannerName)
        parameters.putNonNull("title", title)
        parameters.putNonNull("position", position)
        parameters.putNonNull("store_number", storeNumber)
        parameters.putNonNull("offer_uuid", offerUuid)

        track(
            name = name,
            parameters = parameters,
        )
    }

    override fun trackScreen(screen: Screen) {
        track(
            name = "screen_view",
            parameters = mapOf(
                "screen_name" to screen.name,
                // Empty when the same screen is shown again
                "previous_screen" to if (previousScreen == screen) {
                    ""
                } else {
                    // Also empty on the very first screen_view, while previousScreen is still
                    // null.
                    previousScreen?.name ?: ""
                },
            ),
        )
        // Updated after sending, so the event above reports the old screen. The sequence A, B, B
        // sends previous_screen "", "A", then "".
        previousScreen = screen
    }

    override fun trackCustom(name: String, parameters: Map<String, Any?>) {
        track(
            name = name,
            parameters = parameters,
        )
    }

    override fun trackEcommerce(
        name: String,
        value: Double,
        screen: Screen,
        items: List<EcommerceProduct>,
        method: String?,
    ) {
        val parameters = mutableMapOf<String, Any?>()
        parameters.putNonNull("currency", "CAD")
        parameters.putNonNull("value", value)
        parameters.putNonNull("method", method)
        parameters.putNonNull("screen_name", screen.name)
        parameters.putNonNull("items", items.map { it.toMap() })
        track(
            name = name,
            parameters = parameters,
        )
    }

    /**
     * Only two user properties are set. sceneAccount is "Yes" when loyaltyIdentity is a
     * LoyaltyIdentity.Value, else "No". shoppingListCount is the list count as text, e.g. "3".
     */
    override suspend fun setUser(user: User) {
        setUserProperty(
            key = "sceneAccount",
            value = if (user.loyaltyIdentity is LoyaltyIdentity.Value) "Yes" else "No",
        )
        setUserProperty(
            key = "shoppingListCount",
            value = user.shoppingLists.size.toString(),
        )
    }

    /**
     * Every value here is a String, so all of them are trimmed and capped at MAX_PARAMETER_LENGTH.
     */
    override fun logEvent(name: String, parameters: Map<String, String>) {
        track(
            name = name,
            parameters = parameters,
        )
    }

    //region Private
    private fun setUserProperty(
        key: String,
        value: String,
    ) {
        firebaseSDKWrapper.setUserProperty(
            name = key,
            value = value,
        )
    }

    private fun track(
        name: String,
        parameters: Map<String, Any?>,
    ) {
        // Non-String values fail the as? String cast, so the elvis puts the original value back
        // unchanged, and null values stay null.
        val updatedParameters = buildMap {
            parameters.forEach { (k, v) ->
                put(
                    k,
                    (v as? String)?.let {
                        // A 50-char value keeps its first 40 chars and is then trimmed, so it can
                        // end up shorter than 40. Shorter strings are only trimmed, and an empty
                        // string stays empty.
                        if (it.length > MAX_PARAMETER_LENGTH) {
                            it.take(MAX_PARAMETER_LENGTH).trim()
                        } else {
                            it.trim()
                        }
                    }
                        ?: v
                )
            }
        }
        firebaseSDKWrapper.trackEvent(
            name = name,
            parameters = updatedParameters,
        )
    }
    //endregion
}
