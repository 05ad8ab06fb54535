/*
 * Renders a curated list detail screen in Compose from a CuratedListViewModel, picking a
 * collapsing image header or a shimmering loading header depending on the observed header content.
 * In the header case a Scaffold routes the list's nested scroll through a TopAppBarScrollBehavior.
 * Header reads that behavior's heightOffset to shrink the 200dp extended image and fade in a
 * compact bar on top of it. Both branches share one LazyListState, which lets a click on the
 * header scroll the list back to its first item. ContentList hands each CuratedListContent item to
 * a product, transfer, error or total-cost card, each sized to a common preferred width.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.compose.utils.extensions.toPx
import com.dralanor.compose.utils.statusBarPadding
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.lists.curatedlist.CuratedListContent
import com.pelranex.common.lists.curatedlist.CuratedListViewModel
import com.pelranex.common.lists.curatedlist.HeaderContent
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.ui.toDp
import com.pelranex.common.viewmodel.VMLoadingButtonWithPlatformStyle
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.extensions.shape
import kotlinx.coroutines.launch

/**
 * Preferred width of every list card; Modifier.width yields to incoming constraints, so on
 * narrower screens the cards take the available width instead.
 */
private val maxContentWidth = 810.dp
/**
 * Compact bar height without the status bar inset; Header adds the inset itself, while
 * ExtendedHeader uses this value as is below its own statusBarsPadding.
 */
internal val topBarHeight = 56.dp

@Composable
fun CuratedListDetailView(curatedListViewModel: CuratedListViewModel) {
    // Recomposes this screen whenever the view model publishes a change; header and backButton are
    // read from this state in both branches.
    val viewModelState = curatedListViewModel.observeAsState()
    // With exit-until-collapsed, the header shrinks as the list scrolls up and grows back only
    // once the list returns to its top; it is only attached to scrolling in the Header branch.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val coroutineScope = rememberCoroutineScope()
    // Hoisted here, not inside ContentList, so the scroll position survives a switch between the
    // loading and header branches and the header click can drive it.
    val listState = rememberLazyListState()

    BannerTheme {
        when (viewModelState.value.header) {
            is HeaderContent.Header -> {
                // The nestedScroll modifier passes the lazy column's scroll deltas to the scroll
                // behavior, which updates the heightOffset that Header reads on each
                // recomposition.
                Scaffold(
                    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {
                        (viewModelState.value.header as? HeaderContent.Header)?.let { content ->
                            Header(content, scrollBehavior, viewModelState.value.backButton) {
                                // animateScrollToItem suspends, so it runs in the composition's
                                // remembered scope; a tap anywhere on the header scrolls the list
                                // back to item 0.
                                coroutineScope.launch { listState.animateScrollToItem(0) }
                            }
                        }
                    },
                    containerColor = BannerTheme.colors.background,
                    contentWindowInsets = WindowInsets.statusBars,
                    content = { paddingValues ->
                        ContentList(viewModelState.value, Modifier.padding(paddingValues), listState)
                    }
                )
            }

            is HeaderContent.Loading -> {
                // No Scaffold or nested scroll here, so the loading header stays a fixed 200dp
                // block and does not collapse.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoadingHeader(viewModelState.value.backButton)
                    // In a Column, fillMaxHeight takes the height left after the loading header,
                    // so the list fills the rest of the screen.
                    ContentList(viewModelState.value, Modifier.fillMaxHeight(), listState)
                }
            }
        }
    }
}

@Composable
internal fun ContentList(
    model: CuratedListViewModel,
    modifier: Modifier,
    state: LazyListState
) {
    // The content list is observed separately from the screen state, so item changes recompose
    // this column from its own state.
    val contents = model.content.observeAsState().value
    // Each item is matched by its CuratedListContent type; the 24dp bottom padding keeps the last
    // card off the bottom edge when the list is scrolled to its end.
    VMDLazyColumn(
        viewModel = contents,
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) { item ->
        when (item) {
            is CuratedListContent.Product -> ProductContent(item)
            is CuratedListContent.TransferSection -> TransferSectionContent(item)
            is CuratedListContent.Error -> ErrorContent(item)
            is CuratedListContent.TotalEstimatedCost -> TotalEstimatedCostContent(item)
        }
    }
}

