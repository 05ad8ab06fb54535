package com.pelranex.common.preview

import com.pelranex.common.lists.curatedlist.CuratedListNavigationDelegate

/** Provides a no-op navigation delegate for CuratedList previews. */
object CuratedListNavigationDelegateProvider : () -> CuratedListNavigationDelegate? {
    /**
     * Always returns null; CuratedList previews must run with no delegate present at all.
     */
    override fun invoke(): CuratedListNavigationDelegate? = null
}
