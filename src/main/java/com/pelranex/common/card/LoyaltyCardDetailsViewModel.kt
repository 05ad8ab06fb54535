/*
 * Declares the state and one callback of the loyalty card detail screen: orientation flag, close,
 * rotation and optional wallet buttons, plus virtual and banner card child view models.
 */
package com.pelranex.common.card

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextImagePairContent

interface LoyaltyCardDetailsViewModel : BaseViewModel {
  val isOrientationLandscapeReversed: Boolean
  val closeButton: VMDButtonViewModel<VMDImageContent>
  val rotationButton: VMDButtonViewModel<AttributedTextImagePairContent>
  /**
   * Nullable, so a consumer must handle a screen that exposes no wallet button.
   */
  val addToWalletButton: VMDButtonViewModel<VMDNoContent>?
  val virtualCard: LoyaltyVirtualCardViewModel
  val bannerCard: LoyaltyBannerCardViewModel

  /**
   * The only input back from the view besides button actions.
   */
  fun onDeviceOrientationChanged(isOrientationReversed: Boolean)
}
