/*
 * Presents a CartCommon as a shopping list, deriving its id, flags, keywords and product ids from
 * the cart, with optional prices. Body values are fixed at construction, and the copy helpers go
 * through data-class copy, so they are derived again from the new cart.
 */
package com.pelranex.common.lists.model

data class ShoppingList(val cartCommon: CartCommon, val prices: List<ProductPriceResponse>? = null) {
    val shoppingListId = cartCommon.name
    val isPastPurchase = cartCommon.name == "PastPurchases"
    val isFlyerShoppingList = cartCommon.name == "FlyerShoppingList"
    val isFavorite = cartCommon.isFavorite
    val keywords = cartCommon.keywords.map { it.displayName }
    val displayName = cartCommon.propertyBag?.displayName ?: ""
    val productIds = cartCommon.products.map { it.productId }
    val isComplete = cartCommon.isComplete
    /**
     * Getters, so these counts are computed again on every read.
     */
    val productAndKeywordCount: Int
        get() = cartCommon.keywords.size + cartCommon.products.size
    val itemCount: Int
        get() = cartCommon.shoppingListItemCount()

    /**
     * Replaces the keywords, wrapping each string in a CartKeyword, and keeps the existing prices.
     */
    fun copyWithKeywords(newKeywords: List<String>): ShoppingList = copy(
        cartCommon = cartCommon.copyWithKeywords(newKeywords.map { CartKeyword(it) })
    )

    fun copyWithPrices(prices: List<ProductPriceResponse>): ShoppingList = copy(prices = prices)

    fun containsProduct(productId: String): Boolean = productIds.any { it == productId }
}
