package com.pelranex.common.products.viewmodels

import kotlinx.serialization.Serializable

/**
 * Represents the origin of the current products track and also the filters to be applied.
 */
@Serializable
sealed interface ProductListOrigin {

    /**
     * Flyer has no fields, and as a data object it is a single instance compared by type. With
     * kotlinx.serialization it round-trips to that same instance, so the origin can be saved and
     * restored as a sealed polymorphic value with no payload.
     */
    @Serializable
    data object Flyer : ProductListOrigin

    /**
     * Use this one if user searches using the search bar, combination of applied filter [categoryName] and [searchTerm]
     * */
    @Serializable
    data class Search(
        val searchTerm: String,
        val categoryName: String? = null,
        val categoryHierarchicalNames: List<String>? = null
    ) : ProductListOrigin

    /**
     * Use this one if user inputs text from the shopping list screen
     * that is NOT associated to a specific shopping list item.
     * */
    @Serializable
    data class ShoppingList(
        val searchTerm: String,
        val shoppingListId: String,
        val isReplacingKeyword: Boolean
    ) : ProductListOrigin

    /**
     * Use this one if user clicks a category from grid view category screen; category filter
     * */
    @Serializable
    data class Category(val name: String, val hierarchicalNames: List<String>) : ProductListOrigin


    /**
     * Use this one if there is NO applied filters except the search term.
     * */
    @Serializable
    data object AllProducts : ProductListOrigin
}
