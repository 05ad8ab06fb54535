/*
 * Lists the destinations the flyer screen can open; each call carries the data its screen needs,
 * except navigateToMoreFlyers, which takes none.
 */
package com.pelranex.common.flyer.viewmodel

import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

/**
 * Implemented by the flyer screen; the view model reaches it only through a provider that may
 * return null.
 */
interface FlyerNavigationDelegate : BaseNavigationDelegate {
    /**
     * FlyerDetailsNavigationData needs a non-null flyerId, but RegularFlyer's flyerId is nullable,
     * so a caller must handle a missing id before navigating.
     */
    fun navigateToFlyerDetails(flyerDetailsNavigationData: FlyerDetailsNavigationData)
    fun navigateToMoreFlyers()
    fun navigateToProductDetails(navigationData: ProductDetailsNavigationData)
    fun navigateToProductList(navigationData: ProductListNavigationData)
}
