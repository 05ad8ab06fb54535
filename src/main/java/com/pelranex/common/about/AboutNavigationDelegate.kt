/*
 * Navigation for the About screen: the base navigation plus opening the admin panel.
 */
package com.pelranex.common.about

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface AboutNavigationDelegate : BaseNavigationDelegate {
    fun navigateToAdminPanel()
}
