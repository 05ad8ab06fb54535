/*
 * Renders the offers error screen as an image, a title and a description, stacked and centred,
 * each bound to one part of the error view model's observed state. The view model is observed once
 * at the top, so a state change recomposes the column with the new image and texts. The three
 * previews feed the same preview view model under two banner setups and on a wider canvas.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.OffersErrorViewModel
import com.pelranex.common.offers.viewmodel.PreviewOffersErrorViewModelImpl
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText

@Composable
fun OffersErrorView(offersErrorViewModel: OffersErrorViewModel) {
    // Read through a delegate, so each access gets the latest state and a change triggers
    // recomposition.
    val localOffersErrorState by offersErrorViewModel.observeAsState()

    BannerTheme {
        // The Box fills the screen and centres the column both ways, while the column stacks its
        // children from the top.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VMDImage(
                    viewModel = localOffersErrorState.image,
                    modifier = Modifier
                        .height(109.dp)
                        .padding(bottom = 30.dp),
                    alignment = Alignment.Center
                )
                VMDText(
                    viewModel = localOffersErrorState.title,
                    color = BannerTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.titleMedium
                )
                // Unlike the title, the description takes its style from MaterialTheme and its
                // colour from a fixed grey, not from BannerTheme.
                VMDText(
                    viewModel = localOffersErrorState.description,
                    color = Color.greyText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@Composable
@Preview("IGA")
fun PreviewOffersErrorViewIGA() {
    // Runs before the view is composed, so the preview draws with the IGA banner setup.
    InitializePreviewer(Banner.IGA)
    OffersErrorView(PreviewOffersErrorViewModelImpl())
}

@Composable
@Preview("TF")
fun PreviewOffersErrorViewTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    OffersErrorView(PreviewOffersErrorViewModelImpl())
}

@Composable
@Preview(widthDp = 700)
fun PreviewOffersErrorViewWide() {
    InitializePreviewer(Banner.IGA)
    OffersErrorView(PreviewOffersErrorViewModelImpl())
}
