/*
 * Lists the kinds of section the flyer screen renders; only PromotedFlyer and RecommendedProducts
 * carry data, and a when over this type must handle all four.
 */
package com.pelranex.common.flyer.usecase

import com.pelranex.common.products.usecases.ProductViewData

/** One section of the flyer screen. */
sealed interface FlyerContentViewData {
    data class PromotedFlyer(val flyer: FlyerViewData.RegularFlyer) : FlyerContentViewData

    data object EmptyFlyer : FlyerContentViewData

    data object Tada : FlyerContentViewData

    data class RecommendedProducts(val products: List<ProductViewData>) : FlyerContentViewData
}
