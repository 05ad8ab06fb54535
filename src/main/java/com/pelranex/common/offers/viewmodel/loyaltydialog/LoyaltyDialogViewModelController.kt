/*
 * Controller for the loyalty dialog that creates the view model from translations and banner data,
 * then hands it three navigation callbacks when it is created. Each callback is posted to the UI
 * dispatch queue and acts through the navigation delegate, so the navigation is skipped if no
 * delegate is attached when the queued block runs.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

/**
 * Koin factory scope: a new controller is created for each injection.
 */
@Factory
public class LoyaltyDialogViewModelController constructor(
    i18N: I18N,
    banner: Banner,
    @Named("DISPATCH_QUEUE_UI") private val uiQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<LoyaltyDialogViewModel, LoyaltyDialogNavigationDelegate>(Screen.LoyaltyDialog, analyticsUseCase) {

    /**
     * Uses the cancellableManager inherited from the base controller.
     */
    override val viewModel: LoyaltyDialogViewModelImpl = LoyaltyDialogViewModelImpl(i18N, banner, cancellableManager)

    override fun onCreate() {
        // The three callbacks open card linking, open offers and go back, in that order.
        viewModel.bindContent(::openCardLinking, ::openOffers, ::dismissAction)
    }

    private fun openCardLinking() {
        // The delegate is read inside the dispatched block, so a delegate detached before the
        // block runs results in no navigation.
        uiQueue.dispatch { navigationDelegate?.navigateToDeepLink(RouteBuilder.loyaltyCardLinking()) }
    }

    private fun openOffers() {
        uiQueue.dispatch { navigationDelegate?.navigateToDeepLink(RouteBuilder.offers()) }
    }

    private fun dismissAction() {
        uiQueue.dispatch { navigationDelegate?.navigateBack() }
    }

}
