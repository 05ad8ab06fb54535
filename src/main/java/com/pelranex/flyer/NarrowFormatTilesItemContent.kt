/*
 * Draws the narrow grid cell at a given index by passing that item to CellContent with the narrow
 * container type.
 */
package com.pelranex.flyer

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.pelranex.common.flyer.viewmodel.FlyerCellContent
import com.pelranex.common.offers.viewmodel.cells.ContainerType

internal class NarrowFormatTilesItemContent(private val items: List<FlyerCellContent>) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) = CellContent(content = items[index], type = ContainerType.NARROW)
}
