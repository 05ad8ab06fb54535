/*
 * Builds a Compose screen for a loyalty card from a LoyaltyCardDetailsViewModel, whose observed
 * state supplies a close button, a banner card, a virtual card, an optional add-to-wallet button
 * and a rotation button. An outer column spreads these groups from top to bottom. The top group is
 * centred, and its cards are held to maxContentWidth. Banner-specific colours come from two
 * functions that switch on Banner.current.value. Each preview sets a banner with
 * InitializePreviewer before drawing the view with preview data.
 */
package com.pelranex.loyalty

import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.card.LoyaltyBannerCardViewModel
import com.pelranex.common.card.LoyaltyCardDetailsViewModel
import com.pelranex.common.card.LoyaltyVirtualCardViewModel
import com.pelranex.common.card.PreviewLoyaltyCardDetailsViewModel
import com.pelranex.common.ui.BarcodeView
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.berry
import com.pelranex.common.ui.theme.charcoal
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.viewmodel.VMDAttributedText
import com.pelranex.R

/**
 * Shared width of the banner card and the virtual card, so they stop growing on wide screens.
 * Because width() still obeys the parent's constraints, a 320dp-wide screen such as the Nexus 4
 * preview narrows them to 320dp.
 */
private val maxContentWidth = 427.dp

@Composable
fun LoyaltyCardDetailsView(loyaltyCardDetailsViewModel: LoyaltyCardDetailsViewModel) {
    // Delegating to the observed state makes this body recompose whenever the view model publishes
    // a new state.
    val uiState by loyaltyCardDetailsViewModel.observeAsState()

    BannerTheme {
        // SpaceBetween pins the top group to the top and the rotation button to the bottom. When
        // the wallet button is present, it lands in the gap between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = BannerTheme.colors.background),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The outer column aligns children to Start, so this group needs its own centring. Its
            // width follows its widest child, normally the 427dp cards.
            Column(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Start alignment overrides the group's centring for this one child, placing the
                // close button at the left edge of the card-width group.
                VMDButton(
                    viewModel = uiState.closeButton,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Start)
                ) { content ->
                    LocalImage(content.image)
                }
                // Padding comes after width, so it is taken from inside the 427dp. The card itself
                // ends up 395dp wide.
                BannerCard(
                    modifier = Modifier
                        .wrapContentHeight()
                        .width(maxContentWidth)
                        .padding(16.dp),
                    model = uiState.bannerCard
                )
                // The fixed 260dp height is split inside VirtualCard between the black area and
                // the barcode area.
                VirtualCard(
                    modifier = Modifier
                        .height(260.dp)
                        .width(maxContentWidth)
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 16.dp),
                    viewModel = uiState.virtualCard
                )
            }
            // The wallet button is only emitted when the state holds one. The outer ColumnScope is
            // passed along so the button can centre itself with align.
            uiState.addToWalletButton?.let {
                AddToWalletButton(this, it)
            }
            // The rotation image takes the banner's highlight colour through a tint filter.
            VMDButton(
                viewModel = uiState.rotationButton,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 64.dp, end = 64.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)
            ) { content ->
                VMDImage(
                    imageDescriptor = content.image,
                    colorFilter = ColorFilter.tint(getRotationHighlightedColor())
                )
            }
        }
    }
}

/**
 * The when has no else branch, so it only compiles while it covers every Banner value. IGA uses
 * the theme accent, and Thrifty Foods uses the fixed berry colour.
 */
@Composable
internal fun getRotationHighlightedColor() = when (Banner.current.value) {
    Banner.IGA -> BannerTheme.colors.accent
    Banner.THRIFTY_FOODS -> Color.berry
}

@Composable
private fun BannerCard(modifier: Modifier, model: LoyaltyBannerCardViewModel) {
    // A hidden model emits nothing, so the 16dp padding and card height take no space in the
    // column.
    if (!model.isHidden) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(size = 16.dp),
            elevation = 3.dp
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Full-width band in the banner's background colour, with the logo centred across
                // it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = getBannerCardBackground())
                        .padding(vertical = 18.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    VMDImage(
                        viewModel = model.logo, modifier = Modifier.fillMaxWidth(),
                        alignment = Alignment.Center
                    )
                }

                // The redeemable value is centred grey text, and any link inside it takes the
                // theme primary colour.
                VMDAttributedText(
                    viewModel = model.redeemableValue,
                    modifier = Modifier.padding(top = 12.dp, bottom = 19.dp),
                    color = Color.greyText,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.valueMediumBold,
                    linkColor = BannerTheme.colors.primary
                )
            }
        }
    }
}

