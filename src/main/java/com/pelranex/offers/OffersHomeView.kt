/*
 * Renders the offers home screen from an OffersHomeViewModel inside a pull-to-refresh box themed
 * by the current banner. The screen shows an error view, an empty-state column, or a lazy grid of
 * offer sections. OffersHomeView observes the screen state and its child view models and derives
 * spacing and column counts from the screen width. It passes these to the LazyGridScope builders
 * below, which append items in the order the grid shows them. A bottom button and a refresh
 * indicator are drawn over the content, and a loading overlay covers it while state.isLoading is
 * true.
 */
package com.pelranex.offers

import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.OffersHomeViewModel
import com.pelranex.common.offers.viewmodel.PreviewOffersHomeViewModel
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModel
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel
import com.pelranex.common.offers.viewmodel.unlinked.OffersUnlinkedViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.OfferCellType
import com.pelranex.common.ui.AnimatedVisibilityFade
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.rememberLazyGridStateForBaseScreen
import com.pelranex.common.ui.rememberScrollStateForBaseScreen
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.lavenderIndigo
import com.pelranex.common.viewmodel.VMDButtonWithCustomStyle

/**
 * Shows the offers home screen for offersHomeViewModel. onRefresh runs when the user pulls to
 * refresh; with the default no-op, a pull starts nothing while the indicator still follows
 * state.isRefreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OffersHomeView(
    offersHomeViewModel: OffersHomeViewModel,
    onRefresh: () -> Unit = {}
) {
    // Each delegated read below observes one view model, so a change to it recomposes this
    // function. offerCells observes the screen state itself and is handed to addOfferCells for its
    // banner promotion.
    val state by offersHomeViewModel.observeAsState()
    val featuredOffers by state.featuredOffers.observeAsState()
    val personalizedOffers by state.personalizedOffers.observeAsState()
    val massOffers by state.massOffers.observeAsState()
    val offerCells by state.observeAsState()
    val header by state.header.observeAsState()
    val emptyView by state.emptyView.observeAsState()
    val expiredOffersViewModel by state.seePastOffersButton.observeAsState()
    val unlinkedOffersViewModel by state.unlinkedView.observeAsState()
    val bottomButtonViewModel by state.bottomButton.observeAsState()
    val errorsViewModel by state.errorView.observeAsState()

    // Below 600dp the screen counts as NARROW, e.g. 599dp is narrow and 600dp is wide. This choice
    // drives the spacing and padding values that follow.
    val containerType = if (screenWidth() < 600.dp) ContainerType.NARROW else ContainerType.WIDE
    // Thresholds are listed from widest to narrowest, and every count listed is at least 2, which
    // is what lets a DOUBLE_SPAN cell of 2 columns fit in a row.
    val maxColumnCount = intWithWidthThresholds(
        1400.dp to 8,
        1000.dp to 6,
        600.dp to 4,
        0.dp to 2
    )

    // Vertical gap between grid rows: 24dp wide or 16dp narrow. It is also reused as the
    // past-offers button's top padding below.
    val itemsSpacing = when (containerType) {
        ContainerType.WIDE -> 24.dp
        ContainerType.NARROW -> 16.dp
    }
    // The horizontal spacing is the gap left between neighbouring grid cells.
    val horizontalSpacing = when (containerType) {
        ContainerType.WIDE -> 72.dp
        ContainerType.NARROW -> 16.dp
    }
    // Start and end padding for the personalized section header and the past-offers button, giving
    // them a wider side margin on WIDE screens.
    val horizontalPadding = when (containerType) {
        ContainerType.WIDE -> 48.dp
        ContainerType.NARROW -> 16.dp
    }

    // The past-offers button gets extra top space only when neither the header nor the
    // personalized section is shown. For example, on a narrow screen with both hidden it is 16dp;
    // otherwise it is 0dp.
    val pastOffersButtonTopPadding = if (header.isHidden && personalizedOffers.isHidden) {
        itemsSpacing
    } else {
        0.dp
    }

    // The indicator takes refreshing from state.isRefreshing rather than its own flag, so it stays
    // visible until the view model clears that flag.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = { onRefresh() }
        )

    BannerTheme {
        // Box children draw in order, so the bottom button, the refresh indicator and the loading
        // overlay all sit on top of the grid or column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = BannerTheme.colors.background)
                .pullRefresh(pullRefreshState)
        ) {
            // Precedence is the error view first, then the empty state, then the offers grid; only
            // one of the three is built at a time.
            if (!errorsViewModel.isHidden) {
                OffersErrorView(offersErrorViewModel = errorsViewModel)
            } else if (!emptyView.isHidden) {
                // The empty state scrolls as a plain column whose bottom padding keeps the empty
                // view clear of the overlaid bottom button. Its scroll state comes from the
                // base-screen helper for this view model.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollStateForBaseScreen(baseScreenViewModel = offersHomeViewModel))
                        .fillMaxSize()
                        .padding(bottom = getGridContentBottomPadding(bottomButtonViewModel)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (!header.isHidden) {
                        OffersHeaderView(
                            offersHeaderViewModel = header,
                            containerType = containerType
                        )
                    }
                    // Uses the plain composable overload, because this column is not a lazy grid
                    // scope.
                    if (!expiredOffersViewModel.isHidden) {
                        addSeePastOffersButton(
                            expiredOffersViewModel = expiredOffersViewModel,
                            horizontalPadding = horizontalPadding,
                            pastOffersButtonTopPadding = pastOffersButtonTopPadding
                        )
                    }
                    OffersEmptyView(
                        emptyViewModel = emptyView,
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 24.dp)
                            .fillMaxHeight()
                    )
                }

                // Placed after the column inside the Box so it overlays the content at the bottom
                // center.
                BottomButton(
                    viewModel = state.bottomButton
                )
            } else {
                // Every section below sets its own span. With a fixed column count, a span of
                // GridItemSpan(maxColumnCount) covers a whole row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(
                        count = maxColumnCount
                    ),
                    modifier = Modifier.fillMaxSize(),
                    state = rememberLazyGridStateForBaseScreen(baseScreenViewModel = offersHomeViewModel),
                    contentPadding = PaddingValues(bottom = getGridContentBottomPadding(bottomButtonViewModel)),
                    verticalArrangement = Arrangement.spacedBy(itemsSpacing),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
                ) {
                    if (!header.isHidden) {
                        addHeader(
                            maxColumnCount = maxColumnCount,
                            containerType = containerType,
                            offersHeaderViewModel = header
                        )
                    }

                    // While loading, the shimmer block replaces the featured carousel even if
                    // featuredOffers is visible.
                    if (state.isLoading) {
                        addCarouselShimmerItem(maxColumnCount = maxColumnCount)
                    } else if (!featuredOffers.isHidden) {
                        addFeaturedOffers(maxColumnCount, featuredOffers)
                    }

                    // Adds nothing when the screen has no banner promotion.
                    addOfferCells(maxColumnCount, offerCells)

                    if (!personalizedOffers.isHidden) {
                        addPersonalizedOffersGrid(
                            maxColumnCount = maxColumnCount,
                            header = header,
                            personalizedOffers = personalizedOffers,
                            containerType = containerType,
                            horizontalPadding = horizontalPadding
                        )
                    }

                    // In the grid, the past-offers button comes after personalized offers and
                    // before mass offers; reordering these calls changes the on-screen order.
                    if (!expiredOffersViewModel.isHidden) {
                        addSeePastOffersButton(
                            maxColumnCount = maxColumnCount,
                            expiredOffersViewModel = expiredOffersViewModel,
                            horizontalPadding = horizontalPadding,
                            pastOffersButtonTopPadding = pastOffersButtonTopPadding
                        )
                    }

                    if (!massOffers.isHidden) {
                        addMassOffers(
                            maxColumnCount = maxColumnCount,
                            offers = massOffers
                        )
                    }

                    if (!unlinkedOffersViewModel.isHidden) {
                        addUnlinkedView(
                            maxColumnCount = maxColumnCount,
                            containerType = containerType,
                            unlinkedOffersViewModel = unlinkedOffersViewModel
                        )
                    }
                }

                BottomButton(
                    viewModel = state.bottomButton
                )
            }

            // Shared by all three branches and drawn above them at the top center.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = BannerTheme.colors.primary
            )

            // EnterTransition.None makes the overlay appear at once when loading starts; it covers
            // the content for as long as state.isLoading stays true.
            AnimatedVisibilityFade(
                state.isLoading,
                enter = EnterTransition.None
            ) {
                OffersHomeViewLoadingOverlay()
            }
        }
    }
}

/**
 * Returns the main section bottom dimension, plus 78dp when the bottom button is visible. With the
 * button shown the result is dimension + 78dp; with it hidden, just the dimension. This lets the
 * last items scroll above the overlaid button.
 */
