/*
 * Navigation delegate type for the preferences screen, adding nothing to BaseNavigationDelegate.
 */
package com.pelranex.common.notifications.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface PushNotificationPreferencesNavigationDelegate: BaseNavigationDelegate {
}
