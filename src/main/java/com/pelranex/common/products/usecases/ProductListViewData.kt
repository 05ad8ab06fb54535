/*
 * Models what a product list can show: Content with products and paging details, or Empty with a
 * reason. Both carry the filter row.
 */
package com.pelranex.common.products.usecases

sealed interface ProductListViewData {
    val filteringData: ProductListFilteringData

    data class Content(
        override val filteringData: ProductListFilteringData,
        val products: List<ProductViewData> = emptyList(),
        val hasMore: Boolean = false,
        val currentPageIndex: Int = 0,
        val totalProductCount: Int = 0
    ) : ProductListViewData

    data class Empty(
        override val filteringData: ProductListFilteringData,
        val reason: EmptyReason,
    ) : ProductListViewData {
        /**
         * This is true when at least one filter is selected, so an empty result can be traced to
         * the user's filter choices.
         */
        val hasFilters: Boolean
            get() = filteringData.filters.any { it.isSelected }
    }
}