@Composable
fun VirtualCard(modifier: Modifier, viewModel: LoyaltyVirtualCardViewModel) {
    // Inside the card, the black box takes weight(1f), so it fills whatever height the white
    // barcode section leaves out of the caller's height.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(size = 16.dp),
        elevation = 3.dp
    ) {
        val model = viewModel
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clip comes after background, so it cuts the children drawn inside (the offset logos)
            // to the large shape, while the black fill covers the plain box bounds.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.Black)
                    .weight(1f)
                    .clip(MaterialTheme.shapes.large),
                contentAlignment = Alignment.TopStart,
            ) {
                // Decorative logos partly pushed outside the card edges
                LoyaltyLogo(
                    modifier = Modifier
                        .size(67.dp)
                        .align(Alignment.BottomStart)
                        .offset((-33.5).dp, 6.dp),
                )
                // The logo above is shifted left by half its 67dp size (33.5dp), leaving only its
                // right half visible. This one sits at top centre, raised 5dp so its top edge is
                // cut.
                LoyaltyLogo(
                    modifier = Modifier
                        .size(46.dp)
                        .align(Alignment.TopCenter)
                        .offset(0.dp, (-5).dp)
                )
                // The largest logo is anchored bottom-end, moved 10dp left and 15dp down, so its
                // bottom part falls outside the box and is clipped.
                LoyaltyLogo(
                    modifier = Modifier
                        .size(107.dp)
                        .align(Alignment.BottomEnd)
                        .offset((-10).dp, 15.dp)
                )

                // After 16dp side padding, the row's width is split equally between the logo and
                // the name, since each has weight 1f.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp)
                        .align(Alignment.TopCenter),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The logo is capped at 19dp tall and scaled to fit without cropping, starting
                    // at the left of its half.
                    VMDImage(
                        viewModel = model.logo,
                        modifier = Modifier
                            .height(19.dp)
                            .weight(1f)
                            .fillMaxWidth(),
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit
                    )
                    // The name's text is right-aligned within its half, mirroring the logo on the
                    // left.
                    VMDText(
                        model.name,
                        Modifier.weight(1f),
                        BannerTheme.colors.onPrimary,
                        style = BannerTheme.typography.loyaltyLabelSmall.copy(textAlign = TextAlign.End)
                    )
                }

                // The balance is centred in the black box and then drawn 16dp lower. The offset
                // moves only where it is drawn, not its measured place.
                VMDAttributedText(
                    model.pointsBalance,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = (16).dp),
                    color = BannerTheme.colors.onPrimary,
                    style = BannerTheme.typography.loyaltyLabelMedium
                )
            }

            // The white section is sized by its content, and that content height is what the
            // weighted black box gives up.
            Column(
                Modifier
                    .background(color = Color.White)
                    .wrapContentSize()
                    .padding(bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BarcodeView(Modifier, model.barCode)
                VMDText(
                    model.cardNumber,
                    style = BannerTheme.typography.body,
                    color = Color.Black
                )
            }
        }
    }
}

@Composable
fun getBannerCardBackground() =
    when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.secondary
        Banner.THRIFTY_FOODS -> BannerTheme.colors.primaryDark
    }

@Composable
private fun LoyaltyLogo(
    modifier: Modifier,
) {
    // Every decorative logo uses the same drawable tinted charcoal, which shows faintly against
    // the black box.
    Image(
        painter = painterResource(id = R.drawable.logo_loyalty_no_text),
        contentDescription = "",
        modifier = modifier,
        colorFilter = ColorFilter.tint(Color.charcoal),
    )
}

/**
 * align is only available on ColumnScope, so the scope arrives as a parameter and apply makes it
 * the receiver for the button's modifier.
 */
@Composable
private fun AddToWalletButton(scope: ColumnScope, model: VMDButtonViewModel<VMDNoContent>) {
    scope.apply {
        VMDButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            viewModel = model
        ) {
            Image(
                painter = painterResource(id = R.drawable.add_to_google_wallet),
                contentDescription = null
            )
        }
    }

}

/**
 * The default-size IGA preview with preview data.
 */
@Composable
@Preview("IGA")
fun LoyaltyCardDetailsPreviewIga() {
    InitializePreviewer(Banner.IGA)
    LoyaltyCardDetailsView(PreviewLoyaltyCardDetailsViewModel())
}

/**
 * An 851dp width shows how maxContentWidth keeps the cards narrower than the screen.
 */
@Composable
@Preview("IGA Landscape", widthDp = 851)
fun LoyaltyCardDetailsPreviewIgaLandScape() {
    InitializePreviewer(Banner.IGA)
    LoyaltyCardDetailsView(PreviewLoyaltyCardDetailsViewModel())
}

/**
 * At 320 by 533dp, the 427dp cards are squeezed to the screen width.
 */
@Composable
@Preview("IGA Nexus 4", widthDp = 320, heightDp = 533)
fun LoyaltyCardDetailsPreviewIgaNexus4() {
    InitializePreviewer(Banner.IGA)
    LoyaltyCardDetailsView(PreviewLoyaltyCardDetailsViewModel())
}

/**
 * 2336 by 900px at 600dpi works out to about 623 by 240dp (dividing by 3.75). That height is less
 * than the 260dp virtual card alone.
 */
@Composable
@Preview("IGA Wide", device = "spec:shape=Normal,width=2336,height=900,unit=px,dpi=600", backgroundColor = 0xFFFFFFFF)
fun LoyaltyCardDetailsPreviewWideIga() {
    InitializePreviewer(Banner.IGA)
    LoyaltyCardDetailsView(PreviewLoyaltyCardDetailsViewModel())
}

/**
 * The Thrifty Foods banner, which takes the berry rotation tint and the primaryDark banner
 * background.
 */
@Composable
@Preview("TF")
fun LoyaltyCardDetailsPreviewTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    LoyaltyCardDetailsView(PreviewLoyaltyCardDetailsViewModel())
}
