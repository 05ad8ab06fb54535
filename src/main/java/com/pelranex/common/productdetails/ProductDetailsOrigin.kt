/*
 * Describes where product details were opened from, as a closed set of serializable cases.
 */
package com.pelranex.common.productdetails

import kotlinx.serialization.Serializable

@Serializable
sealed interface ProductDetailsOrigin {
    @Serializable
    object Default: ProductDetailsOrigin
    /**
     * Shopping list entry; searchTerm may be null.
     */
    @Serializable
    data class ShoppingList(
        val shoppingListId: String,
        val isReplacingKeyword: Boolean,
        val hideAddToCart: Boolean,
        val searchTerm: String?,
    ) : ProductDetailsOrigin
}
