/*
 * Provider lambda that always yields null in place of a RootNavigationDelegate.
 */
package com.pelranex.common.preview

import com.pelranex.common.root.viewmodel.RootNavigationDelegate

internal object PreviewRootNavigationDelegate : () -> RootNavigationDelegate? {
    override fun invoke(): RootNavigationDelegate? = null
}
