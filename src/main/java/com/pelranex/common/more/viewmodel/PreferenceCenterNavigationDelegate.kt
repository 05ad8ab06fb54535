/*
 * Extends base navigation with a route to the push notification settings.
 */
package com.pelranex.common.more.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface PreferenceCenterNavigationDelegate: BaseNavigationDelegate {
    fun navigateToPushNotifications()
}
