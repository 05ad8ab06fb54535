/*
 * Declares the analytics contract that app features call. It covers a generic event method, screen
 * tracking, custom parameter maps, ecommerce events and a call that attaches a user. Callers pass
 * only the parameters that matter for an event, since every optional parameter defaults to null.
 */
package com.pelranex.common.analytics

import com.pelranex.common.user.User

interface AnalyticsRepository {
    fun track(
        name: String,
        content: String? = null,
        method: String? = null,
        success: Boolean? = null,
        itemId: String? = null,
        itemName: String? = null,
        itemList: String? = null,
        items: List<EcommerceProduct>? = null,
        quantity: Long? = null,
        recipeName: String? = null,
        searchTerm: String? = null,
        value: Long? = null,
        screen: Screen? = null,
        screenName: String? = null,
        screenClass: String? = null,
        linkUrl: String? = null,
        price: Double? = null,
        elementName: String? = null,
        elementLocation: String? = null,
        flyerId: String? = null,
        bannerName: String? = null,
        title: String? = null,
        position: String? = null,
        storeNumber: String? = null,
        offerUuid: String? = null,
    )

    fun trackScreen(screen: Screen)
    fun trackCustom(name: String, parameters: Map<String, Any?>)
    fun trackEcommerce(
        name: String,
        value: Double,
        screen: Screen,
        items: List<EcommerceProduct>,
        method: String? = null
    )

    /**
     * Declared suspend, so callers need a coroutine to attach the user.
     */
    suspend fun setUser(user: User)
}
