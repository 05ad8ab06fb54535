/*
 * Draws a home-screen loyalty section from an observed view model: a header row with icon, title
 * and optional button, then one card picked by the current content state (loading placeholder,
 * error, call to action, empty, or a horizontally scrolling row of offers). Every composable takes
 * a ContainerType, and small helpers map NARROW and the other values to different alignments,
 * sizes, paddings and modifiers, so one layout serves both container widths. The error and
 * call-to-action cards share a background of two tinted logo images placed in opposite corners of
 * a Box.
 */
package com.pelranex.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.home.viewmodel.HomeLoyaltyContent
import com.pelranex.common.home.viewmodel.HomeLoyaltyViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.homeHorizontalPadding
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.ui.theme.lavenderIndigo

/**
 * The caller's modifier goes on the outer Column only. The header and the chosen content card are
 * kept 16 dp apart.
 */
@Composable
fun HomeLoyaltyView(
    modifier: Modifier,
    homeLoyaltyViewModel: HomeLoyaltyViewModel,
    containerType: ContainerType
) {
    // The delegated value is read again on each recomposition, so the header and the content
    // branch always show the view model's latest state.
    val viewModel by homeLoyaltyViewModel.observeAsState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Header(viewModel, containerType)
        // Content types not matched here fall to the empty else branch, which renders nothing
        // below the header.
        when (val content = viewModel.content) {
            HomeLoyaltyContent.Loading -> LoadingView(containerType)
            is HomeLoyaltyContent.Error -> ErrorView(content, containerType)
            is HomeLoyaltyContent.CallToAction -> CallToActionView(content, containerType)
            is HomeLoyaltyContent.Empty -> EmptyView(content, containerType)
            is HomeLoyaltyContent.Offers -> OffersView(content, containerType)
            else -> {
            }
        }
    }
}

@Composable
private fun Header(
    homeLoyaltyViewModel: HomeLoyaltyViewModel,
    containerType: ContainerType
) {
    // The horizontal padding comes from the same containerType value the cards use, so the header
    // lines up with the card edges below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = containerType.homeHorizontalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = homeLoyaltyViewModel.title.image.painterResource(),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        SpacerHorizontal(8.dp)
        Text(
            text = homeLoyaltyViewModel.title.text,
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.titleMedium
        )
        SpacerFill()
        // When headerButton is null, the row ends after the title and spacer.
        homeLoyaltyViewModel.headerButton?.let {
            SectionHeaderButton(
                viewModel = it,
                color = when (Banner.current.value) {
                    Banner.IGA -> Color.lavenderIndigo
                    Banner.THRIFTY_FOODS -> BannerTheme.colors.primary
                }
            )
        }
    }
}

@Composable
private fun LoadingView(containerType: ContainerType) {
    // Height modifiers are chained, and the first fixed height wins. For NARROW the card is 150 dp
    // tall. For any other type, height(200) comes first, so the card is 200 dp and the later 150
    // dp is ignored.
    Card(
        modifier = getLoyaltyHeightModifier(containerType)
            .height(150.dp)
            .padding(horizontal = containerType.homeHorizontalPadding),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp
    ) { }
}

@Composable
private fun ErrorView(error: HomeLoyaltyContent.Error, containerType: ContainerType) {
    // With NARROW the card height follows its content; for other types it is fixed at 200 dp by
    // getLoyaltyHeightModifier.
    Card(
        modifier = getLoyaltyHeightModifier(containerType)
            .padding(horizontal = containerType.homeHorizontalPadding),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.Black,
        elevation = 2.dp
    ) {
        // SceneBackground is placed before the Row, so the decorative logos draw underneath the
        // icon and text.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            SceneBackground(containerType)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The error image is tinted with the banner accent color, whatever colors the
                // descriptor's own image has.
                VMDImage(
                    imageDescriptor = error.image,
                    colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
                )
                SpacerHorizontal(16.dp)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = error.title,
                        color = Color.White,
                        style = BannerTheme.typography.labelSmall
                    )
                    Text(
                        text = error.description,
                        color = Color.White,
                        style = BannerTheme.typography.labelSmallRegular
                    )
                }
            }
        }
    }
}

