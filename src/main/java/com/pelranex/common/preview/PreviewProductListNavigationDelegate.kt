/*
 * Provider lambda that always yields null in place of a ProductListNavigationDelegate.
 */
package com.pelranex.common.preview

import com.pelranex.common.products.viewmodels.ProductListNavigationDelegate

internal object PreviewProductListNavigationDelegate :
    () -> ProductListNavigationDelegate? {
    override fun invoke(): ProductListNavigationDelegate? = null
}
