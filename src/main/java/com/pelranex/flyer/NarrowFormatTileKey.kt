/*
 * Keys each narrow grid cell by its identifier, so identifiers must be unique within one list.
 */
package com.pelranex.flyer

import com.pelranex.common.flyer.viewmodel.FlyerCellContent

internal val NarrowFormatTileKey: Function1<FlyerCellContent, Any> = { it.identifier }
