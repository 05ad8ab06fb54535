/*
 * Drives the loyalty card detail screen. In onCreate it binds the view model to the loyalty
 * identity stream and two device-capability flags, and wires the close, wallet and rotation
 * actions. On first appearance it tracks analytics and records the screen brightness. Each
 * appearance forces brightness to 1f, and each disappearance restores the recorded value. Adding
 * to the wallet fetches a payload and hands it to navigation under a result key, and
 * handleBackData later turns the returned result into a toast.
 */
package com.pelranex.common.card

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.card.usecase.LoyaltyCardAddToWalletUseCase
import com.pelranex.common.extensions.finallyOn
import com.pelranex.common.extensions.onErrorOn
import com.pelranex.common.extensions.onSuccessOn
import com.pelranex.common.extensions.toggle
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult

import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class LoyaltyCardDetailsViewModelController(
  private val navigationData: LoyaltyCardDetailsNavigationData,
  private val i18N: I18N,
  private val identityUseCase: LoyaltyIdentityUseCase,
  private val deviceService: DeviceServiceBridge,
  private val loyaltyCardAddToWalletUseCase: LoyaltyCardAddToWalletUseCase,
  analyticsUseCase: AnalyticsUseCase,
  @Named(value = "DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue
) : BaseViewModelController<LoyaltyCardDetailsViewModel, LoyaltyCardDetailsNavigationDelegate>(
  Screen.LoyaltyCardDetails,
  analyticsUseCase
) {
  /**
   * Built at construction, so it exists before onCreate binds its streams.
   */
  override val viewModel: LoyaltyCardDetailsViewModelImpl = LoyaltyCardDetailsViewModelImpl(
    i18N = i18N,
    cancellableManager = cancellableManager
  )

  // Brightness to restore when the screen disappears
  private val initialScreenBrightness = AtomicReference(1f)

  override fun onCreate() {
    // Only data emissions holding the Value case reach the card. The cast cannot fail because the
    // filter runs first, and other cases are dropped rather than shown.
    val virtualCardContent = identityUseCase.loyaltyIdentity
      .filterIsData()
      .map { it.value }
      .filter { it is LoyaltyIdentityViewData.Value }
      .map { it as LoyaltyIdentityViewData.Value }

    // The device service reports availability while the view model takes hidden flags, hence
    // toggle. just wraps this one-time check as a stream, whereas canAddWalletPasses is already a
    // stream.
    val isRotationInfoHidden = just(deviceService.isLoyaltyCardAvailableOnRotation())
      .toggle()
    val isWalletButtonHidden = deviceService.canAddWalletPasses()
      .toggle()

    // The method references below each dispatch their own work to the UI queue.
    viewModel.bind(
      loyaltyIdentityViewData = virtualCardContent,
      isWalletButtonHidden = isWalletButtonHidden,
      isRotationInfoHidden = isRotationInfoHidden,
      closeAction = ::navigateBack,
      addToWalletAction = ::addToWallet,
      rotationAction = ::rotationAction
    )
  }

  override fun onAppearFirst() {
    super.onAppearFirst()
    // The opening trigger's enum name is lowercased to form the event content.
    analyticsUseCase.track("loyalty_card_shown", content = navigationData.openingTrigger.name.lowercase())
    uiQueue.dispatch {
      navigationDelegate?.let {
        // Runs on the UI queue, in the same queue as the 1f update from onAppear. It is skipped if
        // no delegate is attached yet, which leaves the 1f default.
        initialScreenBrightness.setOrThrow(initialScreenBrightness.value, it.currentScreenBrightness())
      }
    }
  }

  override fun onAppear() {
    super.onAppear()
    uiQueue.dispatch {
      // Runs on every appearance, including returns from other screens, not only the first.
      navigationDelegate?.updateScreenBrightness(brightness = 1f)
    }
  }

  override fun onDisappear() {
    super.onDisappear()
    uiQueue.dispatch {
      // Queued on the UI queue like the other brightness calls, so it runs after any brightness
      // update already queued.
      navigationDelegate?.updateScreenBrightness(brightness = initialScreenBrightness.value)
    }
  }

  private fun navigateBack() {
    uiQueue.dispatch {
      navigationDelegate?.navigateBack()
    }
  }

  private fun addToWallet() {
    uiQueue.dispatch {
      // The loader is hidden in finallyOn, after either the success or the error callback.
      navigationDelegate?.setBlockingLoadingVisible(isVisible = true)
    }

    loyaltyCardAddToWalletUseCase.getAddToWalletPayload()
      .onSuccessOn(uiQueue) { addWalletPayload ->
        navigationDelegate?.addCardToWallet(addWalletPayload, NavigationDataForResult(addToWalletResult))
      }
      .onErrorOn(uiQueue) {
        navigationDelegate?.showLegacyToastErrorMessage(i18N.get(KWordTranslation.GENERIC_UNKNOWN_ERROR))
      }
      .finallyOn(uiQueue) {
        navigationDelegate?.setBlockingLoadingVisible(isVisible = false)
      }
  }

  private fun rotationAction() {
    uiQueue.dispatch {
      navigationDelegate?.dismissAndNavigateToSettings()
    }
  }

  /**
   * Unlike the other delegate calls, this runs directly rather than through uiQueue.
   */
  override fun handleBackData(resultKey: String, resultSerializedData: String) {
    super.handleBackData(resultKey, resultSerializedData)
    if (resultKey == addToWalletResult) {
      // This local shadows the companion constant, which was already used in the key check above.
      val addToWalletResult = AddCardToWalletResult.fromJson(resultSerializedData)
      // alreadyAdded is checked first, so a result with both flags true shows the already-added
      // toast and skips the analytics event.
      if (addToWalletResult.alreadyAdded) {
        navigationDelegate?.showLegacyToastSuccessMessage(i18N.get(KWordTranslation.LOYALTY_CARD_ADD_TO_WALLET_ALREADY_ADDED))
      } else if (addToWalletResult.success) {
        navigationDelegate?.showLegacyToastSuccessMessage(i18N.get(KWordTranslation.LOYALTY_CARD_ADD_TO_WALLET_SUCCESS))
        analyticsUseCase.track("loyalty_card_added_to_wallet")
      } else {
        navigationDelegate?.showLegacyToastErrorMessage(i18N.get(KWordTranslation.LOYALTY_CARD_ADD_TO_WALLET_ERROR))
      }
    }
  }

  companion object {
    /**
     * Shared key between the wallet request and its returned result.
     */
    private const val addToWalletResult = "addToWalletResult"
  }
}
