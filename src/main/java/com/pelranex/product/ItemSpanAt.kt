/*
 * Adapts a per-entry span function to an index-based one: it fetches the entry at the index and
 * passes the grid span scope through unchanged.
 */
package com.pelranex.product

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.pelranex.common.products.viewmodels.ProductListContent

private class ItemSpanAt(
    private val span: Function2<LazyGridItemSpanScope, ProductListContent, GridItemSpan>,
    private val items: List<ProductListContent>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan {
        return span(scope, items[i])
    }
}
