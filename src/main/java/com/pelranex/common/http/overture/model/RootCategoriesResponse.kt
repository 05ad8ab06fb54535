/*
 * Serializable holder for a category list; categories has no default, so decoding requires that
 * field.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.products.model.CategoryCommon
import kotlinx.serialization.Serializable

@Serializable
data class RootCategoriesResponse(
    val categories: List<CategoryCommon>
)
