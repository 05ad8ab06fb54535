/*
 * Provider lambda that always yields null for a PushNotificationPreferencesNavigationDelegate, so
 * the preferences flow gets no delegate to call.
 */
package com.pelranex.common.preview

import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesNavigationDelegate

internal object PreviewPushNotificationPreferencesNavigationDelegate :
    () -> PushNotificationPreferencesNavigationDelegate? {
    override fun invoke(): PushNotificationPreferencesNavigationDelegate? = null
}
