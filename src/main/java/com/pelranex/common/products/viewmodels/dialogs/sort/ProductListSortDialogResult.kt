/*
 * Serializable wrapper carrying one ProductListSort value, newSort, as the dialog's result.
 */
package com.pelranex.common.products.viewmodels.dialogs.sort

import com.pelranex.common.products.model.ProductListSort

import kotlinx.serialization.Serializable

@Serializable
data class ProductListSortDialogResult(
    val newSort: ProductListSort,
)
