/*
 * Declares the navigation delegate type used by the banner promotion dialog.
 */
package com.pelranex.common.bannerpromotion

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface BannerPromotionLoginNavigationDelegate : BaseNavigationDelegate {
}
