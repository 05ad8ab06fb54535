package com.pelranex.common.preview

import com.pelranex.common.home.HomeNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Home composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object HomeShoppingListsNavigationDelegateProvider : () -> HomeNavigationDelegate? {
    /**
     * Always returns null; the shopping lists preview must tolerate the delegate being absent.
     */
    override fun invoke(): HomeNavigationDelegate? = null
}
