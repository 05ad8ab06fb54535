package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

// This class represents a product sub-category with a name and the count of products in that category.
@Serializable
data class SubCategory(
    val name: String,
    val productCount: Int
)
