package com.pelranex.common.preview

import com.pelranex.common.bannerpromotion.BannerPromotionLoginNavigationDelegate

/**
 * Provides a no-op navigation delegate for BannerPromotion preview functions.
 */
object BannerPromotionLoginNavigationDelegateProvider : () -> BannerPromotionLoginNavigationDelegate? {
    /**
     * Always returns null; preview callers receive no delegate and must tolerate the absence of
     * login navigation.
     */
    override fun invoke(): BannerPromotionLoginNavigationDelegate? = null
}