@Composable
internal fun Header(
    header: HeaderContent.Header,
    scrollBehavior: TopAppBarScrollBehavior,
    model: VMDButtonViewModel<VMDImageContent>,
    headerClickAction: () -> Unit
) {
    // Shadows the file-level value with the status bar inset added, for example 56dp plus a 24dp
    // inset gives 80dp.
    val topBarHeight = topBarHeight + statusBarPadding()
    // Full height of the expanded image header; ExtendedHeader is always drawn at this size and
    // cropped by the outer box.
    val headerExtendedMaxHeight = 200.dp
    // Negative by design: 80dp minus 200dp gives -120dp, the farthest heightOffset may go before
    // the header is fully collapsed.
    val appBarMaxHeight = topBarHeight - headerExtendedMaxHeight
    val appBarMaxHeightInPx = appBarMaxHeight.toPx()
    // SideEffect runs after each successful composition; the limit is written only when it
    // differs, so an unchanged value causes no extra state write.
    SideEffect {
        if (scrollBehavior.state.heightOffsetLimit != appBarMaxHeightInPx) {
            scrollBehavior.state.heightOffsetLimit = appBarMaxHeightInPx
        }
    }

    // Define the offset for the animation
    val heightOffset = scrollBehavior.state.heightOffset

    // Define the height based on the current scroll offset
    val imageHeight = headerExtendedMaxHeight + heightOffset.toDp()
    // Goes from 0 when fully expanded to 1 at the limit; at an offset of -60dp against -120dp it
    // is 0.5, so the compact bar is half opaque.
    val collapsedHeaderVisibility = scrollBehavior.state.collapsedFraction

    // With heightOffset at its -120dp limit, imageHeight is 200dp minus 120dp, or 80dp, exactly
    // the compact bar's height; clipToBounds crops the 200dp image to whatever height is left.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(imageHeight)
            .clipToBounds()
            .clickable(headerClickAction)

    ) {
        // Drawn first, so the compact bar below is stacked on top of the image in this Box.
        ExtendedHeader(header, headerExtendedMaxHeight, model)
        // The compact bar is always composed; only its alpha follows the collapsed fraction, so it
        // is invisible while the header is fully expanded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .alpha(collapsedHeaderVisibility)
        ) {
            CollapsedHeader(header, model)
        }
    }
}

/**
 * Shown while the header content loads: a 200dp card with a shimmering block and the back button,
 * so the user can still leave the screen.
 */
@Composable
private fun LoadingHeader(model: VMDButtonViewModel<VMDImageContent>) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier
                .height(200.dp)
                .shimmerPlaceholder(true))
            // statusBarsPadding keeps the 57 by 40dp button below the status bar at the card's
            // top-left corner; it is tinted primary because it sits on the surface color.
            VMDButton(
                model, modifier = Modifier
                    .statusBarsPadding()
                    .width(57.dp)
                    .height(40.dp)
                    .align(Alignment.TopStart)
            ) { image ->
                VMDImage(
                    VMDImageDescriptor.Local(image.image),
                    colorFilter = ColorFilter.tint(BannerTheme.colors.primary),
                )
            }
        }
    }
}

@Composable
private fun CollapsedHeader(
    header: HeaderContent.Header,
    model: VMDButtonViewModel<VMDImageContent>
) {
    // background comes before statusBarsPadding, so the primary color also fills the area behind
    // the status bar while the row's content sits below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(BannerTheme.colors.primary)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxHeight with aspectRatio(1f) makes the back button a square as tall as the row
        // below the inset, for example 56 by 56dp.
        VMDButton(model, modifier = Modifier.fillMaxHeight().aspectRatio(1f)) { image ->
            VMDImage(
                VMDImageDescriptor.Local(image.image),
                colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary),
            )
        }
        Text(
            text = header.title,
            color = BannerTheme.colors.onPrimary,
            style = BannerTheme.typography.labelLarge
        )
        SpacerFill()
        // The share button is optional; when it is null the row holds only the back button and the
        // title.
        header.shareButton?.let { shareButton ->
            VMDButton(
                shareButton,
                modifier = Modifier.width(52.dp).height(40.dp),
                content = {
                    VMDImage(
                        VMDImageDescriptor.Local(it.image),
                        colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary)
                    )
                }
            )
        }
    }
}

