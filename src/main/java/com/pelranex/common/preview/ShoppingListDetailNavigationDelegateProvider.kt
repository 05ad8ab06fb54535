package com.pelranex.common.preview

import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationDelegate

/** Provides a no-op navigation delegate for previewing ShoppingListDetail composables. */
object ShoppingListDetailNavigationDelegateProvider : () -> ShoppingListDetailNavigationDelegate? {
    /**
     * Always returns null; ShoppingListDetail previews receive no delegate and must treat
     * navigation as absent.
     */
    override fun invoke(): ShoppingListDetailNavigationDelegate? = null
}
