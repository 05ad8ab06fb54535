/*
 * Turns a per-entry key function into an index-based one, and an index outside items throws.
 */
package com.pelranex.product

import com.pelranex.common.products.viewmodels.ProductListContent

private class ItemKeyAt(
    private val key: Function1<ProductListContent, Any>,
    private val items: List<ProductListContent>,
) : Function1<Int, Any> {

    override fun invoke(i: Int): Any {
        return key(items[i])
    }
}
