/*
 * Gives product cells one column and every other cell columnCount columns, a value fixed when the
 * object is built.
 */
package com.pelranex.flyer

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.pelranex.common.flyer.viewmodel.FlyerCellContent

internal class WideMultiTileSpan(
    private val columnCount: Int
) : Function2<LazyGridItemSpanScope, FlyerCellContent, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        item: FlyerCellContent
    ): GridItemSpan = GridItemSpan(
        if (item is FlyerCellContent.Product) {
            1
        } else {
            // With columnCount 4, a non-product cell spans 4 columns and fills a whole row of a
            // four-column grid.
            columnCount
        }
    )
}
