package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeContentLoyaltyEmptyNavigationDelegateProvider :
    () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the empty loyalty content preview runs with no delegate present.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
