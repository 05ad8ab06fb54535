/*
 * Wires up the past offers screen. It creates the view model with a translated, uppercased top bar
 * title, binds the use case's past offers stream to it, and turns taps on an offer into navigation
 * to that offer's details. The view model must exist before content is bound to it, so init does
 * both steps in that order.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.usecase.PastOffersUseCase
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named

@Factory
class PastOffersViewModelController(
    i18N: I18N,
    pastOfferUseCase: PastOffersUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
    topBarUseCase: TopBarUseCase,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<PastOffersViewModel, PastOffersNavigationDelegate>(Screen.PastOffers, analyticsUseCase) {
    override val viewModel: PastOffersViewModelImpl

    init {
        viewModel = PastOffersViewModelImpl(
            i18N,
            cancellableManager,
            topBarUseCase.getTopBar(i18N.get(KWordTranslation.OFFERS_PAST_OFFERS_TITLE).uppercase()),
            navigationDelegateProvider
        )

        viewModel.bindContent(pastOfferUseCase.pastOffers, ::onTapPastOffer)
    }

    /**
     * Receives the tapped offer's index and data from the view model. Navigation is posted to the
     * UI dispatch queue and is skipped when no navigation delegate is attached.
     */
    private fun onTapPastOffer(offerIndex: Int, offer: OfferViewData) {
        uiThreadDispatchQueue.dispatch {
            navigationDelegate?.navigateToOfferDetails(
                OfferDetailsNavigationData(offerIndex, offer.offerContext)
            )
        }
    }
}
