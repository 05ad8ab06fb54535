/*
 * Closed set of transfer targets: Cart and Voila carry product lists, and ShoppingList carries
 * none.
 */
package com.pelranex.foodjourney.common.configuration

import com.pelranex.foodjourney.common.models.ProductData

sealed interface TransferDestination {
    data object ShoppingList : TransferDestination
    data class Cart(val products: List<ProductData>) : TransferDestination
    data class Voila(val products: List<ProductData>) : TransferDestination
}