@Composable
private fun getGridContentBottomPadding(bottomButtonViewModel: VMDButtonViewModel<VMDTextContent>): Dp {
    val gridBottomPadding = dimensionResource(id = R.dimen.main_section_content_padding_bottom)
    val bottomButtonHeight = if (bottomButtonViewModel.isHidden) {
        0.dp
    } else {
        78.dp
    }
    return gridBottomPadding + bottomButtonHeight
}

// Number of grid columns occupied by a cell of the given type.
fun computeSpan(maxColumnCount: Int, cellType: OfferCellType): Int = when (cellType) {
    // For example, with maxColumnCount 6, a CAROUSEL_ITEM or FULL_SCREEN cell takes 6 columns,
    // DOUBLE_SPAN takes 2 and SINGLE_SPAN takes 1.
    OfferCellType.DOUBLE_SPAN -> 2
    OfferCellType.SINGLE_SPAN -> 1
    OfferCellType.CAROUSEL_ITEM, OfferCellType.FULL_SCREEN -> maxColumnCount
}

/**
 * Draws the button only while its observed state is not hidden. It is 340dp wide, sits 48dp above
 * the bottom edge with 16dp side padding, and is coloured by the current banner. It needs a Box
 * receiver because it aligns itself with BoxScope.
 */
@Composable
private fun BoxScope.BottomButton(
    viewModel: VMDButtonViewModel<VMDTextContent>
) {
    val viewModelState by viewModel.observeAsState()
    if (!viewModelState.isHidden) {
        VMDButtonWithCustomStyle(
            buttonViewModel = viewModelState,
            backgroundColor = when (Banner.current.value) {
                Banner.IGA -> Color.lavenderIndigo
                Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
            },
            textColor = Color.White,
            clip = RoundedCornerShape(getButtonRadius()),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 48.dp,
                )
                .width(340.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Square corners for Banner.IGA and 4dp rounded corners for Banner.THRIFTY_FOODS, used as
 * BottomButton's clip shape.
 */
private fun getButtonRadius(): Dp = when (Banner.current.value) {
    Banner.IGA -> 0.dp
    Banner.THRIFTY_FOODS -> 4.dp
}

/**
 * Wraps the past-offers button in one grid item spanning all maxColumnCount columns, so it takes a
 * row of its own.
 */
internal fun LazyGridScope.addSeePastOffersButton(
    maxColumnCount: Int,
    expiredOffersViewModel: VMDButtonViewModel<VMDTextImagePairContent>,
    horizontalPadding: Dp,
    pastOffersButtonTopPadding: Dp
) = item(span = {
    GridItemSpan(maxColumnCount)
}) {
    addSeePastOffersButton(
        expiredOffersViewModel = expiredOffersViewModel,
        horizontalPadding = horizontalPadding,
        pastOffersButtonTopPadding = pastOffersButtonTopPadding
    )
}

/**
 * Applies horizontalPadding on both sides and the computed top padding. It is shared by the grid
 * item and the empty-state column.
 */
@Composable
private fun addSeePastOffersButton(
    expiredOffersViewModel: VMDButtonViewModel<VMDTextImagePairContent>,
    horizontalPadding: Dp,
    pastOffersButtonTopPadding: Dp
) {
    SeePastOffersButton(
        viewModel = expiredOffersViewModel,
        modifier = Modifier.padding(
            start = horizontalPadding, top = pastOffersButtonTopPadding, end = horizontalPadding
        )
    )
}

/**
 * Full-width row holding the loyalty header.
 */
internal fun LazyGridScope.addHeader(
    maxColumnCount: Int,
    containerType: ContainerType,
    offersHeaderViewModel: OffersHeaderViewModel
) = item(span = OffersHomeViewFullRowSpan(maxColumnCount)) {
    OffersHeaderView(offersHeaderViewModel, containerType)
}

/**
 * Full-width shimmering block standing in for the featured carousel while the offers load.
 */
internal fun LazyGridScope.addCarouselShimmerItem(maxColumnCount: Int) =
    item(span = OffersHomeViewFullRowSpan(maxColumnCount)) {
        // Fixed at 240dp tall with 16dp side margins. shimmerPlaceholder is always given isLoading
        // = true, since this item is only added while loading.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(240.dp)
                .shimmerPlaceholder(isLoading = true)
        )
    }

/**
 * A section: its title and subtitle on a full-width row, then one grid cell per offer, each
 * spanning the columns its cell type asks for.
 */
internal fun LazyGridScope.addFeaturedOffers(
    maxColumnCount: Int,
    featuredOffers: OffersHomeListViewModel<OfferContent>
) {
    // The title and subtitle use a fixed 16dp side margin, unlike the personalized section, which
    // uses horizontalPadding.
    item(span = OffersHomeViewFullRowSpan(maxColumnCount)) {
        SectionHeader(featuredOffers.title, featuredOffers.subtitle, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    }
    addOffers(maxColumnCount, featuredOffers.items.elements)
}

/**
 * Each offer is keyed by its identifier. Lazy grid keys must be unique across all items, so the
 * same identifier in both the featured and personalized lists would make the grid throw.
 */
private fun LazyGridScope.addOffers(maxColumnCount: Int, offers: List<OfferContent>) =
    items(offers, key = { it.identifier }, span = OffersHomeViewItemSpan(maxColumnCount)) { offer ->
        OfferContentView(modifier = Modifier.fillMaxWidth(), offerContent = offer)
    }

/**
 * The banner promotion cell, on its own full-width row, when the screen has one.
 */
internal fun LazyGridScope.addOfferCells(maxColumnCount: Int, offerCells: OffersHomeViewModel) {
    // The Elvis return leaves the grid without this row when bannerPromotion is null.
    val bannerPromotion = offerCells.bannerPromotion ?: return
    item(span = OffersHomeViewFullRowSpan(maxColumnCount)) {
        // The builder's result is invoked with this item scope to emit the promotion, with 16dp as
        // its second argument.
        OffersHomeViewBannerPromotion(bannerPromotion, 16.dp)(this)
    }
}

/**
 * Adds the personalized section: a header row padded by horizontalPadding, then its offers through
 * addOffers, keyed like the featured ones.
 */
internal fun LazyGridScope.addPersonalizedOffersGrid(
    maxColumnCount: Int,
    header: OffersHeaderViewModel,
    personalizedOffers: OffersHomeListViewModel<OfferContent>,
    containerType: ContainerType,
    horizontalPadding: Dp
) {
    item(span = OffersHomeViewFullRowSpan(maxColumnCount)) {
        SectionHeader(
            personalizedOffers.title,
            personalizedOffers.subtitle,
            Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
        )
    }
    addOffers(maxColumnCount, personalizedOffers.items.elements)
}

/**
 * Mass offers: a section header, then one full-width cell per offer.
 */
internal fun LazyGridScope.addMassOffers(
    maxColumnCount: Int,
    offers: OffersHomeListViewModel<MassOfferContent>
) {
    item(span = OffersHomeViewFullRowSpan(maxColumnCount)) {
        SectionHeader(offers.title, offers.subtitle, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    }
    // Each mass offer spans GridItemSpan(maxColumnCount), so three offers on an 8-column grid fill
    // three rows, one per offer. Keys are identifiers and must be unique within the grid.
    items(offers.items.elements, key = { it.identifier }, span = { GridItemSpan(maxColumnCount) }) { massOffer ->
        MassOffer(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = massOffer)
    }
}

internal fun LazyGridScope.addUnlinkedView(
    maxColumnCount: Int,
    containerType: ContainerType,
    unlinkedOffersViewModel: OffersUnlinkedViewModel
) = item(span = OffersHomeViewFullRowSpan(maxColumnCount)) {
    // Only the view model is passed to the unlinked view; it occupies a row of its own.
    OffersUnlinkedView(unlinkedOffersViewModel)
}

/**
 * Previews build the screen with isLoading = false so neither the shimmer nor the loading overlay
 * hides the content. This one uses PelranexPreview's default banner.
 */
@Composable
fun PreviewOffersHomeViewIGA() {
    PelranexPreview {
        OffersHomeView(PreviewOffersHomeViewModel(isLoading = false))
    }
}

@Composable
fun PreviewOffersHomeViewTF() {
    // Same screen with Banner.THRIFTY_FOODS, which switches the bottom button's colour and corner
    // radius.
    PelranexPreview(
        banner = Banner.THRIFTY_FOODS
    ) {
        OffersHomeView(PreviewOffersHomeViewModel(isLoading = false))
    }
}

/**
 * Builds the same model and banner as PreviewOffersHomeViewIGA, so any layout difference comes
 * from the screen width the preview runs at, through containerType and maxColumnCount.
 */
@Composable
fun PreviewOffersHomeViewIGAWide() {
    PelranexPreview {
        OffersHomeView(PreviewOffersHomeViewModel(isLoading = false))
    }
}
