/*
 * Lists the navigation outcomes a quick link can produce: nothing, the food journey, an external
 * or deep-link URL, or a promotion login dialog.
 */
package com.pelranex.common.home.usecase

import com.pelranex.common.bannerpromotion.BannerPromotionDialogType

sealed interface QuickLinkNavigation {
    data object None : QuickLinkNavigation
    data object FoodJourney : QuickLinkNavigation
    data class ExternalUrl(val url: String) : QuickLinkNavigation
    data class DeepLink(val url: String) : QuickLinkNavigation
    data class PromotionLoginDialog(val dialogType: BannerPromotionDialogType) : QuickLinkNavigation
}
