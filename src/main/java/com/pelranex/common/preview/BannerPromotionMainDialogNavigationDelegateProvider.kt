package com.pelranex.common.preview

import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationDelegate

/**
 * No-op navigation delegate provider for BannerPromotion main dialog previews.
 */
object BannerPromotionMainDialogNavigationDelegateProvider : () -> BannerPromotionMainDialogNavigationDelegate? {
    /**
     * Always returns null, so the main dialog preview gets no delegate; any navigation call site
     * must accept null.
     */
    override fun invoke(): BannerPromotionMainDialogNavigationDelegate? = null
}
