/*
 * Builds the offers home screen as a lazy-grid content lambda. invoke reads each section's State
 * once and adds sections in a fixed top-to-bottom order: header, banner, featured offers with
 * offer cells, personalized offers with one item per offer, the past-offers button, mass offers
 * with footer, and the unlinked view. A section is added only when its view model is not hidden,
 * and the banner only when it is non-null. Every item spans maxColumnCount, so each one fills a
 * whole grid row. The shown/hidden choices reflect the state at the moment invoke runs.
 */
package com.pelranex.offers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.offers.viewmodel.OffersHomeViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModel
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel
import com.pelranex.common.offers.viewmodel.unlinked.OffersUnlinkedViewModel

@Suppress("ComposableNaming")
class OffersHomeGridLambda(
    private val containerType: ContainerType,
    private val maxColumnCount: Int,
    private val horizontalPadding: Dp,
    private val pastOffersButtonTopPadding: Dp,
    private val headerViewModelState: State<OffersHeaderViewModel>,
    private val viewModelState: State<OffersHomeViewModel>,
    private val featuredOffersState: State<OffersHomeListViewModel<OfferContent>>,
    private val offerCellsState: State<OffersHomeViewModel>,
    private val personalizedOffersState: State<OffersHomeListViewModel<OfferContent>>,
    private val expiredOffersState: State<VMDButtonViewModel<VMDTextImagePairContent>>,
    private val massOfferState: State<OffersHomeListViewModel<MassOfferContent>>,
    private val unlinkedViewState: State<OffersUnlinkedViewModel>,
) : Function1<LazyGridScope, Unit> {

    @Suppress("LongMethod")
    override fun invoke(scope: LazyGridScope) {
        // The delegate reads headerViewModelState.value here, at invoke time, to decide whether
        // the header exists. The header item itself gets the State holder, so its content can
        // follow later values.
        val headerViewModel: OffersHeaderViewModel by headerViewModelState
        if (!headerViewModel.isHidden) {
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                headerView(headerViewModelState = headerViewModelState, containerType = containerType)
            }
        }

        val viewModel: OffersHomeViewModel by viewModelState
        val bannerPromotion = viewModel.bannerPromotion
        // Because bannerPromotion is a local val, the smart cast to non-null carries into the item
        // lambda, which keeps the banner seen at this point.
        if (bannerPromotion != null) {
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                bannerView(bannerPromotion = bannerPromotion, contentMarginHorizontal = horizontalPadding)
            }
        }

        val featuredOffersViewModel: OffersHomeListViewModel<OfferContent> by featuredOffersState
        if (!featuredOffersViewModel.isHidden) {
            // Featured offers take two full-width items: the section itself, then the offer cells.
            // The cells use the same container type and column count, with horizontalPadding
            // applied as the left margin only.
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                featuredOffers(horizontalPadding, featuredOffersState)
            }
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                ComposableHelper.offerCellsView(
                    viewModelState = offerCellsState,
                    listProperties = OfferListProperties(
                        containerType = containerType,
                        maxColumnCount = maxColumnCount,
                        leftContentMargin = horizontalPadding,
                    ),
                )
            }
        }

        val personalizedOffersViewModel: OffersHomeListViewModel<OfferContent> by personalizedOffersState
        if (!personalizedOffersViewModel.isHidden) {
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                personalizedOffers(
                    horizontalPadding = horizontalPadding,
                    containerType = containerType,
                    personalizedOffersState = personalizedOffersState,
                    expiredOffersState = expiredOffersState,
                )
            }

            // The element list is read once here, so the set of grid items matches the list at
            // invoke time.
            val personalizedOffersList = personalizedOffersViewModel.items.elements
            // Adds one full-width grid item per personalized offer, keyed by offer.key. Compose
            // lazy layouts require keys to be unique within the grid, so two offers sharing a key
            // would fail. Stable keys also keep each item's state attached to the same offer when
            // the list changes.
            scope.items(
                personalizedOffersList,
                key = { offerContent -> offerContent.offer.key },
                span = { GridItemSpan(maxColumnCount) },
            ) { offerContent ->
                OfferItemContent(offerContent, horizontalPadding)
            }

            val expiredOffers by expiredOffersState
            if (!expiredOffers.isHidden) {
                // When personalized offers are shown, the past-offers button gets its own grid
                // item only for NARROW containers. For other container types nothing is added
                // here, while personalizedOffers above still receives expiredOffersState.
                if (containerType == ContainerType.NARROW) {
                    scope.addSeePastOffersButton(
                        maxColumnCount,
                        expiredOffers,
                        horizontalPadding,
                        pastOffersButtonTopPadding,
                    )
                }
            }
        } else {
            // When personalized offers are hidden, the button is added for any container type, as
            // long as expired offers are not hidden.
            val expiredOffers by expiredOffersState
            if (!expiredOffers.isHidden) {
                scope.addSeePastOffersButton(
                    maxColumnCount,
                    expiredOffers,
                    horizontalPadding,
                    pastOffersButtonTopPadding,
                )
            }
        }

        val massOfferViewModel: OffersHomeListViewModel<MassOfferContent> by massOfferState
        if (!massOfferViewModel.isHidden) {
            // Mass offers mirror featured offers and use two full-width items: the list, then its
            // footer, which also receives maxColumnCount.
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                massOffers(horizontalPadding, massOfferState)
            }
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                massOfferFooterView(containerType, maxColumnCount, horizontalPadding, massOfferState)
            }
        }

        val unlinkedViewModel: OffersUnlinkedViewModel by unlinkedViewState
        // Added last, so the unlinked view sits below every other section when it is shown.
        if (!unlinkedViewModel.isHidden) {
            scope.item(span = { GridItemSpan(maxColumnCount) }) {
                unlinkedView(unlinkedViewState)
            }
        }
    }
}