@Composable
private fun CallToActionView(action: HomeLoyaltyContent.CallToAction, containerType: ContainerType) {
    Card(
        modifier = getLoyaltyHeightModifier(containerType)
            .padding(horizontal = containerType.homeHorizontalPadding),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.Black,
        elevation = 2.dp
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            SceneBackground(containerType)
            // Modifier order matters here. Padding comes first, so the fillMaxWidth at the end
            // fills the card width minus 48 dp. The align call places the column top-start for
            // NARROW and centered otherwise.
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp, bottom = 24.dp)
                    .align(getCallToActionAlignment(containerType))
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = getCallToActionHorizontalAlignment(containerType)
            ) {
                VMDImage(
                    imageDescriptor = action.logo,
                    modifier = Modifier.height(getCallToActionLoyaltyImageHeight(containerType))
                )
                // The fixed 280 dp width keeps the line length the same in both container types.
                // Only the alignment changes.
                AttributedText(
                    attrStyledText = action.text,
                    modifier = Modifier.width(280.dp),
                    color = Color.White,
                    style = BannerTheme.typography.loyaltyLabelSmallRegular,
                    textAlign = getTextAlignment(containerType)
                )
                // The background is applied before the container-specific modifier. For NARROW,
                // the colored button spans the full column width. Otherwise, the 30 dp padding
                // sits inside the colored area, widening it 30 dp past the label on each side.
                VMDButton(
                    viewModel = action.button,
                    modifier = Modifier
                        .height(48.dp)
                        .background(Color.lavenderIndigo)
                        .then(getCallToActionLoyaltyButtonModifier(containerType))
                ) { Text(text = it.text) }
            }
        }
    }
}

/**
 * Pairs with getCallToActionAlignment: NARROW layouts start-align the logo, text and button; all
 * other types center them.
 */
@Composable
private fun getCallToActionHorizontalAlignment(containerType: ContainerType) = when (containerType) {
    ContainerType.NARROW -> Alignment.Start
    else -> Alignment.CenterHorizontally
}

@Composable
private fun getCallToActionAlignment(containerType: ContainerType) = when (containerType) {
    ContainerType.NARROW -> Alignment.TopStart
    else -> Alignment.Center
}

/**
 * The loyalty logo is 24 dp tall in NARROW containers and 42 dp in the others.
 */
@Composable
private fun getCallToActionLoyaltyImageHeight(containerType: ContainerType) = when (containerType) {
    ContainerType.NARROW -> 24.dp
    else -> 42.dp
}

/**
 * Only NARROW stretches the button to the column width. Other types size it to its label plus the
 * 30 dp side padding.
 */
@Composable
private fun getCallToActionLoyaltyButtonModifier(containerType: ContainerType) = when (containerType) {
    ContainerType.NARROW -> Modifier.fillMaxWidth()
    else -> Modifier.padding(horizontal = 30.dp)
}

/**
 * As a BoxScope extension, it can call align against the enclosing card Box and must be invoked
 * inside one.
 */
@Composable
private fun BoxScope.SceneBackground(containerType: ContainerType) {

    // The top-start logo is pushed 4 dp up and left past the corner. The Card's rounded shape
    // clips the part that overflows.
    Image(
        painter = painterResource(R.drawable.logo_loyalty_no_text),
        contentDescription = "",
        modifier = Modifier
            .size(getSceneFirstImageSize(containerType))
            .align(Alignment.TopStart)
            .offset(x = (-4).dp, y = (-4).dp),
        colorFilter = ColorFilter.tint(Color.DarkGray)
    )
    // The larger bottom-end logo is pushed 8 dp down and right, so the Card clips more of it than
    // of the first image.
    Image(
        painter = painterResource(R.drawable.logo_loyalty_no_text),
        contentDescription = "",
        modifier = Modifier
            .size(getSceneSecondImageSize(containerType))
            .align(Alignment.BottomEnd)
            .offset(x = (8).dp, y = (8).dp),
        colorFilter = ColorFilter.tint(Color.DarkGray)
    )
}

