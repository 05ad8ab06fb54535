/*
 * Enumerates four product-list sort orders; each constant carries no data.
 */
package com.pelranex.common.products.model

enum class ProductListSort {
    RELEVANCE,
    BEST_VALUE,
    A_TO_Z,
    Z_TO_A,
}
