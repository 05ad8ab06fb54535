/*
 * Makes the featured offers item span maxColumnCount columns, so it fills a whole row of a grid
 * with that many columns; the scope is unused.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class FeaturedOffersSpan (private val maxColumnCount: Int) : Function1<LazyGridItemSpanScope, GridItemSpan> {

    override operator fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope): GridItemSpan =
            GridItemSpan(maxColumnCount)

}
