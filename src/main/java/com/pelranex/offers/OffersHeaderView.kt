/*
 * Draws an offers header card from an observed header view model: a top section laid out by
 * container type, then a bottom strip with two info columns and an explore button.
 * OffersHeaderView picks the card's margins, shape and top layout from ContainerType and passes
 * the current model value down. Most sections call observeAsState on the model they receive and
 * read its value, so they recompose when it changes. The bottom strip takes its colors from
 * Banner.current, which each preview sets through InitializePreviewer before drawing the header.
 * Both top layouts drop the progress bar and the redeemable message when the model's hide flag is
 * set.
 */
package com.pelranex.offers

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.R
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.header.OffersHeaderInfoViewModel
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModel
import com.pelranex.common.offers.viewmodel.header.PreviewOffersHeaderViewModel
import com.pelranex.common.ui.VerticalDivider
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.berry
import com.pelranex.common.ui.theme.blueberry
import com.pelranex.common.ui.theme.greyLight
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.ui.theme.redIga
import com.pelranex.common.ui.theme.turquoiseDark
import com.pelranex.common.viewmodel.VMDAttributedText

/**
 * Shared inner margins: they space the narrow greeting row, the progress bar, the redeemable
 * message and the bottom section's top gap.
 */
private val horizontalMargin = 16.dp
private val verticalMargin = 16.dp

@Composable
fun OffersHeaderView(offersHeaderViewModel: OffersHeaderViewModel, containerType: ContainerType) {
    // Reading viewModel.value below ties this composition to the model's updates, not just to the
    // first snapshot.
    val viewModel = offersHeaderViewModel.observeAsState()

    // WIDE insets the card by 48dp on start, top and end, and NARROW runs edge to edge; the bottom
    // margin is a fixed 8dp in both cases.
    val cardMargin = when (containerType) {
        ContainerType.WIDE -> 48.dp
        ContainerType.NARROW -> 0.dp
    }

    // Corners are rounded only for the inset WIDE card, so the edge-to-edge NARROW card keeps
    // square edges.
    val cardShape = when (containerType) {
        ContainerType.WIDE -> RoundedCornerShape(6.dp)
        ContainerType.NARROW -> RectangleShape
    }

    BannerTheme {
        Surface(
            modifier = Modifier
                .padding(start = cardMargin, top = cardMargin, end = cardMargin, bottom = 8.dp)
                .fillMaxWidth()
                .background(BannerTheme.colors.surface),
            shape = cardShape,
            elevation = 2.dp
        ) {
            Column {
                // Both `when` blocks are exhaustive over ContainerType, so any new value needs a
                // branch here and in the margin and shape choices above.
                when (containerType) {
                    ContainerType.WIDE -> TopSectionWide(viewModel.value)
                    ContainerType.NARROW -> TopSectionNarrow(viewModel.value)
                }
                BottomSection(viewModel.value)
            }
        }
    }
}

@Composable
private fun TopSectionNarrow(model: OffersHeaderViewModel) {
    val viewModel = model.observeAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the greeting to the start and the points to the end. Bottom
        // alignment lines the points up with the bottom of the larger first name.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalMargin, vertical = verticalMargin),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            TopSectionGreeting(viewModel.value, BannerTheme.typography.titleMedium)
            TopSectionPoints(viewModel.value)
        }

        // When the flag is true, both the progress bar and the message are skipped. When it is
        // false, the message still appears only if redeemableValueMessage is non-null.
        if (!viewModel.value.isProgressBarAndRedemptionInfoHidden) {
            OffersHeaderProgressBarView(modifier = Modifier.padding(horizontal = horizontalMargin), progressBarViewModel = viewModel.value.progressBar)
            viewModel.value.redeemableValueMessage?.let {
                VMDAttributedText(
                    it,
                    modifier = Modifier.padding(horizontal = horizontalMargin, vertical = verticalMargin)
                )
            }
        }
    }
}

@Composable
private fun TopSectionWide(model: OffersHeaderViewModel) {
    val viewModel = model.observeAsState()

    // The row has a fixed 210dp height. With progress shown, the two weight-1 columns split the
    // width evenly. With it hidden, the greeting column is the only weighted child and takes all
    // the remaining width.
    Row(
        modifier = Modifier
            .height(210.dp)
            .padding(horizontal = 40.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same greeting as the narrow layout, but the first name is enlarged to 48sp by
            // copying titleLarge.
            TopSectionGreeting(
                model = viewModel.value,
                style = BannerTheme.typography.titleLarge.copy(fontSize = 48.sp)
            )
            TopSectionPoints(viewModel.value)
        }

        if (!viewModel.value.isProgressBarAndRedemptionInfoHidden) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OffersHeaderProgressBarView(
                    modifier = Modifier.padding(horizontal = horizontalMargin),
                    progressBarViewModel = viewModel.value.progressBar
                )
                viewModel.value.redeemableValueMessage?.let {
                    VMDAttributedText(
                        it,
                        modifier = Modifier.padding(horizontal = horizontalMargin, vertical = verticalMargin)
                    )
                }
            }
        }
    }
}

@Composable
private fun TopSectionPoints(model: OffersHeaderViewModel) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The size is applied before the padding, so the 30dp box keeps 30 - 2×8 = 14dp of width
        // for the logo and the full 30dp of height.
        Image(
            painter = painterResource(id = R.drawable.logo_loyalty_no_text),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .padding(horizontal = 8.dp)
        )
        VMDText(
            viewModel = model.points,
            style = BannerTheme.typography.body,
            color = BannerTheme.colors.onSurface
        )
    }
}

