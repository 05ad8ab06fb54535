/*
 * Shows past offers on two tabs, redeemed and expired, and a segmented control switches between
 * them. PastOffersView observes the control and both sections from the view model. When the
 * selection changes, the chosen section slides in while the other slides out. Both sections share
 * one grid scroll state, and a reset of the view model scrolls that state back to the first item.
 * OfferListOrEmptyContentView lays out a section as a grid whose column count, spacing and padding
 * depend on screen width, and computeOfferSpan sets how many columns each offer cell fills.
 */
package com.pelranex.offers.past

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.OffersEmptyViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.OfferCellType
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.pastoffers.OfferListOrEmptyContentViewModel
import com.pelranex.common.offers.viewmodel.pastoffers.PastOffersViewModel
import com.pelranex.common.offers.viewmodel.pastoffers.PreviewPastOffersViewModel
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.observeReset
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.offers.OfferContentView
import com.pelranex.offers.OffersEmptyView
import com.pelranex.offers.SegmentedControl

/**
 * Length in milliseconds, passed to the segmented control and used as the tween length of all four
 * slide animations, so the control and the page slides run for the same time.
 */
private const val animationTime = 300

@Composable
fun PastOffersView(viewModel: PastOffersViewModel) {
    val segmentedControl by viewModel.segmentedControl.observeAsState()
    val redeemedViewModel by viewModel.redeemedSection.observeAsState()
    val expiredViewModel by viewModel.expiredSection.observeAsState()
    // One grid state is given to both sections, so the scroll position stays the same when the
    // user switches tabs. Resetting it therefore scrolls whichever section is showing.
    val state = rememberLazyGridState()

    // Scroll back to the top when the screen is reset
    viewModel.observeReset {
        state.scrollToItem(0)
    }

    BannerTheme {
        Column(modifier = Modifier.fillMaxSize().background(BannerTheme.colors.background)) {
            SegmentedControl(twoStateSegmentedControlViewModel = segmentedControl, animationTime = animationTime)
            Surface(modifier = Modifier.fillMaxSize()) {
                // Index 0 shows the redeemed section, which enters from and leaves toward the left
                // edge because its offset is the negative width.
                AnimatedVisibility(
                    visible = segmentedControl.selectedIndex == 0,
                    modifier = Modifier.fillMaxSize(),
                    enter = slideInHorizontally(animationSpec = tween(animationTime)) { width -> -width },
                    exit = slideOutHorizontally(animationSpec = tween(animationTime)) { width -> -width },
                ) {
                    OfferListOrEmptyContentView(redeemedViewModel, state)
                }
                // Index 1 shows the expired section, which uses the positive width so it moves on
                // the right side. The two slides mirror each other during a switch.
                AnimatedVisibility(
                    visible = segmentedControl.selectedIndex == 1,
                    modifier = Modifier.fillMaxSize(),
                    enter = slideInHorizontally(animationSpec = tween(animationTime)) { width -> width },
                    exit = slideOutHorizontally(animationSpec = tween(animationTime)) { width -> width },
                ) {
                    OfferListOrEmptyContentView(expiredViewModel, state)
                }
            }
        }
    }
}

@Composable
private fun OfferListOrEmptyContentView(model: OfferListOrEmptyContentViewModel<OfferContent>, state: LazyGridState) {
    val listViewModel: VMDListViewModel<OfferContent> by model.list.observeAsState()
    val emptyViewModel: OffersEmptyViewModel by model.empty.observeAsState()
    // Widths below 600 dp use the narrow spacing and padding below. Widths of 600 dp and more use
    // the wide values.
    val containerType = if (screenWidth() < 600.dp) ContainerType.NARROW else ContainerType.WIDE
    val columnCount: Int = intWithWidthThresholds(
        1400.dp to 8,
        1000.dp to 6,
        600.dp to 4,
        0.dp to 2
    )

    val listVerticalSpacing = when (containerType) {
        ContainerType.WIDE -> 24.dp
        ContainerType.NARROW -> 16.dp
    }

    val listHorizontalSpacing = when (containerType) {
        ContainerType.WIDE -> (-72).dp
        ContainerType.NARROW -> (-16).dp
    }

    val offerHorizontalPadding = when (containerType) {
        ContainerType.WIDE -> 48.dp
        ContainerType.NARROW -> 16.dp
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount),
        modifier = Modifier
            .fillMaxWidth()
            .background(BannerTheme.colors.background),
        state = state,
        contentPadding = PaddingValues(
            top = 24.dp,
            bottom = dimensionResource(id = com.pelranex.R.dimen.main_section_content_padding_bottom),
        ),
        verticalArrangement = Arrangement.spacedBy(listVerticalSpacing),
        horizontalArrangement = Arrangement.spacedBy(listHorizontalSpacing)
    ) {
        // The empty view spans all columnCount columns, so it takes a full row above the offers.
        // It is shown whenever the empty model is not hidden, even if the list has elements.
        if (!emptyViewModel.isHidden) {
            item(span = { GridItemSpan(columnCount) }) {
                OffersEmptyView(emptyViewModel)
            }
        }
        // Each cell is keyed by the offer's identifier, so identifiers must be unique within a
        // section, because a lazy grid rejects duplicate keys.
        listViewModel.elements.forEach { offer ->
            item(key = offer.identifier, span = { GridItemSpan(computeOfferSpan(columnCount, offer)) }) {
                OfferContentView(
                    Modifier.padding(horizontal = offerHorizontalPadding).fillMaxWidth(),
                    offer
                )
            }
        }
    }
}

/**
 * DOUBLE_SPAN takes 2 columns and SINGLE_SPAN takes 1. Any other cell type fills the whole row.
 * For example, with 4 columns, two double cells or four single cells share one row.
 */
fun computeOfferSpan(maxColumnCount: Int, content: OfferContent) = when (content.cellType) {
    OfferCellType.DOUBLE_SPAN -> 2
    OfferCellType.SINGLE_SPAN -> 1
    else -> maxColumnCount
}

/**
 * Shows the same preview view model under the IGA banner.
 */
@Preview
@Composable
fun PreviewPastOffersViewIGA() {
    InitializePreviewer(Banner.IGA)
    PastOffersView(PreviewPastOffersViewModel())
}

/**
 * Shows the same preview view model under the Thrifty Foods banner.
 */
@Preview
@Composable
fun PreviewPastOffersViewTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    PastOffersView(PreviewPastOffersViewModel())
}

/**
 * 1100 dp is at least 600 dp, so this preview shows the wide container type with its wider spacing
 * and padding.
 */
@Preview(widthDp = 1100)
@Composable
fun PreviewPastOffersViewIGAWide() {
    InitializePreviewer(Banner.IGA)
    PastOffersView(PreviewPastOffersViewModel())
}
