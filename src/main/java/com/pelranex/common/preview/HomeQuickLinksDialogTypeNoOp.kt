/*
 * Accepts a BannerPromotionDialogType, ignores it, and returns Unit without side effects.
 */
package com.pelranex.common.preview

import com.pelranex.common.bannerpromotion.BannerPromotionDialogType

object HomeQuickLinksDialogTypeNoOp : (BannerPromotionDialogType) -> Unit {
    override fun invoke(type: BannerPromotionDialogType) = Unit
}
