/*
 * Renders one lazy grid cell: it looks up the entry at the index and dispatches on its kind to the
 * matching composable.
 */
package com.pelranex.product

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.pelranex.common.products.viewmodels.ProductListContent

private class ContentGridItem(private val items: List<ProductListContent>) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // An index outside items throws before anything is drawn.
        val item = items[i]
        when (item) {
            is ProductListContent.Filters -> ContentFilters(item)
            is ProductListContent.Empty -> ContentEmpty(item)
            is ProductListContent.Product -> ContentProduct(item)
        }
    }
}
