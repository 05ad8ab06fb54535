/*
 * Pairs one product list filter with flags for whether it is selected and whether it can be
 * selected.
 */
package com.pelranex.common.products.usecases

import com.pelranex.common.products.model.ProductListFilter
import kotlinx.serialization.Serializable

/**
 * Both flags default to true when left out.
 */
@Serializable
data class ProductListFilterViewData(
    val productListFilter: ProductListFilter,
    val isSelected: Boolean = true,
    val isSelectable: Boolean = true
)