@Composable
private fun ExtendedHeader(
    header: HeaderContent.Header,
    maxHeight: Dp,
    model: VMDButtonViewModel<VMDImageContent>
) {
    // Layers, in drawing order, a cropped image, a dark gradient, a top row of buttons and a
    // bottom row with the title and an optional sponsor.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(maxHeight)
            .clipToBounds()
    ) {
        // Crop fills the whole box while keeping the image's aspect ratio, trimming whatever
        // overflows.
        VMDImage(imageDescriptor = header.image, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The gradient runs from transparent white at 40px up to half-transparent black at y = 0,
        // darkening only the top edge behind the buttons; below 40px it stays transparent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color(0x00FFFFFF), Color(0x80000000)),
                        startY = 40f,
                        endY = 0f
                    )
                )
        )
        // The same 56dp row height below the status bar inset as the compact bar, so the buttons
        // keep their position as the bar fades in.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .height(topBarHeight)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The back button here is drawn untinted, unlike the compact bar and the share button,
            // which both tint to onPrimary.
            VMDButton(model, modifier = Modifier.fillMaxHeight().aspectRatio(1f)) { image ->
                VMDImage(VMDImageDescriptor.Local(image.image))
            }
            header.shareButton?.let { shareButton ->
                VMDButton(shareButton, modifier = Modifier.fillMaxHeight().aspectRatio(1f)) { image ->
                    VMDImage(
                        VMDImageDescriptor.Local(image.image),
                        colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary)
                    )
                }
            }
        }
        // Pinned to the bottom of the 200dp box, so the title and sponsor scroll out of view as
        // the outer Header box shrinks and clips from the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            // Limited to half the row's width, which leaves room for the sponsor; its 26dp bottom
            // padding against the sponsor's 18dp sets how their baselines line up.
            Text(
                text = header.title,
                modifier = Modifier
                    .padding(bottom = 26.dp)
                    .fillMaxWidth(0.5f),
                color = BannerTheme.colors.onPrimary,
                style = BannerTheme.typography.labelLarge,
            )
            header.sponsor?.let { sponsor ->
                Row(
                    modifier = Modifier.padding(bottom = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = sponsor.label,
                        color = BannerTheme.colors.onPrimary,
                        style = BannerTheme.typography.labelXSmallRegular,
                    )
                    // FillHeight scales the sponsor logo to the 20dp height, and its width follows
                    // the image's aspect ratio.
                    VMDImage(sponsor.image, Modifier.height(20.dp), contentScale = ContentScale.FillHeight)
                }
            }
        }
    }
}

@Composable
internal fun TotalEstimatedCostContent(item: CuratedListContent.TotalEstimatedCost) {
    // Modifier order matters: the first padding makes an outer margin, the shadow and clip round
    // the card, background fills the rounded shape, and the last padding insets the text.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .shadow(elevation = 3.dp, shape = RoundedCornerShape(8.dp), clip = true)
            .clip(RoundedCornerShape(8.dp))
            .width(maxContentWidth)
            .background(BannerTheme.colors.surface)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts get the shimmer placeholder while isLoading is true, hiding the label and
        // price until the estimate arrives.
        Text(
            text = item.text,
            modifier = Modifier
                .padding(end = 8.dp)
                .shimmerPlaceholder(item.isLoading),
            color = BannerTheme.colors.primaryNeutral,
            style = BannerTheme.typography.titleSmall,
        )
        Text(
            text = item.price,
            modifier = Modifier
                .shimmerPlaceholder(item.isLoading),
            color = BannerTheme.colors.primaryNeutral,
            style = BannerTheme.typography.labelSmallRegular,
        )
    }
}

