/*
 * Bundles the recipes to transfer, their target destination and a callback that receives the
 * resulting transfer destination.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.pelranex.foodjourney.common.configuration.TransferDestination

data class TransferNavigationData(
    val recipes: List<RecipeListViewData>,
    val destination: Destination,
    val callback: ((result: TransferDestination) -> Unit)
) {
    enum class Destination {
        VOILA, CART, LIST
    }
}
