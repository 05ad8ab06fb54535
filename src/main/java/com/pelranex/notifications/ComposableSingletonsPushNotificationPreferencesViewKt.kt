/*
 * Holds one reusable composable lambda that renders a push-notification preference row by handing
 * its content to ItemView.
 */
package com.pelranex.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferenceItemContent

internal object ComposableSingletonsPushNotificationPreferencesViewKt {
    // Row content for the preferences VMDLazyColumn
    val lambda_1: @Composable LazyItemScope.(PushNotificationPreferenceItemContent) -> Unit = { content ->
        ItemView(content)
    }
}
