/*
 * Holds the list of filter view entries, which is empty by default.
 */
package com.pelranex.common.products.usecases

import kotlinx.serialization.Serializable

@Serializable
data class ProductListFilteringData(
    val filters: List<ProductListFilterViewData> = emptyList()
)
