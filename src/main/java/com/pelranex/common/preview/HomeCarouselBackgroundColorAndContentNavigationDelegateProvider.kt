package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeCarouselBackgroundColorAndContentNavigationDelegateProvider :
    () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the background color and content carousel preview gets no delegate at
     * all.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