@Composable
private fun TopSectionGreeting(model: OffersHeaderViewModel, style: TextStyle) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The greeting is always grey body text, while the first name takes the caller's style in
        // the primary theme color.
        VMDText(
            viewModel = model.greeting,
            style = BannerTheme.typography.body,
            color = Color.greyText
        )
        VMDText(
            viewModel = model.firstName,
            style = style,
            color = BannerTheme.colors.primary
        )
    }
}

@Composable
private fun BottomSection(model: OffersHeaderViewModel) {
    val viewModel = model.observeAsState()

    // The padding depends on whether a redeemable message exists; see getBottomSectionPadding.
    Box(
        modifier = getBottomSectionPadding(model),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box draws the hairline divider first, pinned to the top edge, and the row is drawn
        // over it in the same area.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            color = Color.greyLight,
            thickness = Dp.Hairline
        )

        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height.
        // The fillMaxHeight dividers and button then match the info columns instead of growing
        // without bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The RowScope is passed as `this` so the child can apply `weight`, which only exists
            // inside a RowScope.
            BottomHeaderInfo(
                this,
                viewModel.value.redeemableInfo,
                iconColor = when (Banner.current.value) {
                    Banner.IGA -> Color.redIga
                    Banner.THRIFTY_FOODS -> Color.berry
                },
                textColor = when (Banner.current.value) {
                    Banner.IGA -> Color.blueberry
                    Banner.THRIFTY_FOODS -> Color.berry
                }
            )
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 8.dp),
                color = Color.greyLight,
                thickness = Dp.Hairline
            )
            BottomHeaderInfo(
                this,
                viewModel.value.nextMilestoneInfo,
                iconColor = when (Banner.current.value) {
                    Banner.IGA -> Color.redIga
                    Banner.THRIFTY_FOODS -> Color.turquoiseDark
                },
                textColor = when (Banner.current.value) {
                    Banner.IGA -> Color.blueberry
                    Banner.THRIFTY_FOODS -> Color.turquoiseDark
                }
            )
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 8.dp),
                color = Color.greyLight,
                thickness = Dp.Hairline
            )
            // The two info columns and the button each take weight 1f, so with three weighted
            // children each gets a third of the width left after the two hairline dividers.
            ExploreMoreButton(this, viewModel.value.exploreMoreButton)
        }
    }
}

@Composable
private fun BottomHeaderInfo(scope: RowScope, model: OffersHeaderInfoViewModel, iconColor: Color, textColor: Color) {
    val viewModel = model.observeAsState()

    Column(
        modifier = with(scope) {
            // The 8dp vertical padding is applied before the weight. With fill = true, the column
            // takes its whole weighted share even when its content is narrower.
            Modifier.padding(vertical = 8.dp).weight(1f, fill = true)
        },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The model's icon is tinted with the banner-chosen color.
        VMDImage(viewModel.value.icon, colorFilter = ColorFilter.tint(iconColor))
        VMDText(
            viewModel = viewModel.value.label,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.valueSmallRegular,
            color = Color.greyText
        )
        // The amount is attributed text in titleSmall, colored by the banner-chosen text color.
        VMDAttributedText(
            viewModel.value.amount,
            style = BannerTheme.typography.titleSmall,
            color = textColor
        )
    }
}

@Composable
private fun ExploreMoreButton(scope: RowScope, model: VMDButtonViewModel<VMDTextImagePairContent>) {
    // The button stretches to the row's intrinsic height and a one-third weighted share, so its
    // tap area covers the whole cell.
    VMDButton(
        viewModel = model,
        modifier = with(scope) {
            Modifier.fillMaxHeight().weight(1f, fill = true)
        }
    ) { content ->
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content's image is wrapped as a local image descriptor, and its text is shown
            // centered below it.
            VMDImage(imageDescriptor = VMDImageDescriptor.Local(content.image))
            Text(
                text = content.text,
                style = BannerTheme.typography.valueSmallRegular,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun PreviewOffersHeaderViewIGA() {
    // The banner is set before the header is composed, because BottomSection reads Banner.current
    // while choosing its colors.
    InitializePreviewer(Banner.IGA)
    OffersHeaderView(PreviewOffersHeaderViewModel(), ContainerType.NARROW)
}

@Composable
fun PreviewOffersHeaderViewDisconnected() {
    InitializePreviewer(Banner.IGA)
    // Same as the IGA narrow preview, but true is passed to the preview model.
    OffersHeaderView(PreviewOffersHeaderViewModel(true), ContainerType.NARROW)
}

@Composable
fun PreviewOffersHeaderViewTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    // Narrow preview with THRIFTY_FOODS colors in the bottom strip.
    OffersHeaderView(PreviewOffersHeaderViewModel(), ContainerType.NARROW)
}

@Composable
fun PreviewOffersHeaderViewWide() {
    InitializePreviewer(Banner.IGA)
    // WIDE preview, which exercises the inset rounded card and the 210dp top row.
    OffersHeaderView(PreviewOffersHeaderViewModel(), ContainerType.WIDE)
}

@Composable
fun PreviewOffersHeaderViewWideDisconnected() {
    InitializePreviewer(Banner.IGA)
    OffersHeaderView(PreviewOffersHeaderViewModel(true), ContainerType.WIDE)
}

/**
 * With a message present, no top gap is added, because the message above carries its own
 * verticalMargin vertical padding unless the hide flag drops it. Without a message, verticalMargin
 * separates the top section from the divider. The check reads the model passed in, not a freshly
 * observed state.
 */
private fun getBottomSectionPadding(offersHeaderViewModel: OffersHeaderViewModel): Modifier =
    if (offersHeaderViewModel.redeemableValueMessage != null) {
        Modifier
            .padding(bottom = 0.dp)
            .fillMaxWidth()
            .widthIn(min = 80.dp)
    } else {
        Modifier
            .padding(top = verticalMargin)
            .fillMaxWidth()
            .widthIn(min = 80.dp)
    }
