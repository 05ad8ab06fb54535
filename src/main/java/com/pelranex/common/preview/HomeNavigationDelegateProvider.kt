package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeNavigationDelegateProvider : () -> HomeNavigationDelegate? {
    /**
     * Always returns null; Home previews that take this provider must handle a missing delegate.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
