/*
 * Lists what the loyalty card details screen needs from its host: screen brightness control, an
 * optional keep-screen-on flag, adding a card to a wallet, and leaving for settings.
 */
package com.pelranex.common.card

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult

interface LoyaltyCardDetailsNavigationDelegate : BaseNavigationDelegate {
    fun updateScreenBrightness(brightness: Float, shouldKeepScreenOn: Boolean = false)
    fun currentScreenBrightness(): Float
    fun addCardToWallet(payload: String, navigationDataForResult: NavigationDataForResult)
    fun dismissAndNavigateToSettings()
}
