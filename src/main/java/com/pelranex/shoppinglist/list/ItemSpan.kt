/*
 * Gives each grid item a span computed from the column limit and the item itself.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.pelranex.common.lists.lists.ListOfShoppingListContent

class ItemSpan(private val maxColumnCount: Int) : (LazyGridItemSpanScope, ListOfShoppingListContent) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        item: ListOfShoppingListContent,
    ) = GridItemSpan(computeSpan(maxColumnCount, item))
}
