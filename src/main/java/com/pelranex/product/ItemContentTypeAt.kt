/*
 * Adapts a per-entry content type function to an index-based one by looking up the entry in items
 * first.
 */
package com.pelranex.product

import com.pelranex.common.products.viewmodels.ProductListContent

private class ItemContentTypeAt(
    private val contentType: Function1<ProductListContent, Any?>,
    private val items: List<ProductListContent>,
) : Function1<Int, Any?> {

    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
