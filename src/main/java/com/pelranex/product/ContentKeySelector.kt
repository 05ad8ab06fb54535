/*
 * Selects each list entry's identifier as its key.
 */
package com.pelranex.product

import com.pelranex.common.products.viewmodels.ProductListContent

private val ContentKeySelector = { item: ProductListContent ->
    item.identifier
}
