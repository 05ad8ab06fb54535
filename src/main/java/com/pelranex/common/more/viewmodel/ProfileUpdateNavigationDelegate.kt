/*
 * Extends the base delegate with going back and opening account deletion.
 */
package com.pelranex.common.more.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface ProfileUpdateNavigationDelegate : BaseNavigationDelegate {
    fun navigateBack()
    fun navigateToAccountDeletionWebView()
}
