/*
 * A navigation contract that adds sharing text content for the admin panel.
 */
package com.pelranex.common.admin.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface AdminPanelNavigationDelegate : BaseNavigationDelegate {
    fun navigateToShareContent(content: String)
}
