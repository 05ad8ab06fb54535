/*
 * Shows a loyalty card sideways: it observes the card details view model and stacks its banner and
 * virtual card in a column that is turned a quarter turn inside a full-screen box. Sizes come from
 * the box's constraints before rotation, so the screen's height sets the cards' width and the
 * screen's width, less margins, sets their combined height. A private composable draws the banner
 * strip, and two preview functions render the screen with a preview view model under different
 * banner settings.
 */
package com.pelranex.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.card.LoyaltyBannerCardViewModel
import com.pelranex.common.card.LoyaltyCardDetailsViewModel
import com.pelranex.common.card.PreviewLoyaltyCardDetailsViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodel.VMDAttributedText

@Composable
fun LoyaltyHorizontalCardDetailsView(loyaltyCardDetailsViewModel: LoyaltyCardDetailsViewModel) {
    // observeAsState exposes the view model as state, so changes to its properties recompose this
    // view.
    val viewModel by loyaltyCardDetailsViewModel.observeAsState()
    // The flag picks the opposite quarter turn, -90 degrees, when landscape is reversed, and 90
    // degrees otherwise.
    val degreesToRotate = if (viewModel.isOrientationLandscapeReversed) -90f else 90f

    BannerTheme {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(color = BannerTheme.colors.background),
        ) {
            // The content is rotated, so the available height becomes the cards' width
            val bannerAndVirtualCardHeight = maxHeight - 130.dp
            // Takes 30 dp off each side: a 400 dp wide box gives a contentWidth of 340 dp and a
            // bannerAndVirtualCardWidth of 324 dp.
            val contentWidth = maxWidth - 30.dp - 30.dp
            // The 16 dp removed here is the spacer below, so banner (55), spacer (16) and card
            // (contentWidth - 16 - 55) add up to contentWidth exactly.
            val bannerAndVirtualCardWidth = contentWidth - 16.dp

            // rotate only changes drawing, so layout still measures the unrotated column;
            // wrapContentSize lets it take its own size and align centers the turned result in the
            // box.
            Column(
                modifier = Modifier
                    .rotate(degreesToRotate)
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // requiredHeight and requiredWidth ignore incoming constraints, so the banner is
                // exactly 55 dp by the screen height less 130 dp, even when that exceeds the box's
                // width.
                Banner(
                    model = viewModel.bannerCard,
                    modifier = Modifier
                        .requiredHeight(height = 55.dp)
                        .requiredWidth(width = bannerAndVirtualCardHeight),
                )

                SpacerVertical(height = 16.dp)

                // The card takes what is left after the banner: in the 400 dp example, 324 - 55 =
                // 269 dp.
                VirtualCard(
                    modifier = Modifier
                        .requiredHeight(height = bannerAndVirtualCardWidth - 55.dp)
                        .requiredWidth(width = bannerAndVirtualCardHeight),
                    viewModel.virtualCard,
                )
            }
        }
    }
}

@Composable
private fun Banner(modifier: Modifier, model: LoyaltyBannerCardViewModel) {
    val cardShape = RoundedCornerShape(16.dp)
    val cardElevation = 3.dp

    // The card background is bannerCardBackground, with 16 dp rounded corners and 3 dp elevation.
    Card(
        modifier = modifier,
        shape = cardShape,
        backgroundColor = bannerCardBackground,
        elevation = cardElevation,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween puts the logo at the start and the value at the end, inside 16 dp
                // of padding; the logo fills the row's height.
                VMDImage(
                    viewModel = model.logo,
                    alignment = Alignment.Center,
                    modifier = Modifier.fillMaxHeight(),
                )

                // The redeemable value and any links in it are drawn white, centered.
                VMDAttributedText(
                    viewModel = model.redeemableValue,
                    style = BannerTheme.typography.valueMediumBold,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    linkColor = Color.White
                )
            }
        },
    )
}

@Composable
fun PreviewLoyaltyHorizontalCardDetailsViewIGA() {
    // The previewer is set up with a banner before the view is drawn with a
    // PreviewLoyaltyCardDetailsViewModel.
    InitializePreviewer(banner = Banner.IGA)

    LoyaltyHorizontalCardDetailsView(
        loyaltyCardDetailsViewModel = PreviewLoyaltyCardDetailsViewModel()
    )
}

@Composable
fun PreviewLoyaltyHorizontalCardDetailsViewTF() {
    // The same as the preview above, with only the banner passed to the previewer changed.
    InitializePreviewer(banner = Banner.THRIFTY_FOODS)

    LoyaltyHorizontalCardDetailsView(
        loyaltyCardDetailsViewModel = PreviewLoyaltyCardDetailsViewModel()
    )
}
