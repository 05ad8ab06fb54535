/*
 * Stubs settings updates for previews. Locale and quick-link changes do nothing, and the
 * card-rotation update returns an already-resolved Unit promise.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.Locale
import com.pelranex.common.settings.usecase.SettingsUpdateUseCase

class SettingsUpdateUseCasePreview : SettingsUpdateUseCase {
    override fun updateLoyaltyCardRotation(isOn: Boolean) = Promise.Companion.resolve(Unit)

    override fun updateLocale(locale: Locale) {}

    override fun moveQuickLinks(quickLinkIndex: Int, newIndex: Int) {}
}
