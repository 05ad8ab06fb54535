/*
 * Provider lambda that always yields null, typed for ProductCategoriesNavigationDelegate exactly
 * like PreviewProductCategoriesNavigationDelegate.
 */
package com.pelranex.common.preview

import com.pelranex.common.productcategories.viewmodel.ProductCategoriesNavigationDelegate

internal object PreviewProductSubCategoriesNavigationDelegate :
    () -> ProductCategoriesNavigationDelegate? {
    override fun invoke(): ProductCategoriesNavigationDelegate? = null
}
