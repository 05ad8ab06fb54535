/*
 * Provider lambda that always yields null for a ProductListFilterDialogNavigationDelegate, leaving
 * the filter dialog without a navigation target.
 */
package com.pelranex.common.preview

import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationDelegate

internal object PreviewProductListFilterDialogNavigationDelegate :
    () -> ProductListFilterDialogNavigationDelegate? {
    override fun invoke(): ProductListFilterDialogNavigationDelegate? = null
}
