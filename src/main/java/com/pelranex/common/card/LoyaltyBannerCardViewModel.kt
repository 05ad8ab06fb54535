/*
 * Declares what a loyalty banner card shows to a view: a logo image and the redeemable value as
 * attributed text.
 */
package com.pelranex.common.card

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

interface LoyaltyBannerCardViewModel : VMDViewModel {
    val logo: VMDImageViewModel
    val redeemableValue: AttributedTextViewModel
}
