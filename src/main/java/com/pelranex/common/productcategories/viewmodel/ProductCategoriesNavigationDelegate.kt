/*
 * Navigation requests a categories screen can make of its host, on top of the base delegate. It
 * can open a product list, product details or a sub-category from their navigation data, or open a
 * scanner whose result comes back through NavigationDataForResult.
 */
package com.pelranex.common.productcategories.viewmodel

import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult

interface ProductCategoriesNavigationDelegate : BaseNavigationDelegate {
    fun navigateToProductList(navigationData: ProductListNavigationData)
    fun navigateToProductDetails(navigationData: ProductDetailsNavigationData)
    fun openScanner(navigationDataForResult: NavigationDataForResult)
    fun navigateToSubCategory(navigationData: ProductSubCategoryNavigationData)
}