/**
 * The top-start logo is 32 dp in NARROW containers and 74 dp otherwise.
 */
@Composable
private fun getSceneFirstImageSize(containerType: ContainerType) = when (containerType) {
    ContainerType.NARROW -> 32.dp
    else -> 74.dp
}

/**
 * The bottom-end logo is 66 dp in NARROW containers and 117 dp otherwise. It stays about twice the
 * size of the first image.
 */
@Composable
private fun getSceneSecondImageSize(containerType: ContainerType) = when (containerType) {
    ContainerType.NARROW -> 66.dp
    else -> 117.dp
}

@Composable
private fun EmptyView(empty: HomeLoyaltyContent.Empty, containerType: ContainerType) {
    // Unlike the other cards, this one skips getLoyaltyHeightModifier, so its height follows its
    // content in every container type.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = containerType.homeHorizontalPadding),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(
                imageDescriptor = empty.image,
                modifier = Modifier.width(90.dp)
            )
            SpacerVertical(16.dp)
            // The title alignment follows the container type, but the message below is always
            // centered.
            Text(
                text = empty.title,
                color = BannerTheme.colors.onSurface,
                textAlign = getTextAlignment(containerType),
                style = BannerTheme.typography.titleMedium
            )
            SpacerVertical(10.dp)
            Text(
                text = empty.message,
                color = Color.greyText,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.body
            )
        }
    }
}

@Composable
private fun OffersView(offers: HomeLoyaltyContent.Offers, containerType: ContainerType) {

    // Spacing between offer items: 16 dp for NARROW, 26 dp for all other types.
    val itemSpacing = when (containerType) {
        ContainerType.NARROW -> 16.dp
        else -> 26.dp
    }

    // BoxWithConstraints exposes maxWidth, so NARROW items can be sized from the space actually
    // available.
    BoxWithConstraints {
        // There is no else branch, so this compiles only while NARROW and WIDE are the only
        // ContainerType values. For NARROW, a 400 dp maxWidth gives 352 dp items, which leaves
        // part of the next item visible. WIDE items are a fixed 330 dp.
        val itemWidth = when (containerType) {
            ContainerType.NARROW -> maxWidth * 0.88f
            ContainerType.WIDE -> 330.dp
        }
        // The horizontal padding is contentPadding rather than a modifier. The first item lines up
        // with the header, and scrolled items can still reach the row's edges.
        LazyRow(
            modifier = Modifier.wrapContentSize(),
            contentPadding = PaddingValues(
                horizontal = containerType.homeHorizontalPadding
            ),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            content = {
                offersItems(offers, itemWidth)
            }
        )
    }
}

/**
 * Used for the call-to-action text and the empty-state title: start-aligned for NARROW, centered
 * otherwise.
 */
@Composable
private fun getTextAlignment(
    containerType: ContainerType
) = when (containerType) {
    ContainerType.NARROW -> TextAlign.Start
    else -> TextAlign.Center
}

/**
 * Shared by the loading, error and call-to-action cards. NARROW only fills the width, while every
 * other type also fixes the height at 200 dp, ahead of any height the caller chains after it.
 */
@Composable
private fun getLoyaltyHeightModifier(
    containerType: ContainerType
) = when (containerType) {
    ContainerType.NARROW -> Modifier.fillMaxWidth()
    else -> Modifier
        .height(200.dp)
        .fillMaxWidth()
}

/**
 * Compose tooling renders this once for each Banner value supplied by
 * PreviewBannerParameterProvider and passes it to PelranexPreview.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(
        PreviewBannerParameterProvider::class
    ) banner: Banner
) {
    PelranexPreview(banner) {

    }
}
