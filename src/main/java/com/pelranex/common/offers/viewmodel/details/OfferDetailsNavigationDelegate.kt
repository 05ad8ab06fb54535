/*
 * Adds to the base navigation delegate a way to set the screen brightness, with an optional
 * keep-screen-on flag, and to read it.
 */
package com.pelranex.common.offers.viewmodel.details

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface OfferDetailsNavigationDelegate : BaseNavigationDelegate {
    fun updateScreenBrightness(
        brightness: Float,
        shouldKeepScreenOn: Boolean = false
    )

    fun currentScreenBrightness(): Float
}
