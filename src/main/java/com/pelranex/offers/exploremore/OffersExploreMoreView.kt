/*
 * Builds the explore-more offers screen in Compose: a close button, a header with the first name
 * and points, a view-history button, a segmented control, and two pages that slide sideways to
 * follow the selected index. Each part observes its own view model with observeAsState, so it
 * recomposes when that model publishes a new value. Both page slides use AnimationTime, and the
 * segmented control receives the same value. The three preview functions call InitializePreviewer
 * with a banner before composing the screen with a preview model.
 */
package com.pelranex.offers.exploremore

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.exploremore.OffersExploreMoreViewModel
import com.pelranex.common.offers.viewmodel.exploremore.PreviewOffersExploreMoreViewModel
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.offers.LoyaltyPartnerBannersView
import com.pelranex.offers.LoyaltyPartnerProgramDetailsView
import com.pelranex.offers.SegmentedControl

/**
 * Header uses this for its horizontal padding; it is internal, so other files in the module can
 * read it.
 */
internal val horizontalMargin = 16.dp
internal val verticalMargin = 14.dp

@Composable
fun OffersExploreMoreView(offersExploreMoreViewModel: OffersExploreMoreViewModel) {
    // Reading through the delegate means any new value published by the model triggers
    // recomposition of this function.
    val viewModel: OffersExploreMoreViewModel by offersExploreMoreViewModel.observeAsState()
    // Observed here so that a change to selectedIndex recomposes the two AnimatedVisibility blocks
    // below.
    val segmentedControlViewModel by viewModel.segmentedControl.observeAsState()
    val loyaltyPartnerBannersViewModel by viewModel.loyaltyPartnerBanners.observeAsState()
    val loyaltyPartnerProgramDetailsPageViewModel by viewModel.loyaltyProgramDetailsPage.observeAsState()

    BannerTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Receives the whole screen model, not its closeButton, and observes it again inside
            // CloseButton; the button is 48 dp square and sits at the start edge.
            CloseButton(viewModel, Modifier.size(48.dp).align(Alignment.Start))

            Header(viewModel.header)

            ViewHistory(viewModel.viewHistoryButton)

            // Passes the model itself, not the observed value, together with the duration used by
            // the page slides.
            SegmentedControl(viewModel.segmentedControl, AnimationTime)

            // Both pages share this full-size area, so during a switch the leaving page and the
            // arriving page overlap while they slide.
            Surface(modifier = Modifier.fillMaxSize()) {

                // Shown only at index 0; an offset of -width starts the page one full width to the
                // left, e.g. at 360 px wide it moves from -360 to 0 over 300 ms. An index other
                // than 0 or 1 shows neither page.
                AnimatedVisibility(
                    visible = segmentedControlViewModel.selectedIndex == 0,
                    modifier = Modifier.fillMaxSize(),
                    enter = slideInHorizontally(
                        animationSpec = tween(AnimationTime)
                    ) { width -> -width }, // Slide in from the left
                    exit = slideOutHorizontally(
                        animationSpec = tween(AnimationTime)
                    ) { width -> -width } // Slide out to the left
                ) {
                    // Show active content
                    LoyaltyPartnerBannersView(loyaltyPartnerBannersViewModel)
                }
                // Mirror of the first page with +width, so going from 0 to 1 sends the first page
                // out to the left while this one arrives from the right.
                AnimatedVisibility(
                    visible = segmentedControlViewModel.selectedIndex == 1,
                    modifier = Modifier.fillMaxSize(),
                    enter = slideInHorizontally(
                        animationSpec = tween(AnimationTime)
                    ) { width -> width }, // Slide in from the right
                    exit = slideOutHorizontally(
                        animationSpec = tween(AnimationTime)
                    ) { width -> width } // Slide out to the right
                ) {
                    // Show active content
                    LoyaltyPartnerProgramDetailsView(loyaltyPartnerProgramDetailsPageViewModel)
                }
            }
        }
    }
}

@Composable
private fun CloseButton(
    model: OffersExploreMoreViewModel,
    modifier: Modifier
) {
    // Observing the model picks up changes to closeButton; the content lambda draws the button's
    // image as a local image descriptor.
    val viewModel: OffersExploreMoreViewModel by model.observeAsState()
    VMDButton(viewModel.closeButton, modifier) { content ->
        VMDImage(imageDescriptor = VMDImageDescriptor.Local(content.image))
    }
}

@Composable
private fun Header(model: OffersHeaderViewModel) {
    // The observed value, not the model parameter, is passed on to TopSectionPoints.
    val viewModel: OffersHeaderViewModel by model.observeAsState()
    // SpaceBetween pushes the name to the start and the points to the end, and Alignment.Bottom
    // lines up their bottom edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalMargin),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        VMDText(
            viewModel.firstName,
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.titleLarge
        )

        TopSectionPoints(viewModel)
    }
}

@Composable
private fun TopSectionPoints(model: OffersHeaderViewModel) {
    Row(
        modifier = Modifier
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A size of 32 dp with 8 dp of padding on each side leaves 16 dp of width for the drawn
        // logo.
        Image(
            painter = painterResource(R.drawable.logo_loyalty_no_text),
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .padding(horizontal = 8.dp)
        )

        // Only the font size is overridden, to 18 sp; the rest of labelMediumRegular stays as is.
        VMDText(
            model.points,
            color = BannerTheme.colors.onSurface,
            style = BannerTheme.typography.labelMediumRegular.copy(fontSize = 18.sp)
        )
    }


}


@Composable
private fun ViewHistory(model: VMDButtonViewModel<VMDTextImagePairContent>) {
    // The button fills the width, and its row shows the content text followed by the content
    // image.
    val viewModel by model.observeAsState()
    VMDButton(
        viewModel,
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) { content ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = content.text)
            VMDImage(imageDescriptor = VMDImageDescriptor.Local(content.image))
        }
    }
}


@Composable
fun PreviewOffersExploreMoreViewIGA() {
    // Sets the banner to IGA before the screen is composed.
    InitializePreviewer(Banner.IGA)
    OffersExploreMoreView(
        PreviewOffersExploreMoreViewModel()
    )
}

@Composable
fun PreviewOffersExploreMoreViewTF() {
    // Same as the IGA preview, but with the THRIFTY_FOODS banner.
    InitializePreviewer(Banner.THRIFTY_FOODS)
    OffersExploreMoreView(
        PreviewOffersExploreMoreViewModel()
    )
}

/**
 * Its body is the same as the IGA preview: same banner and same preview model.
 */
@Composable
fun PreviewOffersExploreMoreViewIGAWide() {
    InitializePreviewer(Banner.IGA)
    OffersExploreMoreView(
        PreviewOffersExploreMoreViewModel()
    )
}

/**
 * Duration in milliseconds for every tween on this screen, and the value passed to
 * SegmentedControl.
 */
private const val AnimationTime = 300
