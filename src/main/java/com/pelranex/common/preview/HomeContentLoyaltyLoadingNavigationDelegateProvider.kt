package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeContentLoyaltyLoadingNavigationDelegateProvider : () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the loyalty loading preview runs without any navigation delegate.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
