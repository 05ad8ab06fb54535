/*
 * Adapts a per-item key function into one taking an index.
 */
package com.pelranex.shoppinglist.list

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside the bounds of items throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
