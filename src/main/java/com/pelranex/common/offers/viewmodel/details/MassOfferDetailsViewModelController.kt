/*
 * Drives the mass offer details screen and reports it to analytics as the mass offers details
 * screen. Koin creates a new instance on each request, with the navigation data supplied by the
 * caller at that time. The controller builds the view model. In onCreate it feeds the terms text
 * as a single-value stream and binds the close handler. A close tap posts back navigation onto the
 * UI dispatch queue.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.annotation.Named

@Factory
class MassOfferDetailsViewModelController(
    i18N: I18N,
    @InjectedParam val navigationData: MassOfferDetailsNavigationData,
    @Named("DISPATCH_QUEUE_UI") val uiThreadDispatchQueue: TrikotDispatchQueue,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<MassOfferDetailsViewModel, MassOfferDetailsNavigationDelegate>(
    Screen.MassOffersDetails,
    analyticsUseCase
) {
    override val viewModel = MassOfferDetailsViewModelImpl(i18N, cancellableManager)

    override fun onCreate() {
        viewModel.bindContent(just(navigationData.termsAndConditions), ::onClose)
    }

    private fun onClose() {
        // Navigation is posted to the UI queue. If no navigation delegate is attached when the
        // posted block runs, the tap does nothing.
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateBack()
        }
    }
}
