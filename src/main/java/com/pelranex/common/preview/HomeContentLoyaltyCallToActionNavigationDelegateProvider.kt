package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeContentLoyaltyCallToActionNavigationDelegateProvider :
    () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the loyalty call-to-action preview must tolerate the delegate being
     * absent here.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
