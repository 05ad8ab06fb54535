package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeQuickLinksNavigationDelegateProvider : () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the quick links preview must handle a missing navigation delegate.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
