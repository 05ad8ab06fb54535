package com.pelranex.common.home.viewmodel

import com.pelranex.common.bannerpromotion.BannerPromotionDialogType
import com.pelranex.common.viewmodels.common.BaseViewModel

/**
 * Exposes the quick link items and a callback that tracks promotion-dialog navigation by dialog
 * type.
 */
interface HomeQuickLinksViewModel : BaseViewModel {
    val links: List<HomeQuickLinkItemContent>
    val trackPromotionDialogNavigation: (BannerPromotionDialogType) -> Unit
}
