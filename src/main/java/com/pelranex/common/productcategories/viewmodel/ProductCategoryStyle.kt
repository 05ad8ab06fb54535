/*
 * Serializable pair of style values for a category's text and icon.
 */
package com.pelranex.common.productcategories.viewmodel

import kotlinx.serialization.Serializable

@Serializable
data class ProductCategoryStyle(
    val textStyle: ProductCategoryStyleValue,
    val iconStyle: ProductCategoryStyleValue
)
