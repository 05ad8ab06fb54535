/*
 * Declares the navigation actions a curated list screen can request on top of
 * BaseNavigationDelegate: opening product details and sharing a list.
 */
package com.pelranex.common.lists.curatedlist

import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface CuratedListNavigationDelegate : BaseNavigationDelegate {
    fun navigateToProductDetails(navigationData: ProductDetailsNavigationData)

    fun openShareSheetForCuratedList(curatedListName: String, curatedDeepLink: String)
}
