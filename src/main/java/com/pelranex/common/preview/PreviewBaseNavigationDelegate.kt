/*
 * Provider lambda that always yields null in place of a BaseNavigationDelegate.
 */
package com.pelranex.common.preview

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

internal object PreviewBaseNavigationDelegate : () -> BaseNavigationDelegate? {
    override fun invoke(): BaseNavigationDelegate? = null
}
