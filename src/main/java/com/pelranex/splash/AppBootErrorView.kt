/*
 * Draws a full-screen error page for a failed app start from an observed AppBootErrorViewModel: an
 * image, a title and description block, and a virtual card shown only when its view model is not
 * hidden. The layout reads both the screen view model and its virtualCard child as Compose state,
 * so changes in either redraw the page. Private helpers pick sizes and colors from the current
 * Banner, and a preview builds the page from preview dependencies.
 */
package com.pelranex.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.appbootfailed.AppBootErrorViewModel
import com.pelranex.common.appbootfailed.AppBootErrorViewModelImpl
import com.pelranex.common.preview.AppBootErrorUseCasePreview
import com.pelranex.common.ui.preview.PreviewI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.card.LoyaltyVirtualCardViewModel
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.loyalty.VirtualCard

@Composable
fun AppBootError(
    appBootErrorViewModel: AppBootErrorViewModel,
) {
    // The delegated state makes this composable recompose whenever the view model publishes a new
    // snapshot, so the fields read below stay current.
    val viewModel by appBootErrorViewModel.observeAsState()
    // The card's view model is observed on its own so that a change to its isHidden flag alone
    // triggers recomposition and toggles the card.
    val virtualCardViewModel by viewModel.virtualCard.observeAsState()

    BannerTheme {
        // SpaceBetween pins the image to the top and the last child to the bottom; with the card
        // hidden, the text block moves to the bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.accent))
                .padding(start = 34.dp, top = 45.dp, end = 34.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VMDImage(
                viewModel = viewModel.image,
                modifier = Modifier.width(getImageWidth()),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VMDText(
                    viewModel = viewModel.title,
                    modifier = Modifier.padding(bottom = 23.dp),
                    color = BannerTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.titleLarge
                )

                VMDText(
                    viewModel = viewModel.description,
                    color = BannerTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.labelMedium
                )
            }

            // The observed snapshot decides visibility, while VirtualCard receives the view model
            // itself so it can observe its own content.
            if (!virtualCardViewModel.isHidden) {
                VirtualCard(
                    modifier = Modifier
                        .height(260.dp)
                        .width(420.dp)
                        .fillMaxWidth()
                        .padding(16.dp),
                    viewModel = viewModel.virtualCard
                )
            }
        }
    }
}

@Composable
private fun getImageWidth() =
    when (Banner.current.value) {
        Banner.IGA -> 82.dp
        Banner.THRIFTY_FOODS -> 440.dp
    }

@Composable
private fun getButtonBackgroundColor() =
    when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.primary
        Banner.THRIFTY_FOODS -> Color.White
    }

@Composable
private fun getButtonTextColor() =
    when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.onPrimary
        Banner.THRIFTY_FOODS -> BannerTheme.colors.primary
    }

@Preview
@Composable
private fun PreviewIGA() {
    PelranexPreview {
        // Builds a live implementation from preview i18n, a new CancellableManager and a preview
        // use case, so the preview renders real view model output.
        AppBootError(AppBootErrorViewModelImpl(PreviewI18N(), CancellableManager(), AppBootErrorUseCasePreview()))
    }
}
