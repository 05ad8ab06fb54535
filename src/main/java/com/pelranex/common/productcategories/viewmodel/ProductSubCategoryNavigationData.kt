/*
 * Bundles category ids, a name, parent category strings and a style into one kotlinx-serializable
 * value.
 */
package com.pelranex.common.productcategories.viewmodel

import kotlinx.serialization.Serializable

/**
 * Every property type, including ProductCategoryStyle, needs its own serializer for this class to
 * compile.
 */
@Serializable
data class ProductSubCategoryNavigationData(
    val rootCategoryId: String,
    val categoryName: String,
    val categoryId: String,
    val parentCategories: List<String>,
    val style: ProductCategoryStyle
)
