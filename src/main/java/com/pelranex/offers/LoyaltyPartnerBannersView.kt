/*
 * Renders loyalty-partner banners as cards inside a vertically scrolling column. The screen width
 * chooses between two layouts: a paged carousel with a dot indicator for narrow screens, and a
 * horizontal row of fixed-width cards for wide ones. LoyaltyPartnerBannersView works out the
 * container type, side padding and column count, then hands them to
 * LoyaltyPartnerBannersLazyColumnContent. CarouselNarrow and CarouselWide each observe their list
 * model and draw every element through LoyaltyPartnerBanner, which observes its own banner model.
 * The styling helpers branch on Banner.current, and the previews call InitializePreviewer with a
 * banner before composing the view.
 */
package com.pelranex.offers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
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

import com.google.accompanist.pager.HorizontalPagerIndicator
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannerViewModel
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannersViewModel
import com.pelranex.common.offers.viewmodel.exploremore.PreviewLoyaltyPartnerBannersViewModel
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyCloud
import com.pelranex.common.ui.theme.greyText

@Composable
fun LoyaltyPartnerBannersView(loyaltyPartnerBannersViewModel: LoyaltyPartnerBannersViewModel) {
    val state = loyaltyPartnerBannersViewModel.observeAsState()
    // A width strictly below 600dp is narrow, so a 412dp phone gets NARROW and 0dp side padding,
    // while exactly 600dp already counts as WIDE.
    val containerType = if (screenWidth() < 600.dp) ContainerType.NARROW else ContainerType.WIDE
    val horizontalPadding = when (containerType) {
        ContainerType.WIDE -> 12.dp
        ContainerType.NARROW -> 0.dp
    }
    // Width thresholds are paired with column counts, listed from widest down to 0dp. CarouselWide
    // halves the resulting count, so 6 columns give 3 cards across the screen.
    val maxLoyaltyPartnerColumns = intWithWidthThresholds(
        1400.dp to 8,
        1000.dp to 6,
        600.dp to 4,
        0.dp to 2
    )

    BannerTheme {
        // The 10dp horizontal padding here sits outside the carousels' own padding, and the
        // padding Dp is passed on as its raw Float value, so 12dp arrives as 12f.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background)
                .padding(horizontal = 10.dp)
        ) {
            // Each carousel goes into one lazy item, so the pager or row scrolls horizontally inside
            // the vertically scrolling column.
            LoyaltyPartnerBannersLazyColumnContent(containerType, state, horizontalPadding.value, maxLoyaltyPartnerColumns)(this)
        }
    }
}

/**
 * Shows one banner per page with swipe paging and a dot indicator below. With a horizontalPadding
 * of 0dp, pages have no side inset and no gap between them.
 */
@Composable
internal fun CarouselNarrow(model: VMDListViewModel<LoyaltyPartnerBannerViewModel>, horizontalPadding: Dp) {
    val state = model.observeAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count is a lambda reading the observed list, so the pager picks up the current
        // size when the list changes; an empty list gives zero pages and no banner is drawn.
        val pagerState = rememberPagerState(pageCount = {
            state.value.elements.size
        })
        // contentPadding and pageSpacing share one value, so 12dp insets the first and last page
        // by 12dp and also puts 12dp between neighbouring pages.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            pageSpacing = horizontalPadding
        ) { page ->
            LoyaltyPartnerBanner(
                Modifier.fillMaxWidth(),
                state.value.elements[page]
            )
        }
        SpacerVertical(16.dp)
        // The indicator gets the same list size as the pager, which keeps the dot count equal to
        // the page count.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = state.value.elements.size,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            activeColor = getCarouselPagerColor(),
            inactiveColor = Color.greyCloud
        )
    }
}

/**
 * Lays the banners out in a lazily composed horizontal row, with each card's width computed so
 * that a whole number of cards spans the screen width.
 */
