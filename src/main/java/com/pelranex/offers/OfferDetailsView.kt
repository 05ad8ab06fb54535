/*
 * Renders the offer details screen: a toolbar with a title, a close button and a page indicator
 * above a horizontal pager, where each page shows optional offer content, an optional list button
 * and terms text. The top-level view observes the view model and its page list, then builds one
 * pager state that both the toolbar indicator and the pager read, which keeps them in step. The
 * page the user lands on flows back to the view model through a launched effect keyed on the
 * current page. Two previews render the screen with a preview view model under different banners.
 */
package com.pelranex.offers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.details.OfferDetailsPageViewModel
import com.pelranex.common.offers.viewmodel.details.OfferDetailsTermsAndConditionsViewModel
import com.pelranex.common.offers.viewmodel.details.OfferDetailsViewModel
import com.pelranex.common.offers.viewmodel.details.PreviewOfferDetailsViewModel
import com.pelranex.common.ui.HorizontalScrollIndicator
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.viewmodel.VMImageTextLoadingButtonWithPlatformStyle
import com.pelranex.common.viewmodels.common.PelranexButtonStyle

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfferDetailsView(offerDetailsViewModel: OfferDetailsViewModel) {
    // Observing the view model and then its pages list separately means a change to either one
    // recomposes this view.
    val viewModelState by offerDetailsViewModel.observeAsState()
    val pagesState by viewModelState.pages.observeAsState()
    val currentPageIndex = viewModelState.currentPageIndex

    // initialPage is used only when the state is first remembered, so later changes to
    // currentPageIndex do not move the pager; the count lambda is read again on recomposition, so
    // the page count follows the observed list, e.g. with three pages and index 1 the pager opens
    // on the second page.
    val pagerState = rememberPagerState(
        initialPage = currentPageIndex,
        initialPageOffsetFraction = 0f,
    ) { pagesState.elements.count() }

    BannerTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background),
        ) {
            // The toolbar gets the same pager state as the pager so that its scroll indicator
            // mirrors the swiping.
            OfferDetailsToolbar(viewModelState, pagerState)
            OfferPager(pagesState, pagerState)
        }
    }

    // Reports the visible page back to the view model
    LaunchedEffect(pagerState.currentPage) {
        // This also runs on first composition, so the view model hears about the initial page as
        // well as each later change.
        viewModelState.notifyPageChanged(pagerState.currentPage)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OfferPager(model: VMDListViewModel<OfferDetailsPageViewModel>, state: PagerState) {
    // The page index comes from the pager and indexes straight into elements, which relies on the
    // pager's count matching the size of this list.
    HorizontalPager(state = state) { page ->
        OfferDetailsPage(model.elements[page])
    }
}

@Composable
private fun OfferDetailsToolbar(model: OfferDetailsViewModel, state: PagerState) {
    Surface(
        modifier = Modifier
            .height(dimensionResource(R.dimen.toolbar_height))
            .fillMaxWidth(),
        color = BannerTheme.colors.surface
    ) {
        // Inside the Box, the title column is centred while the close button is aligned to the
        // start edge on top of it.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VMDText(
                    model.title,
                    color = Color.Black,
                    style = BannerTheme.typography.toolbarTitle
                )
                SpacerVertical(8.dp)

                // The indicator reads the shared pager state, so it moves while the user swipes
                // between pages.
                HorizontalScrollIndicator(
                    state,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .height(48.dp))
            }
            // The content lambda receives the button's current state, and its image is drawn
            // inside a 48 dp touch area.
            VMDButton(
                model.closeButton,
                Modifier
                    .padding(start = 4.dp)
                    .size(48.dp)
                    .align(Alignment.CenterStart)
            ) {
                LocalImage(it.image)
            }
        }
    }
}

@Composable
private fun OfferDetailsPage(model: OfferDetailsPageViewModel) {
    // Each page remembers its own scroll state, so its scroll position is kept apart from the
    // other pages.
    val scrollState = rememberScrollState()
    val pageState by model.observeAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BannerTheme.colors.surface)
                .padding(bottom = 24.dp)
        ) {
            // When a page has no offer content, only the list button and the terms are shown.
            pageState.offerContent?.let { offerContent ->
                OfferContentView(Modifier, offerContent)
            }

            // A hidden button is left out of the layout entirely, so it takes no space and its top
            // padding is dropped too.
            if (!pageState.listButton.isHidden) {
                VMImageTextLoadingButtonWithPlatformStyle(
                    Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                        .fillMaxWidth(),
                    pageState.listButton,
                    PelranexButtonStyle.NORMAL
                ) {
                    // This indicator fills the button's loading slot.
                    CircularProgressIndicator()
                }
            }
        }
        // The terms sit outside the surface-coloured section, so they are drawn on the screen
        // background below it.
        TermsAndConditions(pageState.termsAndConditions)
    }
}

@Composable
private fun TermsAndConditions(model: OfferDetailsTermsAndConditionsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        VMDText(model.title, color = Color.greyText, style = BannerTheme.typography.labelMedium)

        SpacerVertical(8.dp)

        VMDText(
            model.description,
            color = Color.greyText,
            style = BannerTheme.typography.captionSmall
        )
    }
}

@Preview(showBackground = false, widthDp = 360, heightDp = 800)
@Composable
fun PreviewOfferDetailsIGA() {
    // The banner is handed to the previewer before the view is composed.
    InitializePreviewer(Banner.IGA)
    OfferDetailsView(PreviewOfferDetailsViewModel())
}

/**
 * This is the same Preview annotation as the one above, written with its fully qualified name, and
 * here it shows the system UI on a Pixel 5 frame.
 */
@androidx.compose.ui.tooling.preview.Preview(showSystemUi = true, device = Devices.PIXEL_5)
@Composable
fun PreviewOfferDetailsTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    OfferDetailsView(PreviewOfferDetailsViewModel())
}
