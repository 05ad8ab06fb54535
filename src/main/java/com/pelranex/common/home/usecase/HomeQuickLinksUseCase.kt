/*
 * Contract for home quick links: a flow of link lists plus a callback that takes a
 * BannerPromotionDialogType.
 */
package com.pelranex.common.home.usecase

import com.pelranex.common.bannerpromotion.BannerPromotionDialogType

import kotlinx.coroutines.flow.Flow

interface HomeQuickLinksUseCase {
    val quickLinks: Flow<HomeQuickLinksViewData>
    val trackPromotionDialogNavigation: (BannerPromotionDialogType) -> Unit
}
