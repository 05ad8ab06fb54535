/*
 * Implements every analytics call as a no-op returning Unit, so code that needs an
 * AnalyticsUseCase can run without a real repository.
 */
package com.pelranex.common.usecase.analytics

import com.pelranex.common.analytics.EcommerceProduct
import com.pelranex.common.analytics.Screen
import com.pelranex.common.user.User

class AnalyticsUseCasePreview : AnalyticsUseCase {
    /**
     * Accepts every event field and discards all of them, with no validation.
     */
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
    ) = Unit

    /**
     * Declared suspend but returns at once, so callers never actually suspend here.
     */
    override suspend fun setUser(user: User) = Unit

    override fun trackScreen(screen: Screen) = Unit

    /**
     * The parameters map, null entries included, is ignored.
     */
    override fun trackCustom(name: String, parameters: Map<String, Any?>) = Unit

    /**
     * Ecommerce events are dropped as well, and no argument is checked or stored.
     */
    override fun trackEcommerce(
        name: String,
        value: Double,
        screen: Screen,
        items: List<EcommerceProduct>,
        method: String?
    ) = Unit
}
