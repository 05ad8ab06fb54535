/*
 * Declares the navigation actions that the shopping list detail screen can request, in addition to
 * those inherited from BaseNavigationDelegate. Each method takes the data its target screen needs.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.shared.SharingData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData

interface ShoppingListDetailNavigationDelegate : BaseNavigationDelegate {
    fun navigateToProductList(navigationData: ProductListNavigationData)
    fun navigateToProductDetails(navigationData: ProductDetailsNavigationData)
    fun openVoilaTransfer(navigationData: VoilaTransferNavigationData)
    /**
     * Takes NavigationDataForResult rather than plain data so that a result can come back from the
     * scanner; the share sheet below does the same.
     */
    fun openScanner(navigationDataForResult: NavigationDataForResult)
    fun openShareSheetForShoppingList(
        data: SharingData,
        navigationDataForResult: NavigationDataForResult,
    )
}
