/*
 * Enumerates seven product-list filter choices, with no data or behavior attached.
 */
package com.pelranex.common.products.model

enum class ProductListFilter {
    PAST_PURCHASES,
    MADE_IN_QUEBEC,
    IN_FLYER,
    IN_PROMOTION,
    NEW_PRODUCTS,
    GLUTEN_FREE,
    POPULAR_PRODUCTS,
}
