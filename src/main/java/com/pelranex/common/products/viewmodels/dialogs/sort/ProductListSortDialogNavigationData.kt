/*
 * Serializable navigation arguments carrying a result key string and the product list sort
 * currently in effect.
 */
package com.pelranex.common.products.viewmodels.dialogs.sort

import com.pelranex.common.products.model.ProductListSort

import kotlinx.serialization.Serializable

@Serializable
data class ProductListSortDialogNavigationData(
    val resultKey: String,
    val currentSort: ProductListSort,
)
