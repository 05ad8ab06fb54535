package com.pelranex.common.products.usecases

import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.model.ProductListSort

/**
 * Describes one product list request. Defaults give an unfiltered, relevance-sorted first page,
 * with an empty search term and no shopping list.
 */
data class ProductListQuery(
    /**
     * the free form search term
     */
    val searchTerm: String = "",
    val currentPageIndex: Int = 0,
    val filters: List<ProductListFilter> = emptyList(),
    val categoryHierarchy: List<String> = emptyList(),
    val sort: ProductListSort = ProductListSort.RELEVANCE,
    val isPersonalizedFlyer: Boolean = false,
    val shoppingListId: String? = null,
    val softRefresh: Boolean = false,
    /** The products of each page come in random order, as for the flyer's recommendations. */
    val shuffleResult: Boolean = false,
    /** Set once the user declined to pick a store; a copy with it set fetches the list again. */
    val isStoreSelectionNegative: Boolean = false
)
