/*
 * Adapts a per-item content type function into one taking an index.
 */
package com.pelranex.shoppinglist.list

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside the bounds of items throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
