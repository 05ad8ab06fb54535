/*
 * Contract for presenting a toast through a navigation delegate.
 */
package com.pelranex.common.toast

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface ToastHandler {
    fun show(toast: Toast, delegate: BaseNavigationDelegate?)
}
