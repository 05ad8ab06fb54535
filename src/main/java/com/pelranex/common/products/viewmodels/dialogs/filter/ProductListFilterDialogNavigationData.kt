/*
 * Serializable input for the filter dialog: a result key plus the filtering data, handed to its
 * view model.
 */
package com.pelranex.common.products.viewmodels.dialogs.filter

import com.pelranex.common.products.usecases.ProductListFilteringData
import kotlinx.serialization.Serializable

@Serializable
data class ProductListFilterDialogNavigationData(
    val resultKey: String,
    val filteringData: ProductListFilteringData,
)
