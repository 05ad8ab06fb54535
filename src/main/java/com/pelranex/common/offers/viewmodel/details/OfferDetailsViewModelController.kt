/*
 * Builds the offer details screen by looking up offers for the navigation context on the
 * background queue and delivering them on the UI queue. It hands that stream to
 * OfferDetailsViewModelImpl and routes the page actions back to itself. The controller and the
 * view model share one AtomicReference holding the screen brightness from before a promotion code
 * raised it. The view model fills that reference in while binding pages, and onDisappear reads it
 * to restore the screen. onCreate must run before the close button, list button and pages are
 * bound.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribeOn
import com.pelranex.common.analytics.Screen
import com.pelranex.common.offers.usecase.OfferDetailsUseCase
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.usecase.OffersShoppingListUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.annotation.Named

@Factory
class OfferDetailsViewModelController(
    @InjectedParam private val navigationData: OfferDetailsNavigationData,
    i18N: I18N,
    offerDetailsUseCase: OfferDetailsUseCase,
    analyticsUseCase: AnalyticsUseCase,
    @Named("DISPATCH_QUEUE_UI") private val uiThreadDispatchQueue: TrikotDispatchQueue,
    @Named("DISPATCH_QUEUE_BACKGROUND") private val operationDispatchQueue: TrikotDispatchQueue,
    private val offersShoppingListUseCase: OffersShoppingListUseCase
) :
    BaseViewModelController<OfferDetailsViewModel, OfferDetailsNavigationDelegate>(
        Screen.OfferDetails,
        analyticsUseCase
    ) {

    /**
     * 1F means no earlier brightness has been saved, and the view model checks against the same
     * value.
     */
    private val atomicReferenceInitialValue = 1F
    private val initialScreenBrightness = AtomicReference(atomicReferenceInitialValue)

    /**
     * Shared so that the page bindings and the page-change analytics reuse this one stream instead
     * of each starting its own lookup.
     */
    private val offers = offerDetailsUseCase
        .offerDetails(navigationData.offerContext)
        .filterValue()
        .subscribeOn(operationDispatchQueue)
        .observeOn(uiThreadDispatchQueue)
        .shared()
    override val viewModel = OfferDetailsViewModelImpl(
        i18N,
        initialScreenBrightness,
        navigationDelegateProvider,
        analyticsUseCase,
        offers,
        navigationData.offerIndex,
        cancellableManager
    )

    override fun onCreate() {
        viewModel.bindContent(offers, ::onListButtonTapped, ::onClose)
    }

    /**
     * Offers without a list keyword are ignored; otherwise the keyword and the current delegate go
     * to the shopping-list use case.
     */
    private fun onListButtonTapped(offerViewData: OfferViewData) {
        offerViewData.keywordForList?.let {
            offersShoppingListUseCase.updateFavoriteShoppingList(
                it,
                navigationDelegate
            )
        }
    }

    /**
     * For example, if the screen was at 0.4 when a promotion code raised it to 1.0, the reference
     * holds 0.4 and that value is written back here. If no promotion code was shown, the reference
     * still holds 1F and the brightness is left alone.
     */
    override fun onDisappear() {
        super.onDisappear()
        // Restore the brightness that was in place before it was raised for a promotion code
        if (initialScreenBrightness.value != atomicReferenceInitialValue) {
            navigationDelegate?.updateScreenBrightness(
                initialScreenBrightness.value,
                false
            )
        }
    }

    private fun onClose() {
        uiThreadDispatchQueue.dispatch { navigationDelegate?.navigateBack() }
    }
}
