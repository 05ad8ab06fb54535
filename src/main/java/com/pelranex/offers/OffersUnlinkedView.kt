/*
 * Renders the offers screen shown in the unlinked state as three stacked sections: a header, a
 * middle block and a bottom band, each built from its own section view model. OffersUnlinkedView
 * observes the parent view model, works out one isWide flag from the space it is given, and passes
 * each section model plus that flag to TopSection, MiddleSection and BottomSection. Each section
 * observes its own model and uses the flag to choose its padding and, for the header, a different
 * layout. The previews call InitializePreviewer with a banner before composing the view with a
 * preview view model.
 */
package com.pelranex.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.unlinked.OffersUnlinkedSectionViewModel
import com.pelranex.common.offers.viewmodel.unlinked.OffersUnlinkedViewModel
import com.pelranex.common.offers.viewmodel.unlinked.PreviewOffersUnlinkedViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.noeDisplay
import com.pelranex.common.viewmodel.VMDAttributedText

/**
 * Reads the three section models from the observed parent state. For example, at 800 by 600 dp
 * with bounded height, 800 > 600 makes isWide true. With unbounded height on a screen 400 dp wide
 * and 800 dp high, 400 > 800 is false, so the sections stay narrow.
 */
@Composable
fun OffersUnlinkedView(offersUnlinkedViewModel: OffersUnlinkedViewModel) {
    val state = offersUnlinkedViewModel.observeAsState()

    BannerTheme {
        BoxWithConstraints {
            // Sections switch to their wide layout when there is more width than height; with an
            // unbounded height the screen height is used instead
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            val isWide = maxWidth > if (constraints.hasBoundedHeight) maxHeight else screenHeight
            // The Column has no scroll modifier and always places the sections in the order top,
            // middle, bottom.
            Column {
                TopSection(state.value.topSection, isWide)
                MiddleSection(state.value.middleSection, isWide)
                BottomSection(state.value.bottomSection, isWide)
            }
        }
    }
}

/**
 * Builds a header with a fixed height of 318 dp. A cropped background image fills the header, and
 * a black card is centred vertically over it with a 24 dp inset on each side. In wide mode the
 * whole header also gets a 16 dp inset on each side.
 */
@Composable
private fun TopSection(
    model: OffersUnlinkedSectionViewModel,
    isWide: Boolean
) {
    val state = model.observeAsState()

    Box(
        Modifier
            .padding(horizontal = if (isWide) 16.dp else 0.dp)
            .fillMaxWidth()
            .height(318.dp)
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.img_offers_unlinked_header),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
        // Because clipToBounds comes after background, anything drawn outside the card's bounds is
        // cut off at the card edge. That includes the logo's overflow below.
        Box(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
                .background(Color.Black)
                .clipToBounds()
        ) {
            // The offset moves the 66 dp logo 8 dp right and 8 dp up past the card's top-end
            // corner. The card clips that overflow, so the logo shows as a corner piece.
            Image(
                modifier = Modifier
                    .size(66.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 8.dp, y = -(8.dp)),
                painter = painterResource(id = R.drawable.logo_loyalty_no_text),
                contentDescription = "",
            )
            // Passes the section model's current value, which TopSectionContent observes again.
            TopSectionContent(state.value, isWide)
        }
    }
}

/**
 * Wide mode uses a fixed-height box with the image pinned to the top-start and the title and
 * description row pinned to the bottom-start. Narrow mode uses a column that wraps its content.
 */
