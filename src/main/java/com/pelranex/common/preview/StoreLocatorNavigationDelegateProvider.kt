package com.pelranex.common.preview

import com.pelranex.common.stores.viewmodel.StoreLocatorNavigationDelegate

/** No-op delegate for StoreLocator previews; returns `null`. */
object StoreLocatorNavigationDelegateProvider : () -> StoreLocatorNavigationDelegate? {
    /**
     * Always returns null; StoreLocator previews must handle the delegate being absent.
     */
    override fun invoke(): StoreLocatorNavigationDelegate? = null
}
