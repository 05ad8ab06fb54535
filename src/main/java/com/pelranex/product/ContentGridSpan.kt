/*
 * Computes how many grid columns each list entry takes, so products share rows while filter and
 * empty entries each fill a whole row.
 */
package com.pelranex.product

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.pelranex.common.products.viewmodels.ProductListContent

private class ContentGridSpan(private val columnCount: Int) : Function2<LazyGridItemSpanScope, ProductListContent, GridItemSpan> {

    override fun invoke(scope: LazyGridItemSpanScope, item: ProductListContent): GridItemSpan {
        // With columnCount 3, a product spans 1 column and filters span 3.
        return GridItemSpan(
            when (item) {
                is ProductListContent.Product -> 1
                is ProductListContent.Filters -> columnCount
                is ProductListContent.Empty -> columnCount
            },
        )
    }
}
