/*
 * Drives the loyalty dialog from one stored boolean: the observed flag picks either None or
 * Loyalty, and onDialogShown sets it to true, which switches the stream to None.
 */
package com.pelranex.common.dialog

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.extensions.observe
import com.pelranex.common.main.usecase.MainDialog
import com.russhwolf.settings.ObservableSettings
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Offers the loyalty program dialog once: until it has been shown, then never again. The flag is
 * kept in the settings, so it survives restarts.
 */
@Factory
class LoyaltyDialogUseCaseImpl(private val settings: ObservableSettings) : LoyaltyDialogUseCase {

    /**
     * distinctUntilChanged stops repeated writes of true from emitting None again.
     */
    override fun getMainDialog(): Publisher<MainDialog> =
        settings.observe(KEY_SHOWN, false)
            .map { shown -> if (shown) MainDialog.None else MainDialog.Loyalty }
            .distinctUntilChanged()

    override fun onDialogShown(dialog: MainDialog) {
        settings.putBoolean(KEY_SHOWN, true)
    }

    private companion object {
        /**
         * This is the stored key; renaming it loses the saved flag, so the dialog shows once more.
         */
        const val KEY_SHOWN = "loyaltyDialogShown"
    }
}
