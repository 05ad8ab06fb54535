/*
 * Wraps a serializable CategoryCommon to expose its id and name for display.
 */
package com.pelranex.common.productcategories.usecase

import com.pelranex.common.products.model.CategoryCommon
import kotlinx.serialization.Serializable

@Serializable
data class RootProductCategoryViewData(
    val internalCategory: CategoryCommon
) {
    /**
     * A null id or name becomes an empty string.
     */
    val categoryId: String = internalCategory.id ?: ""
    val name: String = internalCategory.displayName ?: ""
}
