/*
 * Models a product screen's state as one of three cases: an error carrying a message and a
 * fallback local image, loading, or a loaded product with its details and prices.
 */
package com.pelranex.foodjourney.common.viewmodels.product

import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.pelranex.foodjourney.common.resource.FoodJourneyImageResource

sealed interface ProductViewData {
    /**
     * The image defaults to a bundled local resource, so callers can build an error from a message
     * alone.
     */
    data class Error(val message: String,
    val image : PilotLocalImageContent = PilotLocalImageContent( FoodJourneyImageResource.RECIPE_PRODUCTS_PREVIEW))  : ProductViewData
    data object Loading : ProductViewData
    /**
     * Every field has a default, so a product can be built with only the details that are known;
     * text fields left out stay null.
     */
    data class Product(
        val id:String = "",
        val image: PilotRemoteImage = PilotRemoteImage("", null),
        val name: String? = null,
        val madeInType: ProductMadeInType? = null,
        val brand: String? = null,
        val format: String? = null,
        val prices: PricesViewData = PricesViewData(),
        val isInPromotion: Boolean = false,
        val validityPeriod: String? = null
    ) : ProductViewData
}
