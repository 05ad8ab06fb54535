package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeCarouselErrorNavigationDelegateProvider :
    () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the carousel error preview runs with no navigation delegate present.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
