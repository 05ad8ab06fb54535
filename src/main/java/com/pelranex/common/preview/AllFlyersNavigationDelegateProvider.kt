package com.pelranex.common.preview

import com.pelranex.common.flyer.viewmodel.all.AllFlyersNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing AllFlyers composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object AllFlyersNavigationDelegateProvider : () -> AllFlyersNavigationDelegate? {
    /**
     * Always returns null, so any composable taking this provider must handle a missing delegate
     * rather than assume navigation exists.
     */
    override fun invoke(): AllFlyersNavigationDelegate? = null
}
