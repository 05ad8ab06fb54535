/*
 * Offers the notification-permission dialog until it has been shown once. A persisted boolean
 * setting records whether it has been shown.
 */
package com.pelranex.common.dialog

import com.dralanor.trikot.streams.reactive.map
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.settings.observe
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class AndroidNotificationPermissionDialogUseCaseImpl(private val settings: ObservableSettings) : AndroidNotificationPermissionDialogUseCase {
    private val keyShown = "AndroidNotificationPermissionPopupShown"

    override fun getMainDialog(): Publisher<MainDialog> {
        // The default is false when the key is unset, so a fresh install maps to the permission
        // dialog.
        return settings.observe(keyShown, false).map { shown ->
            when (shown) {
                true -> MainDialog.None
                false -> MainDialog.AndroidNotificationPermissionDialog
            }
        }
    }

    override fun onDialogShown(dialog: MainDialog) {
        // Sets the flag whatever dialog is passed in, which makes later readings map to
        // MainDialog.None.
        settings.putBoolean(keyShown, true)
    }
}
