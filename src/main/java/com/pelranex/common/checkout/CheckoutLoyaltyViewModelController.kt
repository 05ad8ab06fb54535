/*
 * Drives the checkout loyalty view model and routes its add-card action to card linking. On
 * creation it binds the view model to the number use case's streams. The closed-account flag both
 * dims the number and supplies a translated error, and an empty number shows the add-card button.
 * Tapping add-card dispatches, on the UI queue, a navigation request that carries this
 * controller's result key and the Checkout origin.
 */
package com.pelranex.common.checkout

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.analytics.Screen
import com.pelranex.common.checkout.viewmodel.CheckoutLoyaltyViewModel
import com.pelranex.common.checkout.viewmodel.CheckoutLoyaltyViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkNavigationData
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class CheckoutLoyaltyViewModelController(
    private val i18N: I18N,
    private val checkoutLoyaltyNumberUseCase: CheckoutLoyaltyNumberUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<CheckoutLoyaltyViewModel, CheckoutLoyaltyNavigationDelegate>(Screen.Undefined, analyticsUseCase) {
    /**
     * Fixed key sent as resultKey in each card-linking request from this controller.
     */
    private val cardLinkingResultKey = "CheckoutLoyaltyViewModelController_cardLinking"

    /**
     * Built eagerly with the base controller's cancellableManager.
     */
    override val viewModel: CheckoutLoyaltyViewModelImpl = CheckoutLoyaltyViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager
    )

    override fun onCreate() {
        viewModel.bind(
            loyaltyNumber = checkoutLoyaltyNumberUseCase.loyaltyNumber,
            errorMessage = checkoutLoyaltyNumberUseCase.isLoyaltyAccountClosed.map {
                if (it) {
                    i18N.get(KWordTranslation.CHECKOUT_LOYALTY_ACCOUNT_CLOSED)
                } else {
                    // Null means no error message while the account is open.
                    null
                }
            },
            isLoyaltyNumberDimmed = checkoutLoyaltyNumberUseCase.isLoyaltyAccountClosed,
            isAddCardButtonVisible = checkoutLoyaltyNumberUseCase.loyaltyNumber.map { it.isEmpty() },
            onAddLoyaltyCardAction = this::onAddLoyaltyCard
        )
    }

    private fun onAddLoyaltyCard() {
        uiQueue.dispatch {
            // If no navigation delegate is attached when the dispatched block runs, the tap does
            // nothing.
            navigationDelegate?.navigateToLoyaltyCardLinking(
                LoyaltyCardLinkNavigationData(
                    resultKey = cardLinkingResultKey,
                    origin = Screen.Checkout
                )
            )
        }
    }
}
