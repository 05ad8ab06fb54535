/*
 * Declares the write side of settings: locale changes, the loyalty-card-on-rotation flag and quick
 * link reordering.
 */
package com.pelranex.common.settings.usecase

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.Locale

interface SettingsUpdateUseCase {
    fun updateLocale(locale: Locale)
    fun updateLoyaltyCardRotation(isOn: Boolean): Promise<Unit>
    fun moveQuickLinks(quickLinkIndex: Int, newIndex: Int)
}
