/*
 * Shows a full-screen maintenance screen built from a MaintenanceViewModel. It places a
 * white-tinted logo pinned to the top, a centered block with a shelf image, a title, a description
 * and an apology text, and a virtual card at the bottom unless the card state reports it hidden.
 * The view state and the card state are each observed with observeAsState, so changes to either
 * one recompose the screen. Whether the card is shown, together with the available height, chooses
 * between a compact and a regular set of sizes, paddings and text styles.
 */
package com.pelranex.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.maintenance.MaintenanceViewModel
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.loyalty.VirtualCard

@Composable
internal fun MaintenanceView(
    maintenanceViewModel: MaintenanceViewModel
) {
    val maintenanceViewState by maintenanceViewModel.observeAsState()
    // The card is observed on its own so that a change to its isHidden flag recomposes this
    // screen, not only the card.
    val virtualCard by maintenanceViewState.virtualCard.observeAsState()
    val hideSupermarketCard = virtualCard.isHidden

    BannerTheme {

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(color = BannerTheme.colors.accent),

        ) {
            // Compact mode applies only when the card is shown and the box is under 800 dp tall.
            // For example, a visible card at 700 dp is compact, but a hidden card is never
            // compact, even at 500 dp.
            val isSmallHeight = !hideSupermarketCard && maxHeight < 800.dp

            // This is the vertical padding around each text: 2 dp in compact mode and 12 dp when
            // the card is hidden. The 6 dp fallback applies to a visible card on a screen at least
            // 800 dp tall.
            val offset = if (isSmallHeight) {
                2.dp
            } else if (hideSupermarketCard) {
                12.dp
            } else 6.dp


            val topMaintenanceTitleStyle =
                if (isSmallHeight) BannerTheme.typography.titleSmall else BannerTheme.typography.titleLarge
            val bottomMaintenanceTitleStyle =
                if (isSmallHeight) BannerTheme.typography.labelSmall else BannerTheme.typography.labelLarge

            val shelfLogoSize = if (isSmallHeight) {
                120.dp
            } else {
                190.dp
            }

            // The logo is a child of the box, not of the Column below. It sits at the top center,
            // and the later Column draws over the same area. Its 30 or 50 dp top padding matches
            // the inner column's top padding.
            VMDImage(
                viewModel = maintenanceViewState.imageLogo,
                modifier = Modifier
                    .padding(top = if (isSmallHeight) 30.dp else 50.dp)
                    .align(alignment = Alignment.TopCenter),
                colorFilter = ColorFilter.tint(color = Color.White),
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // weight(1f) gives this block all the height the card column leaves. The images
                // and texts therefore center in the space above the card, or in the whole screen
                // when the card is hidden.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = if (isSmallHeight) 30.dp else 50.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The shelf image is a square of 120 dp in compact mode and 190 dp otherwise,
                    // and ContentScale.Fit keeps the whole image inside it.
                    VMDImage(
                        viewModel = maintenanceViewState.imageShelf,
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .size(shelfLogoSize),
                        contentScale = ContentScale.Fit,
                    )

                    VMDText(
                        viewModel = maintenanceViewState.title,
                        modifier = Modifier.padding(vertical = offset),
                        color = BannerTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = topMaintenanceTitleStyle
                    )

                    // The description is a plain string drawn with Text, while the title and
                    // apology are VMDText bindings. It shares the lower style and the offset with
                    // the apology.
                    Text(
                        text = maintenanceViewState.descriptionText,
                        modifier = Modifier.padding(vertical = offset),
                        color = BannerTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = bottomMaintenanceTitleStyle,
                    )


                    VMDText(
                        viewModel = maintenanceViewState.apologyText,
                        modifier = Modifier.padding(vertical = offset),
                        color = BannerTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = bottomMaintenanceTitleStyle,
                    )

                }

                // When this block is skipped, the weighted column takes the full height.
                if (!hideSupermarketCard) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The width(420.dp) set here is limited to the incoming width, so the
                        // fillMaxWidth that follows cannot widen it. The 16 dp padding then insets
                        // the card inside the 260 dp by 420 dp box.
                        VirtualCard(
                            modifier = Modifier
                                .height(260.dp)
                                .width(420.dp)
                                .fillMaxWidth()
                                .padding(16.dp),
                            viewModel = maintenanceViewState.virtualCard
                        )
                    }
                }
            }
        }
    }
}


@Preview()
@Composable
private fun PreviewIGA(
    @PreviewParameter(provider = PreviewBannerParameterProvider::class) banner: Banner,
){
    // A fake view model fills in the screen, and the provider produces one preview for each
    // banner.
    PelranexPreview(banner = banner) {
        MaintenanceView(
            maintenanceViewModel = PreviewMaintenanceViewModel()
        )
    }
}
