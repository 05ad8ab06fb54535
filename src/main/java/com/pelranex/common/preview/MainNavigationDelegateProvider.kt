package com.pelranex.common.preview

import com.pelranex.common.main.viewmodel.MainNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Main composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object MainNavigationDelegateProvider : () -> MainNavigationDelegate? {
    /**
     * Always returns null, so Main composables under preview must handle a missing delegate.
     */
    override fun invoke(): MainNavigationDelegate? = null
}
