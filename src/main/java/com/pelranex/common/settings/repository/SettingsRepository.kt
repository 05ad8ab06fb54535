/*
 * Defines the settings store: a combined settings stream, a stored offers counter, and two update
 * operations.
 */
package com.pelranex.common.settings.repository

import org.reactivestreams.Publisher

interface SettingsRepository {
    val settings: Publisher<UserSettings>

    var lastUnseenLoadedOffersQuantity: Int

    fun updateShowLoyaltyCardOnRotation(newValue: Boolean)
    fun moveQuickLinks(quickLinkIndex: Int, newIndex: Int)
}
