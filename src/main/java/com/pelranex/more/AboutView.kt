/*
 * Draws the about screen from an AboutViewModel, observed as state so the toolbar, logo and text
 * recompose when it changes. The isModal flag chooses between two layouts: a modal one with
 * content centered on the background colour, and a full-screen one with content pinned to the top
 * under a primary-coloured toolbar. The logo's width depends on the current banner, and tapping
 * the text calls the view model's onVersionTapped. Three previews cover each banner and both
 * layouts.
 */
package com.pelranex.more

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.about.AboutViewModel
import com.pelranex.common.about.PreviewAboutViewModel
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.navigation.ToolbarView

@Composable
fun AboutView(aboutViewModel: AboutViewModel, isModal: Boolean) {
    // Through the by delegate, each read of viewModel below gets the latest observed value.
    val viewModel by aboutViewModel.observeAsState()

    BannerTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toolbar colours swap between layouts: modal uses background with primary
            // content, full-screen uses primary with onPrimary content.
            val backgroundColor = if (isModal) {
                BannerTheme.colors.background
            } else {
                BannerTheme.colors.primary
            }

            val foregroundColor = if (isModal) {
                BannerTheme.colors.primary
            } else {
                BannerTheme.colors.onPrimary
            }

            // Used by the inner Column inside the full-size Box: Center centers the content both
            // ways in the modal layout, while TopCenter keeps it at the top.
            val alignment = if (isModal) {
                Alignment.Center
            } else {
                Alignment.TopCenter
            }

            // Horizontal padding on the version text: the modal layout gets 100.dp on each side
            // and the full-screen one 30.dp.
            val horizontalPadding = if (isModal) {
                100.dp
            } else {
                30.dp
            }

            // Gap above the logo, which is zero in the modal layout because there the content is
            // already centered.
            val spacerVertical = if (isModal) {
                0.dp
            } else {
                30.dp
            }

            // Sets the logo's share of the column width; on a 400.dp wide screen, IGA gets 100.dp
            // and THRIFTY_FOODS gets 260.dp. This when is an expression with no else branch, so
            // any new Banner value needs its own branch here.
            val logoWidth = when (Banner.current.value) {
                Banner.IGA -> 0.25f
                Banner.THRIFTY_FOODS -> 0.65f
            }

            ToolbarView(
                topBarViewModel = viewModel.topBarViewModel,
                backgroundColor = backgroundColor,
                contentColor = foregroundColor,
            )

            // The Box takes the height left under the toolbar, and the inner Column is aligned
            // inside it.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(alignment),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SpacerVertical(spacerVertical)
                    VMDImage(viewModel.logo, modifier = Modifier.fillMaxWidth(logoWidth))
                    SpacerVertical(35.dp)
                    // The clickable has no indication, so a tap shows no ripple. The interaction
                    // source is wrapped in remember so the same one is kept across recompositions.
                    Text(
                        text = viewModel.text,
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = viewModel::onVersionTapped,
                            ),
                        color = BannerTheme.colors.onBackground,
                        style = BannerTheme.typography.valueMediumRegular.copy(fontSize = 24.sp),
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewAboutIGA() {
    // Runs before AboutView with the banner being previewed, since the logo width comes from
    // Banner.current.
    InitializePreviewer(Banner.IGA)
    AboutView(PreviewAboutViewModel(), false)
}

@Composable
@Preview(device = Devices.AUTOMOTIVE_1024p)
fun PreviewAboutIGAWide() {
    // The wide automotive device, with isModal set to true, shows the centered modal layout.
    InitializePreviewer(Banner.IGA)
    AboutView(PreviewAboutViewModel(), true)
}

@Composable
@Preview
fun PreviewAboutTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    AboutView(PreviewAboutViewModel(), false)
}
