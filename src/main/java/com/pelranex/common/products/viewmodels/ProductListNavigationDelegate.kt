/*
 * Navigation callbacks the product list screen can trigger. Each call takes the typed navigation
 * data for its destination, so this screen stays decoupled from the platform's navigation. The
 * scanner opens with result-carrying data, which lets its outcome flow back to this screen.
 */
package com.pelranex.common.products.viewmodels

import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult

interface ProductListNavigationDelegate : BaseNavigationDelegate {
    /**
     * Opens the sort dialog with the data it needs to show and apply sort choices.
     */
    fun navigateToSortDialog(navigationData: ProductListSortDialogNavigationData)
    fun navigateToFiltersDialog(navigationData: ProductListFilterDialogNavigationData)
    /**
     * Uses NavigationDataForResult so the scanner's result returns here.
     */
    fun openScanner(navigationDataForResult: NavigationDataForResult)
    fun navigateToProductDetails(navigationData: ProductDetailsNavigationData)
}
