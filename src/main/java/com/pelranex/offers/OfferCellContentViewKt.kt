/*
 * Builds the Compose views for offer cells: a section header, two carousel layouts and the mass
 * offer card. Each carousel walks `offerCellContent.items.elements` and picks a view by the
 * element's runtime type: `OfferContentView` for `OfferContent` and `MassOffer` for
 * `MassOfferContent`. Any other type draws nothing. The narrow carousel shows one element per
 * pager page with a dot indicator. The wide carousel lays elements out in a `LazyRow` with widths
 * derived from the screen width. The private helpers read `Banner.current.value` so each banner
 * gets its own indicator color and mass offer button styling.
 */
package com.pelranex.offers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.cells.MassOfferContent
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyCloud
import com.pelranex.common.ui.theme.greyText

/**
 * Stacks the title over the subtitle with an 8dp gap; the title uses the primary color and the
 * subtitle uses grey text.
 */
@Composable
fun SectionHeader(title: VMDTextViewModel, subtitle: VMDTextViewModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        VMDText(viewModel = title, style = BannerTheme.typography.titleLarge, color = BannerTheme.colors.primary)
        SpacerVertical(8.dp)
        VMDText(viewModel = subtitle, style = BannerTheme.typography.labelMedium, color = Color.greyText)
    }
}

/**
 * One element fills each page. The horizontal content padding also sets `itemSpacing`, so the gap
 * between pages equals the side inset.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun <C : VMDIdentifiableContent> CarouselNarrow(offerCellContent: OffersHomeListViewModel<C>, horizontalPadding: Dp) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The same remembered state drives both the pager and the indicator, so the highlighted
        // dot follows the visible page across recompositions.
        val pagerState = rememberPagerState()
        HorizontalPager(
            count = offerCellContent.items.elements.size,
            state = pagerState,
            itemSpacing = horizontalPadding,
            contentPadding = PaddingValues(horizontal = horizontalPadding)
        ) { page ->
            if (offerCellContent.items.elements.isEmpty()) return@HorizontalPager
            val element = offerCellContent.items.elements[page]
            // Elements matching neither branch leave their page blank but still count as a page
            // and a dot.
            when (element) {
                is OfferContent -> OfferContentView(modifier = Modifier.fillMaxWidth(), element)
                is MassOfferContent -> MassOffer(modifier = Modifier.fillMaxWidth(), element)
            }
        }
        // Puts 16dp between the pages and the centered dot row.
        SpacerVertical(16.dp)
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = getCarouselPagerColor(),
            inactiveColor = Color.greyCloud,
        )
    }
}

/**
 * Worked example with horizontalPadding 16dp, maxColumnCount 8 and a 800dp screen: spacing 8dp,
 * columnCount 4, available 800 − 32 − 24 = 744dp, offer cells 248dp and mass offer cells 186dp.
 */
@Composable
fun <C : VMDIdentifiableContent> CarouselWide(offerCellContent: OffersHomeListViewModel<C>, horizontalPadding: Dp, maxColumnCount: Int) {
    val itemGroupSpacing = horizontalPadding / 2
    // Integer division rounds odd counts down, so 5 gives 2 columns.
    val columnCount = maxColumnCount / 2
    // Screen width left for items once the side paddings and the gaps between columns are removed
    val availableWidth = screenWidth() - (horizontalPadding * 2) - (itemGroupSpacing * (columnCount - 1))
    // Offer cells always take a third of the available width, whatever the column count.
    val maximumOfferContentItemWidth = availableWidth / 3
    // Mass offer cells take one column's share, so they are narrower than offer cells whenever
    // columnCount exceeds 3.
    val maximumMassOfferItemWidth = availableWidth / columnCount

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(itemGroupSpacing),
    ) {
        // Keys come from each element's identifier. `LazyRow` requires these keys to be unique,
        // and it uses them to keep item state when the list changes.
        items(offerCellContent.items.elements, { it.identifier }) {
            when (it) {
                is OfferContent -> OfferContentView(modifier = Modifier.width(maximumOfferContentItemWidth), it)
                is MassOfferContent -> MassOffer(modifier = Modifier.width(maximumMassOfferItemWidth), it)
            }
        }
    }
}

/**
 * Like every helper below, this `when` has no `else`, so each banner value needs its own branch
 * here.
 */
@Composable
private fun getCarouselPagerColor(): Color {
    return when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.loyaltyAccent
        Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
    }
}

