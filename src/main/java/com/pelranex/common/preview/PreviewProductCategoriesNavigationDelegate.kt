/*
 * Provider lambda that always yields null for a ProductCategoriesNavigationDelegate, so callers
 * receive no delegate.
 */
package com.pelranex.common.preview

import com.pelranex.common.productcategories.viewmodel.ProductCategoriesNavigationDelegate

internal object PreviewProductCategoriesNavigationDelegate :
    () -> ProductCategoriesNavigationDelegate? {
    override fun invoke(): ProductCategoriesNavigationDelegate? = null
}
