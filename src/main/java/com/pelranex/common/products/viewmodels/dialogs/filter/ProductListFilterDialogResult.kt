/*
 * Serializable outcome of the filter dialog, holding the list of selected filters.
 */
package com.pelranex.common.products.viewmodels.dialogs.filter

import com.pelranex.common.products.model.ProductListFilter
import kotlinx.serialization.Serializable

@Serializable
data class ProductListFilterDialogResult(
    val selectedFilters: List<ProductListFilter>,
)
