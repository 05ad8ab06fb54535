/*
 * Gives the span of the item at a grid index by calling span with the grid's span scope as
 * receiver and items[index]. An index outside items throws from the list access.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanLookup (private val span: (LazyGridItemSpanScope.(Any) -> GridItemSpan), private val items: List<Any>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    override operator fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan =
            span(lazyGridItemSpanScope, items[index])

}
