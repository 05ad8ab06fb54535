/*
 * Serializable wrapper holding a category hierarchy as a non-null list of strings.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryHierarchy(
    val hierarchy: List<String>
)
