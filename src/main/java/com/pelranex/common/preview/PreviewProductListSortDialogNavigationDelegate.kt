/*
 * Provider lambda that always yields null for a ProductListSortDialogNavigationDelegate, leaving
 * the sort dialog without a navigation target.
 */
package com.pelranex.common.preview

import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationDelegate

internal object PreviewProductListSortDialogNavigationDelegate :
    () -> ProductListSortDialogNavigationDelegate? {
    override fun invoke(): ProductListSortDialogNavigationDelegate? = null
}
