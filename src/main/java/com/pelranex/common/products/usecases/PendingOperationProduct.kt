/*
 * Holds product view data plus an isCart flag, nothing more.
 */
package com.pelranex.common.products.usecases

data class PendingOperationProduct(
    val productViewData: ProductViewData,
    val isCart: Boolean
)