@Composable
internal fun CarouselWide(
    model: VMDListViewModel<LoyaltyPartnerBannerViewModel>,
    horizontalPadding: Dp,
    maxLoyaltyPartnerColumns: Int
) {
    val state = model.observeAsState()
    val itemSpacing = horizontalPadding / 2
    // Half of the threshold column count, using integer division, so 8 gives 4 and 2 gives 1.
    val nbColumn = maxLoyaltyPartnerColumns / 2
    // Takes the screen width, removes both side paddings and the gaps between cards, then splits
    // the rest evenly: with 12dp padding, 6dp spacing, 3 columns and a 1000dp screen, (1000 - 24 -
    // 12) / 3 ≈ 321.3dp per card.
    val widthItem = (screenWidth() - (horizontalPadding * 2) - (itemSpacing * (nbColumn - 1))) / nbColumn

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // Items are keyed by identifier, which keeps each card's state tied to its banner when the
        // list reorders; Compose requires these keys to be unique within the row.
        items(state.value.elements, key = { it.identifier }) { loyaltyPartnerBanner ->
            LoyaltyPartnerBanner(Modifier.width(widthItem), loyaltyPartnerBanner)
        }
    }
}

/**
 * Draws one banner as a fixed-height card, with image, title and subtitle stacked at the top and
 * up to two buttons below. Each button appears only when its text is not blank.
 */
@Composable
internal fun LoyaltyPartnerBanner(modifier: Modifier, model: LoyaltyPartnerBannerViewModel) {
    val state = model.observeAsState()

    // The card height stays at 498dp whatever the content, which is why the subtitle line limit
    // shrinks as buttons appear.
    Card(
        modifier = modifier.height(498.dp),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp
    ) {
        // SpaceBetween places the text block at the top and the button group at the bottom,
        // leaving any spare height between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is cropped to fill a 192dp strip across the card width.
                VMDImage(
                    state.value.image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(192.dp),
                    contentScale = ContentScale.Crop
                )
                VMDText(
                    state.value.title,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 32.dp, bottom = 8.dp)
                        .width(291.dp),
                    color = BannerTheme.colors.primary,
                    style = BannerTheme.typography.labelLarge,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center
                )
                // The subtitle's line cap depends on which buttons are shown, and overflowing text
                // ends in an ellipsis.
                VMDText(
                    state.value.subtitle,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp)
                        .width(291.dp),
                    color = Color.greyText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = getMaxLinesSubtitle(state.value),
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.labelSmallRegular
                )
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A blank text, including one made only of whitespace, hides the primary button
                // entirely instead of drawing an empty one.
                if (!state.value.primaryButton.content.text.isBlank()) {
                    VMDButton(
                        state.value.primaryButton,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 32.dp, end = 30.dp, bottom = 16.dp)
                            .then(getLoyaltyPartnerPrimaryButtonModifier())
                    ) { content ->
                        Text(
                            text = content.text,
                            style = getLoyaltyPartnerButtonTextStyle()
                        )
                    }
                }
                // The secondary button follows the same rule, and getMaxLinesSubtitle tests both
                // texts the same way, so the buttons drawn and the subtitle limit always agree.
                if (!state.value.secondaryButton.content.text.isBlank()) {
                    VMDButton(
                        state.value.secondaryButton,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 32.dp)
                            .then(getLoyaltyPartnerSecondaryButtonModifier())
                    ) { content ->
                        Text(
                            text = content.text,
                            modifier = Modifier.padding(
                                vertical = getLoyaltyPartnerSecondaryButtonTextVerticalPadding()
                            ),
                            color = getLoyaltyPartnerSecondaryButtonTextColor(),
                            style = getLoyaltyPartnerButtonTextStyle()
                        )
                    }
                }
            }
        }
    }
}

// Each visible button takes room away from the subtitle lines
@Composable
private fun getMaxLinesSubtitle(model: LoyaltyPartnerBannerViewModel): Int {
    val state = model.observeAsState()
    // Starts at 11 lines with no buttons; the primary button sets it to 6 and the secondary
    // subtracts 4. Primary only gives 6, both give 2, and secondary only gives 7.
    var maxLinesSubtitle = 11

    if (!state.value.primaryButton.content.text.isBlank()) {
        maxLinesSubtitle = 6
    }

    if (!state.value.secondaryButton.content.text.isBlank()) {
        maxLinesSubtitle -= 4
    }
    return maxLinesSubtitle
}

