package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeContentLoyaltyErrorNavigationDelegateProvider : () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the loyalty error preview must handle a missing navigation delegate.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