@Composable
internal fun ErrorContent(error: CuratedListContent.Error) {
    // Shows an accent-tinted icon, a title and a centered description inside a rounded card sized
    // like the other list items.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .width(maxContentWidth),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(
                imageDescriptor = error.image,
                modifier = Modifier.size(26.dp),
                colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
            )
            Text(
                text = error.title,
                modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
                color = BannerTheme.colors.primaryNeutral,
                style = BannerTheme.typography.titleSmall,
            )
            // The fixed 269dp width wraps the description into a narrow centered block, whatever
            // the card's width.
            Text(
                text = error.description,
                modifier = Modifier.width(269.dp),
                color = BannerTheme.colors.primaryNeutral,
                style = BannerTheme.typography.labelSmallRegular,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
internal fun TransferSectionContent(section: CuratedListContent.TransferSection) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .width(maxContentWidth),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The transfer button uses the accent style, and its loading state comes from the
        // section's button view model.
        VMLoadingButtonWithPlatformStyle(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .width(if (screenWidth() < 600.dp) 600.dp else 380.dp),
            buttonViewModel = section.button,
            buttonStyle = PelranexButtonStyle.ACCENT
        )
        // Drawn only when a description is present; it shimmers while the section is loading and
        // keeps the same 269dp wrap width as the error text.
        section.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier
                    .width(269.dp)
                    .padding(bottom = 20.dp)
                    .shimmerPlaceholder(section.isLoading),
                color = Color.greyText,
                style = BannerTheme.typography.labelSmallRegular,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
internal fun ProductContent(item: CuratedListContent.Product) {
    // Every product card is 100dp tall whatever its text, and tapping it runs the item's
    // actionBlock; its corner shape comes from the item's style.
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .width(maxContentWidth)
            .height(100.dp)
            .clickableWithAction(item.actionBlock),
        shape = item.style.shape,
        backgroundColor = BannerTheme.colors.surface,
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Inside scales the image down to fit within 60 by 60dp but never enlarges it, and it
            // is centered vertically in the card.
            VMDImage(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .width(60.dp)
                    .height(60.dp)
                    .align(Alignment.CenterVertically)
                    .shimmerPlaceholder(item.isLoading),
                imageDescriptor = item.image,
                contentScale = ContentScale.Inside
            )
            // weight(1f) gives the text column the width left over after the image and the price
            // column, so long names wrap at two lines instead of pushing the price out.
            Column(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // Brand and size are optional lines; only the name is always shown.
                item.brand?.let { brand ->
                    Text(
                        text = brand,
                        modifier = Modifier
                            .shimmerPlaceholder(item.isLoading),
                        color = BannerTheme.colors.primaryNeutral,
                        style = BannerTheme.typography.labelXSmallRegular,
                        maxLines = 2
                    )
                }
                Text(
                    text = item.name,
                    modifier = Modifier
                        .shimmerPlaceholder(item.isLoading),
                    color = BannerTheme.colors.primaryNeutral,
                    style = BannerTheme.typography.titleSmall,
                    maxLines = 2
                )
                item.size?.let { size ->
                    Text(
                        text = size,
                        modifier = Modifier.shimmerPlaceholder(item.isLoading),
                        color = BannerTheme.colors.primaryNeutral,
                        style = BannerTheme.typography.labelXSmallRegular,
                        maxLines = 1
                    )
                }
            }
            Column(
                modifier = Modifier.padding(10.dp),
                horizontalAlignment = Alignment.End
            ) {
                // A tinted price is drawn in the sale color, any other price in primaryNeutral;
                // with no price only the select button remains.
                item.price?.let { price ->
                    val color = if (price.isTinted) BannerTheme.colors.priceSale else BannerTheme.colors.primaryNeutral
                    VMDText(
                        price,
                        modifier = Modifier
                            .align(Alignment.End)
                            .shimmerPlaceholder(item.isLoading)
                            .padding(end = 4.dp, bottom = 8.dp),
                        color = color,
                        style = BannerTheme.typography.priceMedium,
                    )
                }
                // A 48dp button wraps a 24dp icon, which also shimmers while the item is loading.
                VMDButton(item.selectButton, modifier = Modifier.size(48.dp)) { image ->
                    VMDImage(
                        VMDImageDescriptor.Local(image.image),
                        modifier = Modifier
                            .size(24.dp)
                            .shimmerPlaceholder(item.isLoading),
                        colorFilter = ColorFilter.tint(BannerTheme.colors.onPrimary),
                    )
                }
            }
        }
    }
}

@PreviewSmallLargeTablet
@Composable
fun CuratedListDetailPreview() = PelranexPreview {
}
