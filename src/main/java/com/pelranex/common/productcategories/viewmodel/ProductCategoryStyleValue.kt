/*
 * Fixed set of style choices for a category's text or icon.
 */
package com.pelranex.common.productcategories.viewmodel

enum class ProductCategoryStyleValue {
    DEFAULT,
    ACCENT,
    SECONDARY,
    SECONDARY_VARIANT
}
