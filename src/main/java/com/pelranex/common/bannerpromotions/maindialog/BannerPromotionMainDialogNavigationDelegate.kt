/*
 * Adds one navigation to the base delegate: opening the login dialog, shown as a bottom sheet when
 * isBottomSheet is true.
 */
package com.pelranex.common.bannerpromotions.maindialog

import com.pelranex.common.bannerpromotion.BannerPromotionLoginDialogNavigationData
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface BannerPromotionMainDialogNavigationDelegate: BaseNavigationDelegate {
    fun navigateToBannerPromotionLoginDialog(navigationData: BannerPromotionLoginDialogNavigationData, isBottomSheet: Boolean)
}
