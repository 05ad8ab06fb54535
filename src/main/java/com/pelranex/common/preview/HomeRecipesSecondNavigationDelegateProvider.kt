package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeRecipesSecondNavigationDelegateProvider : () -> HomeNavigationDelegate? {
    /**
     * Always returns null; this second recipes preview must also handle a missing delegate.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
