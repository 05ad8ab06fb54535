/*
 * Translates selected app analytics events into SFMC events sent through SFMCSDKWrapper. The long
 * track maps known event-name strings to SFMC event names and parameters, defaulting missing
 * values to 0, 0.0 or an empty string, and drops any other name. logEvent skips that mapping and
 * sends its name as given. Both end in the private track, which stamps every event with the
 * current banner and with the gigyaUid and isAnonymous of the user last given to setUser.
 * trackScreen, trackCustom and trackEcommerce send nothing.
 */
package com.pelranex.common.analytics

import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.service.SFMCSDKWrapper
import com.pelranex.common.user.User
import com.pelranex.foodjourney.common.analytics.FJAnalyticsTracker

import org.koin.core.annotation.Single

/**
 * One Koin singleton, so the currentUser set by setUser is seen by every later track call on this
 * instance.
 */
@Single(binds = [SFMCAnalyticsTracker::class])
class SFMCAnalyticsTracker(
    private val sfmcSDKWrapper: SFMCSDKWrapper,
) : AnalyticsRepository, FJAnalyticsTracker {

    /**
     * Placeholder user built as not authenticated; events sent before the first setUser are
     * stamped from it.
     */
    private var currentUser: User = User(OvertureAuthenticationState.NOT_AUTHENTICATED)

    companion object {
        // SFMC-side event names. Several app events can collapse onto one: wishlist add, wishlist
        // remove and keyword add all become cartItem.
        object EventName {
            const val cardActivation = "cardActivation"
            const val cardVerification = "cardVerification"
            const val cartItem = "cartItem"
            const val flyersViewed = "flyersViewed"
            const val recipeViewed = "recipeViewed"
            const val loadOffer = "loadOffer"
            const val clicks = "clicks"
        }

        // Parameter keys. The private track always sets banner, gigyaUid and isAnonymous,
        // overwriting any caller value under those keys.
        object Param {
            const val gigyaId = "gigyaUid"
            const val isAnonymous = "isAnonymous"

            const val screenName = "screenName"
            const val screenClass = "screenClass"

            const val cardActivations = "cardActivations"
            const val cardVerification = "cardVerification"
            const val catalogObjectType = "catalogObjectType"
            const val catalogObjectId = "catalogObjectId"
            const val cartItemStatus = "cartItemStatus"
            const val quantity = "quantity"
            const val price = "price"
            const val currency = "currency"
            const val offerCount = "offerCount"

            const val clickText = "clickText"
            const val clickUrl = "clickUrl"
            const val banner = "banner"
        }

        object Value {
            const val success = "success"
            const val failure = "failure"
        }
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
        // Unmatched names fall through without sending, so Events constants not listed here never
        // reach SFMC through this method.
        when (name) {
            "add_to_wishlist" -> {
                // A null quantity becomes 0L, a null price becomes 0.0, and a missing itemName
                // becomes an empty catalogObjectId, so the map always carries every key.
                track(
                    name = EventName.cartItem,
                    parameters = mapOf(
                        Param.currency to "CAD",
                        Param.quantity to (quantity ?: 0L),
                        Param.price to (price ?: 0.0),
                        Param.catalogObjectId to (itemName ?: ""),
                        Param.catalogObjectType to "product",
                        Param.cartItemStatus to "Add Item to List",
                        "cartEventId" to EventName.cartItem,
                    )
                )
            }
            "remove_item_list" -> track(
                name = EventName.cartItem,
                parameters = mapOf(
                    Param.currency to "CAD",
                    Param.quantity to (quantity ?: 0L),
                    Param.price to (price ?: 0.0),
                    Param.catalogObjectId to (itemName ?: ""),
                    Param.catalogObjectType to "product",
                    Param.cartItemStatus to "Remove Item from List",
                    "cartEventId" to EventName.cartItem,
                )
            )
            "loyalty_card_link_started" -> track(
                name = EventName.cardVerification,
                parameters = mapOf(
                    Param.cardVerification to (success.asSuccessValue)
                )
            )
            "loyalty_card_linked" -> track(
                name = EventName.cardActivation,
                parameters = mapOf(
                    Param.cardActivations to (success.asSuccessValue)
                )
            )
            "view_offers" -> track(
                name = EventName.loadOffer,
                parameters = mapOf(
                    Param.offerCount to (quantity?.toInt() ?: 0),
                    Param.screenName to (screenName ?: ""),
                    Param.screenClass to (screenClass ?: ""),
                )
            )
            "modify_keyword" -> when (method) {
                "add" -> {
                    // Only the "add" method sends anything; other methods of modify_keyword
                    // produce no event. Price here is the Int 0, not a Double.
                    track(
                        name = EventName.cartItem,
                        parameters = mapOf(
                            Param.currency to "CAD",
                            Param.price to 0,
                            Param.quantity to (quantity ?: 0L),
                            Param.catalogObjectId to (itemName ?: ""),
                            Param.catalogObjectType to "keyword",
                            Param.cartItemStatus to "Add Item to List"
                        )
                    )
                    // A second event, listCreated, follows the cartItem one and has no parameters
                    // of its own. It still gets the banner and user fields from the private track.
                    track(
                        name = "listCreated",
                        parameters = emptyMap(),
                    )
                }
            }
            "create_list" -> track(
                name = "listCreated",
                parameters = emptyMap(),
            )
            "delete_list" -> track(
                name = "listDeleted",
                parameters = emptyMap(),
            )
            "view_flyer" -> {
                // Missing screen fields are sent as empty strings, so the keys are always present.
                track(
                    name = EventName.flyersViewed,
                    parameters = mapOf(
                        Param.screenName to (screenName ?: ""),
                        Param.screenClass to (screenClass ?: ""),
                    )
                )
            }
            "view_recipe" -> {
                track(
                    name = EventName.recipeViewed,
                    parameters = mapOf(
                        Param.screenName to (screenName ?: ""),
                        Param.screenClass to (screenClass ?: ""),
                    )
                )
                // view_recipe sends two events in order: recipeViewed, then clicks with itemName
                // as both clickText and clickUrl.
                track(
                    name = EventName.clicks,
                    parameters = mapOf(
                        Param.clickText to (itemName ?: ""),
                        Param.clickUrl to (itemName ?: ""),
                    )
                )
            }
            "tada_recipe_opened" -> {
                // Here itemName, not screenName, fills the screenName parameter, and screenClass
                // is not sent.
                track(
                    name = EventName.recipeViewed,
                    parameters = mapOf(
                        Param.screenName to (itemName ?: ""),
                    )
                )
            }
            "view_carousel_banner" -> track(
                name = EventName.clicks,
                parameters = mapOf(
                    Param.clickText to (content ?: ""),
                    Param.clickUrl to (linkUrl ?: ""),
                )
            )
            "view_quick_link" -> track(
                name = EventName.clicks,
                parameters = mapOf(
                    Param.clickText to (content ?: ""),
                    Param.clickUrl to (content ?: ""),
                )
            )
            "view_all_button" -> track(
                name = EventName.clicks,
                parameters = mapOf(
                    Param.clickText to (content ?: ""),
                    Param.clickUrl to (content ?: ""),
                )
            )
        }
    }

    /**
     * No-op: screen views, custom events and ecommerce events are not forwarded to SFMC.
     */
    override fun trackScreen(screen: Screen) {
    }

    override fun trackCustom(name: String, parameters: Map<String, Any?>) {
    }

    override fun trackEcommerce(
        name: String,
        value: Double,
        screen: Screen,
        items: List<EcommerceProduct>, method: String?,
    ) {
    }

    /**
     * Only stores the user and sends nothing. Every later event reads its Gigya id and
     * authentication state.
     */
    override suspend fun setUser(user: User) {
        currentUser = user
    }

    /**
     * Bypasses the name mapping in the long track. Any name is sent as given, with its String
     * parameters plus the three stamped fields.
     */
    override fun logEvent(name: String, parameters: Map<String, String>) {
        track(
            name = name,
            parameters = parameters,
        )
    }

    //region Private
    private fun track(
        name: String,
        parameters: Map<String, Any?>,
    ) {
        // Copied into a mutable map so the stamped keys can be added without touching the caller's
        // map.
        val tempParameters = parameters.toMutableMap()

        // Read at send time, so an event carries whichever banner is current when it is sent, not
        // when the user was set.
        tempParameters[Param.banner] = Banner.current.value.name

        // Empty string unless gigyaUser is a CommonGigyaUser.Value.
        tempParameters[Param.gigyaId] = (currentUser.gigyaUser as? CommonGigyaUser.Value)?.identifier ?: ""
        // 0 for logged-in users, 1 otherwise
        tempParameters[Param.isAnonymous] = when (currentUser.authenticationState) {
            OvertureAuthenticationState.LOGGED_IN -> 0
            else -> 1
        }

        // Unlike the Firebase tracker, String values are not trimmed or shortened before sending.
        sfmcSDKWrapper.trackEvent(
            name = name,
            parameters = tempParameters,
        )
    }
    //endregion
}