/**
 * Maps the container type to text alignment: centred on wide layouts, start-aligned on narrow
 * ones.
 */
internal fun getTextAlignment(containerType: ContainerType): TextAlign =
    when (containerType) {
        ContainerType.WIDE -> TextAlign.Center
        ContainerType.NARROW -> TextAlign.Start
    }

/**
 * Chooses the button text style from the current banner. Each of these when expressions has no
 * else branch, so adding a banner value means adding a branch to every one of them.
 */
@Composable
internal fun getLoyaltyPartnerButtonTextStyle(): TextStyle =
    when (Banner.current.value) {
        Banner.IGA -> BannerTheme.typography.loyaltyLabelMedium
        Banner.THRIFTY_FOODS -> BannerTheme.typography.labelSmall
    }

/**
 * The IGA primary button is 291dp wide, matching the text width above it, while the Thrifty Foods
 * one is 173dp with 4dp rounded corners. Clip comes before background so the fill takes the
 * rounded shape.
 */
@Composable
private fun getLoyaltyPartnerPrimaryButtonModifier(): Modifier =
    when (Banner.current.value) {
        Banner.IGA -> Modifier
            .width(291.dp)
            .background(BannerTheme.colors.loyaltyAccent)
        Banner.THRIFTY_FOODS -> Modifier
            .width(173.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(BannerTheme.colors.accent)
    }

/**
 * IGA draws the secondary button as a 2dp outline in the loyalty accent; Thrifty Foods gives it
 * the full width with no border.
 */
@Composable
private fun getLoyaltyPartnerSecondaryButtonModifier(): Modifier =
    when (Banner.current.value) {
        Banner.IGA -> Modifier
            .width(291.dp)
            .border(BorderStroke(2.dp, BannerTheme.colors.loyaltyAccent))
        Banner.THRIFTY_FOODS -> Modifier
            .fillMaxWidth()
    }

@Composable
internal fun getLoyaltyPartnerSecondaryButtonTextColor(): Color =
    when (Banner.current.value) {
        Banner.IGA ->
            BannerTheme.colors.loyaltyAccent
        Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
    }

/**
 * Only the outlined IGA secondary button gets 15dp above and below its label; Thrifty Foods gets
 * none.
 */
@Composable
internal fun getLoyaltyPartnerSecondaryButtonTextVerticalPadding(): Dp =
    when (Banner.current.value) {
        Banner.IGA -> 15.dp
        Banner.THRIFTY_FOODS -> 0.dp
    }

@Composable
internal fun getTitleColor(): Color =
    when (Banner.current.value) {
        Banner.IGA -> Color.Black

        Banner.THRIFTY_FOODS -> BannerTheme.colors.primary
    }

internal fun getSubtitleColor(): Color =
    when (Banner.current.value) {
        Banner.IGA -> Color.Black

        Banner.THRIFTY_FOODS -> Color.greyText
    }

/**
 * Active dots take the same accent colour as that banner's buttons, while inactive dots stay grey
 * for both banners.
 */
@Composable
private fun getCarouselPagerColor(): Color =
    when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.loyaltyAccent
        Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
    }

/**
 * Sets the IGA banner before composing so the banner-dependent helpers resolve, then renders the
 * view with preview data.
 */
@Composable
fun PreviewLoyaltyPartnerBannersViewIGA() {
    InitializePreviewer(Banner.IGA)
    LoyaltyPartnerBannersView(loyaltyPartnerBannersViewModel = PreviewLoyaltyPartnerBannersViewModel())
}

@Composable
fun PreviewLoyaltyPartnerBannersViewTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    LoyaltyPartnerBannersView(loyaltyPartnerBannersViewModel = PreviewLoyaltyPartnerBannersViewModel())
}

/**
 * Same setup as the IGA preview; whether it shows the narrow or wide layout depends only on the
 * screen width the preview is given.
 */
@Composable
fun PreviewLoyaltyPartnerBannersViewIGAWide() {
    InitializePreviewer(Banner.IGA)
    LoyaltyPartnerBannersView(loyaltyPartnerBannersViewModel = PreviewLoyaltyPartnerBannersViewModel())
}
