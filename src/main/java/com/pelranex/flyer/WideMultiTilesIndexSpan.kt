/*
 * Turns a per-item span function into the index-based form a lazy grid calls, passing the scope
 * through unchanged.
 */
package com.pelranex.flyer

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.pelranex.common.flyer.viewmodel.FlyerCellContent

internal class WideMultiTilesIndexSpan(
    private val span: Function2<LazyGridItemSpanScope, Any, GridItemSpan>,
    private val items: List<FlyerCellContent>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, items[index])
}
