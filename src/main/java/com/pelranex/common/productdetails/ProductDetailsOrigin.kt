package com.pelranex.common.productdetails

/**
 * Default carries no context; ShoppingList carries the list id, search term and display flags.
 */
interface ProductDetailsOrigin {
    object Default: ProductDetailsOrigin
    data class ShoppingList(
        val shoppingListId: String,
        val isReplacingKeyword: Boolean,
        val hideAddToCart: Boolean,
        val searchTerm: String?,
    ) : ProductDetailsOrigin
}
