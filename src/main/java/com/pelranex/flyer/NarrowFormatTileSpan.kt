/*
 * Gives product cells one column and every other cell two columns in the narrow grid.
 */
package com.pelranex.flyer

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.pelranex.common.flyer.viewmodel.FlyerCellContent

internal val NarrowFormatTileSpan: Function2<LazyGridItemSpanScope, FlyerCellContent, GridItemSpan> =
    { _, item ->
        GridItemSpan(if (item is FlyerCellContent.Product) 1 else 2)
    }