@Composable
private fun TopSectionContent(
    model: OffersUnlinkedSectionViewModel,
    isWide: Boolean
) {
    val state = model.observeAsState()

    if (isWide) {
        // The padding comes after height(238.dp), so it sits inside that height. That leaves 238 -
        // 16 - 22 = 200 dp of vertical space for the image and the row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(238.dp)
                .padding(start = 22.dp, top = 16.dp, end = 22.dp, bottom = 22.dp)
        ) {
            VMDImage(
                viewModel = state.value.image,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .height(28.dp)
            )

            Row(
                modifier = Modifier
                        .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom

            ) {
                // Only the wide layout overrides the title style, with a 56 sp font size and a 70
                // sp line height.
                VMDAttributedText(
                    viewModel = state.value.title,
                    style = BannerTheme.typography.loyaltyTitleLarge.copy(fontSize = 56.sp, lineHeight = 70.sp),
                    fontFamily = noeDisplay,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                )

                // weight(1f) gives the description whatever row width remains after the title. It
                // starts 64 dp after the title. The -12 dp offset only shifts where it is drawn,
                // not its measured size, so the row's bottom alignment still uses its unshifted
                // bounds.
                VMDText(
                    viewModel = state.value.description,
                    modifier = Modifier
                        .padding(start = 64.dp)
                        .offset(0.dp, (-12).dp)
                        .weight(1f),
                    style = BannerTheme.typography.loyaltyLabelMediumRegular,
                    color = Color.White,
                    textAlign = TextAlign.Start
                )
            }
        }
    } else {
        // The column wraps its own height, so SpaceBetween has no free space to spread. The image,
        // title and description sit directly stacked, and the card height follows their content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            VMDImage(
                viewModel = state.value.image,
                modifier = Modifier
                    .height(28.dp)
            )

            VMDAttributedText(
                viewModel = state.value.title,
                style = BannerTheme.typography.loyaltyTitleLarge,
                fontFamily = noeDisplay,
                color = Color.White,
                fontWeight = FontWeight.Medium,
            )

            VMDText(
                viewModel = state.value.description,
                style = BannerTheme.typography.loyaltyLabelMediumRegular,
                color = Color.White,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Has no background of its own. In wide mode it gets 40 dp vertical and 48 dp horizontal padding;
 * in narrow mode it gets 48 dp vertical and 16 dp horizontal.
 */
@Composable
private fun MiddleSection(
    model: OffersUnlinkedSectionViewModel,
    isWide: Boolean
) {
    val state = model.observeAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let { modifier ->
                if (isWide) {
                    modifier.padding(vertical = 40.dp, horizontal = 48.dp)
                } else {
                    modifier.padding(vertical = 48.dp, horizontal = 16.dp)
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // spacedBy puts 16 dp between the image row, the title and the description. Each of them
        // is centred horizontally.
        Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Offsets do not change layout size, so the row still measures 120 + 105 = 225 dp and
            // is centred on that width. When drawn, the card spans 24 to 144 dp and the second
            // image spans 96 to 201 dp. They overlap by 48 dp, and the second image is drawn on
            // top because it is composed later.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Loyalty Card
                Image(
                    painter = painterResource(id = R.drawable.img_loyalty_card),
                    contentDescription = "",
                    modifier = Modifier
                        .width(120.dp)
                        .offset(x = 24.dp)
                )

                VMDImage(
                    viewModel = state.value.image,
                    modifier = Modifier
                        .width(105.dp)
                        .offset(x = -(24.dp)),
                    contentScale = ContentScale.Fit,
                )
            }

            // title & description
            VMDAttributedText(
                viewModel = state.value.title,
                style = BannerTheme.typography.loyaltyTitleMedium,
                fontFamily = noeDisplay,
                color = Color.Black,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            VMDText(
                viewModel = state.value.description,
                style = BannerTheme.typography.loyaltyLabelMediumRegular,
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Builds a black band whose height comes from its text row. In wide mode it is inset 38 dp on each
 * side. Two decorative logos are anchored to the top-end corner and cut off by clipToBounds
 * wherever they fall outside the band.
 */
@Composable
private fun BottomSection(
    model: OffersUnlinkedSectionViewModel,
    isWide: Boolean
) {
    val state = model.observeAsState()

    Box(
        modifier = Modifier
            .padding(horizontal = if (isWide) 38.dp else 0.dp)
            .fillMaxWidth()
            .background(Color.Black)
            .clipToBounds()
    ) {
        // Shifted 136 dp left of the right edge and 16 dp up. The top 16 dp of this 32 dp logo
        // falls above the band and is clipped, so only its lower half shows.
        Image(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.TopEnd)
                .offset(x = -(136).dp, y = -(16).dp),
            painter = painterResource(id = R.drawable.logo_loyalty_no_text),
            contentDescription = "",
        )
        // Placed 20 dp in from the right edge and 142 dp down. The logo needs 142 + 24 = 166 dp of
        // band height to show in full; a shorter band clips part of it or all of it.
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.TopEnd)
                .offset(x = -(20).dp, y = (142).dp),
            painter = painterResource(id = R.drawable.logo_loyalty_no_text),
            contentDescription = "",
        )
        // The text column takes all width left after the 84 dp image. The 24 dp vertical padding,
        // together with the text height, sets the band height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // text
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VMDAttributedText(
                    viewModel = state.value.title,
                    style = BannerTheme.typography.loyaltyTitleLarge,
                    fontFamily = noeDisplay,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                )

                // Adds 16 dp below the description only in wide mode, which makes the band taller
                // there.
                VMDText(
                    viewModel = state.value.description,
                    modifier = Modifier.padding(top = 16.dp, bottom = if (isWide) 16.dp else 0.dp),
                    style = BannerTheme.typography.loyaltyLabelMediumRegular,
                    color = Color.White
                )
            }

            // image
            VMDImage(
                viewModel = state.value.image,
                modifier = Modifier
                    .width(84.dp)
            )
        }
    }
}

/**
 * InitializePreviewer runs before the view is composed, so the chosen banner is set when the
 * screen renders.
 */
@Preview
@Composable
fun PreviewOffersUnlinkedIGA() {
    InitializePreviewer(Banner.IGA)
    OffersUnlinkedView(
        offersUnlinkedViewModel = PreviewOffersUnlinkedViewModel()
    )
}

@Preview
@Composable
fun PreviewOffersUnlinkedTF() {
    // Same screen and preview model as the IGA preview, rendered under the THRIFTY_FOODS banner.
    InitializePreviewer(Banner.THRIFTY_FOODS)
    OffersUnlinkedView(
        offersUnlinkedViewModel = PreviewOffersUnlinkedViewModel()
    )
}

@Preview
@Composable
fun PreviewOffersUnlinkedGAWide() {
    InitializePreviewer(Banner.IGA)
    OffersUnlinkedView(
        offersUnlinkedViewModel = PreviewOffersUnlinkedViewModel()
    )
}
