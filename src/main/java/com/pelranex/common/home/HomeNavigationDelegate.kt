/*
 * Declares the navigation actions the home screen can request, on top of those from
 * BaseNavigationDelegate. Implementers perform the actual screen changes, and callers pass each
 * destination's parameters as a typed navigation-data object.
 */
package com.pelranex.common.home

import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.loyalty.viewmodels.CodeValidationNavigationData
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult

interface HomeNavigationDelegate : BaseNavigationDelegate {
    /**
     * Recipe details are addressed by a legacy route string, unlike the other destinations, which
     * take typed data objects.
     */
    fun navigateToRecipeDetails(legacyRoute: String)
    fun navigateToRecipeList()
    fun navigateToProductList(productListNavigationData: ProductListNavigationData)
    fun navigateToSettings()
    fun navigateToOfferDetails(offerDetailsNavigationData: OfferDetailsNavigationData)
    /**
     * The same navigation data serves both presentations; isBottomSheet picks which one is used.
     */
    fun navigateToBannerPromotionLoginDialog(
        bannerPromotionLoginDialogNavigationData: BannerPromotionLoginDialogNavigationData,
        isBottomSheet: Boolean
    )

    fun openScanner(navigationDataForResult: NavigationDataForResult)
    fun navigateToLoyaltyCodeVerification(navigationDataForResult: CodeValidationNavigationData)
    fun navigateToLoyaltyCardLinking(navigationData: LoyaltyCardLinkNavigationData)
}
