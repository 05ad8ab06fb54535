/*
 * Makes the offers header item span maxColumnCount columns, so it takes a full grid row of that
 * width; the scope is unused.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class OffersHeaderSpan (private val maxColumnCount: Int) : Function1<LazyGridItemSpanScope, GridItemSpan> {

    override operator fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope): GridItemSpan =
            GridItemSpan(maxColumnCount)

}
