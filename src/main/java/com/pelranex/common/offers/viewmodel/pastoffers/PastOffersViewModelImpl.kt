/*
 * Builds the past-offers screen: a two-item segmented control and two list-or-empty sections, one
 * for redeemed and one for expired offers, each with its own translated empty-state title and
 * subtitle. The sections start without content until bindContent is called. bindContent maps the
 * incoming data states to view data once, then derives one cell list per section from that shared
 * stream. Each cell's tap reports the offer's index within its own section together with its view
 * data.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.offers.usecase.OfferViewData
import com.pelranex.common.offers.usecase.PastOffersViewData
import com.pelranex.common.offers.viewmodel.OffersEmptyContent
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContentImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.BaseScreenViewModelImpl
import com.pelranex.common.viewmodels.components.segmented.TwoStateSegmentedControlViewModelImpl
import com.pelranex.common.viewmodels.topbar.TopBarViewData
import org.reactivestreams.Publisher

class PastOffersViewModelImpl(
    private val i18n: I18N,
    cancellableManager: CancellableManager,
    topBarViewData: TopBarViewData,
    navigationDelegateProvider: () -> BaseNavigationDelegate?
) : BaseScreenViewModelImpl(topBarViewData, navigationDelegateProvider, cancellableManager),
    PastOffersViewModel {

    /**
     * The first item is labelled redeemed and the second expired, matching the order of the two
     * sections below.
     */
    override val segmentedControl = TwoStateSegmentedControlViewModelImpl(cancellableManager).apply {
        firstItemButton.content = VMDTextContent(i18n.get(KWordTranslation.OFFERS_REDEEMED))
        secondItemButton.content = VMDTextContent(i18n.get(KWordTranslation.OFFERS_EXPIRED))
    }

    override val redeemedSection = OfferListOrEmptyContentViewModelImpl<OfferContent>(
        OffersEmptyContent(
            CommonImageResource.OFFERS_EMPTY_VIEW,
            i18n.get(KWordTranslation.OFFERS_REDEEMED_OFFERS_EMPTY_TITLE),
            i18n.get(KWordTranslation.OFFERS_REDEEMED_OFFERS_EMPTY_SUBTITLE)
        ),
        cancellableManager
    )

    override val expiredSection = OfferListOrEmptyContentViewModelImpl<OfferContent>(
        OffersEmptyContent(
            CommonImageResource.OFFERS_EMPTY_VIEW,
            i18n.get(KWordTranslation.OFFERS_EXPIRED_OFFERS_EMPTY_TITLE),
            i18n.get(KWordTranslation.OFFERS_EXPIRED_OFFERS_EMPTY_SUBTITLE)
        ),
        cancellableManager
    )

    fun bindContent(
        offers: Publisher<DataState<PastOffersViewData, Throwable>>,
        offerTapAction: (Int, OfferViewData) -> Unit
    ) {

        // Without data, both sections show their empty state
        val pastOffers = offers.map {
            it.value() ?: PastOffersViewData(emptyList(), emptyList())
        }

        // Both sections map from the same pastOffers stream, so each emitted state updates the
        // redeemed and expired lists together.
        redeemedSection.bind(
            pastOffers.map {
                // The index counts within this section only, so the first redeemed offer and the
                // first expired offer are both reported as 0 and only the OfferViewData tells them
                // apart.
                it.redeemedOffers.mapIndexed { index, item ->
                    buildOfferContent(item, index, offerTapAction)
                }
            }
        )
        expiredSection.bind(
            pastOffers.map {
                it.expiredOffers.mapIndexed { index, item ->
                    buildOfferContent(item, index, offerTapAction)
                }
            }
        )
    }

    /**
     * Creates one cell from an offer, passing a no-op as the first callback. The second callback
     * forwards the index and data captured at build time, so a tap reports the position the offer
     * had in the emission that created the cell.
     */
    private fun buildOfferContent(
        offerViewData: OfferViewData,
        offerIndex: Int,
        tapAction: (Int, OfferViewData) -> Unit
    ) = OfferContentImpl.fromOfferViewData(
        offerViewData,
        i18n,
        {},
        { tapAction(offerIndex, offerViewData) }
    )

}
