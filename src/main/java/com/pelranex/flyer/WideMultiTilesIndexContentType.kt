/*
 * Turns a non-null per-item content type function into an index-based one by looking up the item
 * at that index.
 */
package com.pelranex.flyer

import com.pelranex.common.flyer.viewmodel.FlyerCellContent

internal class WideMultiTilesIndexContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<FlyerCellContent>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
