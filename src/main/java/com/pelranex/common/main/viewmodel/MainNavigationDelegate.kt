/*
 * Declares the navigation actions the main screen can request beyond the base delegate: a user
 * comments dialog keyed by resultKey, a validity period dialog, a banner promotion dialog and a
 * loyalty dialog.
 */
package com.pelranex.common.main.viewmodel

import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface MainNavigationDelegate : BaseNavigationDelegate {
    fun navigateToUserCommentsDialog(resultKey: String)
    fun navigateToValidityPeriodDialog(validityPeriod: ValidityPeriodCommon)
    fun navigateToBannerPromotionDialog(
        navigationData: BannerPromotionMainDialogNavigationData
    )
    fun navigateToLoyaltyDialog()
}