/**
 * IGA uses its loyalty label style at 16sp; Thrifty Foods uses the small label style unchanged.
 */
@Composable
private fun getMassOfferButtonTextStyle(): TextStyle {
    return when (Banner.current.value) {
        Banner.IGA -> BannerTheme.typography.loyaltyLabelMedium.copy(fontSize = 16.sp)
        Banner.THRIFTY_FOODS -> BannerTheme.typography.labelSmall
    }
}

/**
 * IGA gets a fixed 291dp square-cornered block. Thrifty Foods gets 173dp with 4dp rounded corners,
 * and the clip comes before the background so the fill follows the rounded shape.
 */
@Composable
private fun getMassOfferButtonModifier(): Modifier {
    return when (Banner.current.value) {
        Banner.IGA -> Modifier
            .width(291.dp)
            .background(BannerTheme.colors.loyaltyAccent)
        Banner.THRIFTY_FOODS -> Modifier
            .width(173.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(BannerTheme.colors.accent)
    }
}

/**
 * IGA draws the terms link as a 291dp outlined box with a 2dp accent border. Thrifty Foods spans
 * the full width with no border, so it reads as a text link.
 */
@Composable
private fun getMassOfferTermsAndConditionsButtonModifier(): Modifier {
    return when (Banner.current.value) {
        Banner.IGA -> Modifier
            .width(291.dp)
            .border(border = BorderStroke(2.dp, BannerTheme.colors.loyaltyAccent))
        Banner.THRIFTY_FOODS -> Modifier.fillMaxWidth()
    }
}

@Composable
private fun getMassOfferTermsAndConditionsButtonTextColor(): Color {
    return when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.loyaltyAccent
        Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
    }
}

/**
 * The 12dp for IGA keeps the text off its border; Thrifty Foods has no border and needs no
 * vertical inset.
 */
@Composable
private fun getMassOfferTermsAndConditionsButtonTextVerticalPadding(): Dp {
    return when (Banner.current.value) {
        Banner.IGA -> 12.dp
        Banner.THRIFTY_FOODS -> 0.dp
    }
}

/**
 * Shows a card with an image, a title and a description above two tappable areas: the main action
 * and the terms and conditions action. The card height follows its content, and 24dp of bottom
 * padding sits under the buttons.
 */
@Composable
internal fun MassOffer(modifier: Modifier, content: MassOfferContent) {
    Card(
        modifier = modifier.wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image fills the card width at a fixed 192dp height; cropping keeps that size
                // regardless of the image's aspect ratio.
                OfferImage(modifier = Modifier.fillMaxWidth().height(192.dp), content.image, ContentScale.Crop)
                Text(
                    text = content.title,
                    style = BannerTheme.typography.labelLarge,
                    textAlign = TextAlign.Center,
                    color = BannerTheme.colors.primary,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 32.dp, bottom = 8.dp)
                        .width(291.dp),
                )
                // The description stops at two lines with an ellipsis so long text cannot push the
                // buttons down without limit.
                Text(
                    text = content.description,
                    style = BannerTheme.typography.labelSmallRegular,
                    textAlign = TextAlign.Center,
                    color = Color.greyText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp)
                        .width(291.dp)
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The padding is applied before the click handler, so the margins around the
                // button do not respond to taps. The banner modifier comes last, so the width and
                // background cover only the tappable area.
                Box(modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(start = 32.dp, end = 30.dp, bottom = 16.dp)
                    .clickableWithAction(action = content.action)
                    .then(getMassOfferButtonModifier())
                ) {
                    // The text is white because both banner backgrounds are accent fills. The 40dp
                    // and 12dp padding sets the button's inner spacing.
                    Text(
                        text = content.buttonLabel,
                        style = getMassOfferButtonTextStyle(),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = 40.dp, vertical = 12.dp),
                    )
                }
                // This link reuses the main button's text style but takes its color and vertical
                // padding from the banner helpers, since it has no filled background.
                Box(modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(horizontal = 32.dp)
                    .clickableWithAction(action = content.termsAndConditionsAction)
                    .then(getMassOfferTermsAndConditionsButtonModifier())
                ) {
                    Text(
                        text = content.termsAndConditionsButtonLabel,
                        style = getMassOfferButtonTextStyle(),
                        color = getMassOfferTermsAndConditionsButtonTextColor(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Center)
                            .padding(horizontal = 40.dp, vertical = getMassOfferTermsAndConditionsButtonTextVerticalPadding()),
                    )
                }
            }
        }
    }
}
