package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeCarouselBackgroundImageNavigationDelegateProvider :
    () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the background image carousel preview must handle the delegate being
     * absent.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
