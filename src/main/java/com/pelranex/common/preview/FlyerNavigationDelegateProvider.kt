package com.pelranex.common.preview

import com.pelranex.common.flyer.viewmodel.FlyerNavigationDelegate

/**
 * Provides a no-op navigation delegate for previewing Flyer composables.
 * Returns `null`, which is safe for preview scenarios.
 */
object FlyerNavigationDelegateProvider : () -> FlyerNavigationDelegate? {
    /**
     * Always returns null, so Flyer composables under preview must tolerate a missing delegate.
     */
    override fun invoke(): FlyerNavigationDelegate? = null
}
