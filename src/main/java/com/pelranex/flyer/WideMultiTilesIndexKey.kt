/*
 * Turns a per-item key function into an index-based one by looking up the item at that index.
 */
package com.pelranex.flyer

import com.pelranex.common.flyer.viewmodel.FlyerCellContent

internal class WideMultiTilesIndexKey(
    private val key: Function1<Any, Any>,
    private val items: List<FlyerCellContent>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any = key(items[index])
}
