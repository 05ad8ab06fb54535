/*
 * Renders a flyer screen from a view model whose content is a list of flyer cells, inside the
 * banner theme. `FlyerView` observes the view model and picks a narrow or wide layout from the
 * screen width. Narrow screens get one two-column grid. Wide screens get either side-by-side tiles
 * or a large lead tile beside a multi-column grid. Every cell goes through `CellContent`, which
 * picks a tile composable by cell kind. The same `LazyGridState` is passed to whichever layout is
 * active, and several tiles change colors, proportions and text style according to
 * `Banner.current`.
 */
package com.pelranex.flyer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.flyer.viewmodel.FlyerCellContent
import com.pelranex.common.flyer.viewmodel.FlyerViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.rememberLazyGridStateForBaseScreen
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.SpacerFill
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.preview.PreviewLargeTablet
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText
import com.pelranex.common.ui.theme.textStyleTadaPromotionTileSubtitle
import com.pelranex.common.ui.theme.textTadaPromotionBodyText
import com.pelranex.common.viewmodel.VMDButtonWithPlatformStyle
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.home.SectionHeaderButton
import com.pelranex.product.ProductCellView

/**
 * Entry point of the screen. It recomposes when the view model state changes and re-reads the
 * screen width on each composition, so the layout can switch between narrow and wide.
 */
@Composable
fun FlyerView(flyerViewModel: FlyerViewModel) {
    val viewModelState = flyerViewModel.observeAsState()
    // The type comes only from `isNarrow()`, which tests screen width below 650.dp. For example,
    // 600.dp gives NARROW and 800.dp gives WIDE.
    val type = if (isNarrow()) ContainerType.NARROW else ContainerType.WIDE
    // One grid state is created for the view model and handed to both layouts. The wide layout
    // with two or fewer elements has no grid and ignores it.
    val lazyGridState = rememberLazyGridStateForBaseScreen(flyerViewModel)

    BannerTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            when (type) {
                ContainerType.NARROW -> NarrowFormatTiles(viewModelState.value.content, lazyGridState)
                ContainerType.WIDE -> WideFormatTiles(viewModelState.value.content, lazyGridState)
            }
        }
    }
}

/**
 * Observes the cell list itself, separately from the screen's view model, so element changes
 * recompose only this branch.
 */
@Composable
private fun WideFormatTiles(model: VMDListViewModel<FlyerCellContent>, state: LazyGridState) {
    val modelState = model.observeAsState()
    // With two or fewer elements every cell gets an equal share of a row. Above two, the first
    // cell is shown large and the rest go into a grid, so the multi-tile path never sees an empty
    // list. An empty list falls into the first branch and draws an empty row.
    if (modelState.value.elements.size <= 2) {
        WideTwoTiles(modelState.value.elements)
    } else {
        WideMultiTiles(modelState.value.elements, state)
    }
}

/**
 * Each element gets a Box with `weight(1f)`, so one element fills the row and two split it evenly
 * with 10.dp between them.
 */
@Composable
private fun WideTwoTiles(elements: List<FlyerCellContent>) {
    Row(
        modifier = Modifier
            .padding(horizontal = 38.dp)
            .padding(top = 38.dp, bottom = 68.dp)
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        elements.forEach {
            Box(modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
                contentAlignment= Alignment.TopStart) {
                CellContent(it, ContainerType.WIDE)
            }
        }
    }
}

/**
 * Lays out `elements[0]` in a fixed-fraction column and the remaining elements in a scrolling grid
 * to its right. Callers must pass more than two elements.
 */
@Composable
private fun WideMultiTiles(elements: List<FlyerCellContent>, state: LazyGridState) {
    // These pairs give the fraction of the row width used by the lead tile. They are listed from
    // the widest threshold down to 0.dp.
    val mainColumnWidth = intWithWidthThresholds(
        800.dp to 0.4f,
        0.dp to 0.5f
    )
    // These pairs give the grid column count, from 4 at the widest threshold down to 1 at 0.dp.
    // The same count is used as the span of section headers, so a header always covers a full grid
    // row.
    val gridColumnCount = intWithWidthThresholds(
        1400.dp to 4,
        1000.dp to 3,
        800.dp to 2,
        0.dp to 1
    )

    Row(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // `fillMaxWidth` with the chosen fraction takes that share of the row. The weighted grid
        // beside it then gets whatever width is left.
        Box(modifier = Modifier
            .fillMaxHeight()
            .padding(bottom = 40.dp)
            .fillMaxWidth(mainColumnWidth),
            contentAlignment= Alignment.TopStart) {
            CellContent(elements[0], ContainerType.WIDE)
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridColumnCount),
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            state = state,
            contentPadding = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The first element is dropped because it is already shown in the lead column. Keys
            // come from `identifier`, so identifiers must be unique within the list. For example,
            // with 3 columns a SectionHeader spans 3 cells and every other cell spans 1.
            items(
                elements.drop(1),
                key = { it.identifier },
                span = { GridItemSpan(if (it is FlyerCellContent.SectionHeader) gridColumnCount else 1) }
            ) {
                CellContent(it, ContainerType.WIDE)
            }
        }
    }
}

/**
 * Phone-width layout that puts every element, including the first, into a two-column grid with the
 * shared scroll state.
 */
@Composable
private fun NarrowFormatTiles(model: VMDListViewModel<FlyerCellContent>, state: LazyGridState) {
    val modelState = model.observeAsState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(
            modelState.value.elements,
            key = { it.identifier },
            span = {
                when (it) {
                    is FlyerCellContent.SectionHeader -> GridItemSpan(2)
                    is FlyerCellContent.Tada -> GridItemSpan(1)
                    is FlyerCellContent.Flyer -> GridItemSpan(1)
                    is FlyerCellContent.Product -> GridItemSpan(1)
                    is FlyerCellContent.Empty -> GridItemSpan(1)
                }
            }
        ) {
            CellContent(it, ContainerType.NARROW)
        }
    }
}

/**
 * Public dispatcher from cell kind to tile. Only `FlyerTile` uses the container type; the other
 * tiles look the same in both layouts.
 */
@Composable
fun CellContent(content: FlyerCellContent, type: ContainerType) {
    when (content) {
        is FlyerCellContent.Flyer -> FlyerTile(content, type)
        is FlyerCellContent.Tada -> TadaTile(content)
        is FlyerCellContent.Empty -> EmptyFlyerTile(content)
        is FlyerCellContent.SectionHeader -> SectionHeader(content)
        is FlyerCellContent.Product -> Product(content)
    }
}

@Composable
private fun FlyerTile(flyer: FlyerCellContent.Flyer, type: ContainerType) {
    // The whole card runs the flyer's action when tapped. While `isLoading` is true it is covered
    // by the shimmer placeholder.
    Card(
        modifier = Modifier
            .clickableWithAction(flyer.actionBlock)
            .shimmerPlaceholder(flyer.isLoading)
            .fillMaxWidth(),
        backgroundColor = BannerTheme.colors.surface
    ) {
        with(flyer) {
            Column(
                modifier = Modifier.padding(horizontal = 34.dp, vertical = 26.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The display name and the 6.dp gap after it appear only when `displayName` is
                // non-null.
                displayName?.let { name ->
                    Text(
                        text = name,
                        color = Color.greyText,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        style = BannerTheme.typography.captionLarge
                    )
                    SpacerVertical(6.dp)
                }
                Text(
                    text = validity,
                    color = when (Banner.current.value) {
                        Banner.IGA -> BannerTheme.colors.onSurface
                        Banner.THRIFTY_FOODS -> Color.Black
                    },
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.titleSmall
                )
                SpacerVertical(16.dp)
                // The ratio is width over height. With 0.8 the preview is taller than wide; for
                // example, 400 px wide gives 500 px tall. With 1 it is square.
                val aspectRatio: Float = when (Banner.current.value) {
                    Banner.IGA -> 0.8f
                    Banner.THRIFTY_FOODS -> 1f
                }

                // In WIDE, `weight(1f)` gives the preview the Column's leftover height and the
                // aspect ratio sets the width from it. In NARROW, the width is filled and the
                // height follows; for example, a 300 px wide IGA tile is 375 px tall.
                val modifier = when (type) {
                    ContainerType.WIDE -> Modifier
                        .weight(1f)
                        .aspectRatio(aspectRatio)
                    ContainerType.NARROW -> Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio)
                }

                // Offscreen compositing makes the DstIn rectangles below mask only this layer's
                // pixels, not the card drawn behind it.
                Surface(
                    modifier = modifier
                        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                        // Fades out the top and bottom edges of the flyer preview
                        .drawWithContent {
                            val colors = listOf(Color.Black, Color.Transparent)
                            drawContent()
                            // This is the top fade, from transparent at y = 0 to opaque black at
                            // 10% of the height. For a tile 500 px tall, rows 0 to 50 fade in, and
                            // the rest of the top keeps full alpha past endY because the gradient
                            // clamps.
                            drawRect(
                                brush = Brush.verticalGradient(colors.reversed(), endY = size.height * 0.10f),
                                blendMode = BlendMode.DstIn
                            )
                            // This is the bottom fade. Above 90% of the height the gradient clamps
                            // to opaque black, so the content is kept. It then fades to
                            // transparent at the bottom edge; for a 500 px tile, rows 450 to 500
                            // fade out.
                            drawRect(
                                brush = Brush.verticalGradient(colors, startY = size.height * 0.90f, endY = size.height),
                                blendMode = BlendMode.DstIn
                            )
                        },
                    elevation = 4.dp
                ) {
                    // `FlyerTileImage` returns a composable function, which is invoked right away
                    // inside the Surface.
                    FlyerTileImage(flyer)()
                }
                SpacerVertical(16.dp)
                // The flyer's own button view model is drawn in the accent style and inset 36.dp
                // on each side.
                VMDButtonWithPlatformStyle(
                    modifier = Modifier
                        .padding(horizontal = 36.dp)
                        .fillMaxWidth(),
                    buttonViewModel = flyer.button,
                    buttonStyle = PelranexButtonStyle.ACCENT
                )
                SpacerVertical(16.dp)
                // The caption uses a larger caption style for IGA and the body style for Thrifty
                // Foods.
                val captionStyle = when (Banner.current.value) {
                    Banner.IGA -> BannerTheme.typography.captionLarge
                    Banner.THRIFTY_FOODS -> BannerTheme.typography.body
                }

                // The fixed 250.dp width makes long captions wrap within the tile instead of
                // following the tile's width.
                Text(
                    text = text,
                    modifier = Modifier.width(250.dp),
                    color = Color.greyText,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = captionStyle
                )
            }
        }
    }
}

@Composable
private fun EmptyFlyerTile(empty: FlyerCellContent.Empty) {
    // The padding sits outside the Card, leaving a 10.dp margin on top of the grid spacing.
    Card(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize()
            .shimmerPlaceholder(empty.isLoading)
    ) {
        EmptyFlyerContent(empty)
    }
}

/**
 * Draws title, subtitle and a 200 by 200 dp image on a white background, stacked from the top
 * center.
 */
@Composable
private fun EmptyFlyerContent(empty: FlyerCellContent.Empty) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopCenter
    ) {
        with(empty) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 15.dp),
                    color = BannerTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.titleSmall
                )
                Text(
                    text = subtitle,
                    modifier = Modifier,
                    color = BannerTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = BannerTheme.typography.captionSmallLight
                )
                VMDImage(
                    imageDescriptor = image,
                    modifier = Modifier
                        .width(200.dp)
                        .height(200.dp)
                )
            }
        }
    }
}

@Composable
private fun TadaTile(tada: FlyerCellContent.Tada) {
    // Tapping anywhere on the card runs the action of the tile's button.
    Card(
        modifier = Modifier
            .clickableWithAction(tada.button.actionBlock)
            .fillMaxSize()
            .shimmerPlaceholder(tada.isLoading)
    ) {
        TadaContent(tada)
    }
}

@Composable
private fun TadaContent(tada: FlyerCellContent.Tada) {
    // The accent background fills the card. Box children draw in order, so the text column drawn
    // later lies over the top image.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BannerTheme.colors.accent),
        contentAlignment = Alignment.TopStart
    ) {
        with(tada) {
            VMDImage(
                imageDescriptor = topImage,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Inside
            )
            // The 90.dp top padding starts the column below the top of the top image, and 0.8 of
            // the width leaves side margins.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(top = 90.dp)
                    .align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                VMDImage(imageDescriptor = tadaImage, modifier = Modifier.size(138.dp, 88.dp))
                SpacerVertical(10.dp)
                // On narrow screens the plate image gets a fixed 250.dp height. Otherwise it takes
                // the column's remaining height through weight.
                VMDImage(
                    imageDescriptor = plateImage,
                    modifier = if (isNarrow()) Modifier.height(250.dp) else Modifier.weight(1f)
                )
                Text(
                    text = subtitle,
                    color = BannerTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = textStyleTadaPromotionTileSubtitle()
                )
                SpacerVertical(20.dp)
                Text(
                    text = body,
                    color = BannerTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = textTadaPromotionBodyText()
                )
                SpacerVertical(20.dp)
                // The button content lambda receives the button state, and its text is shown as
                // the label. The modifiers apply height, rounded clipping, background and then
                // inner padding, in that order.
                VMDButton(
                    viewModel = tada.button,
                    modifier = Modifier
                        .height(50.dp)
                        .clip(MaterialTheme.shapes.small)
                        .background(MaterialTheme.colors.onPrimary)
                        .padding(horizontal = 16.dp)
                ) {
                    Text(text = it.text)
                }
                SpacerVertical(16.dp)
            }
        }
    }
}

/**
 * Title on the left and the header's button after a filler spacer, in one row.
 */
@Composable
private fun SectionHeader(header: FlyerCellContent.SectionHeader) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        with(header) {
            Text(
                text = title,
                color = BannerTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.titleMedium
            )
            SpacerFill()
            SectionHeaderButton(button)
        }
    }
}

@Composable
private fun Product(product: FlyerCellContent.Product) {
    // Reuses the product cell view, with the whole cell running the product's action when tapped.
    ProductCellView(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithAction(product.actionBlock),
        content = product.content
    )
}

@Composable
private fun isNarrow() = screenWidth() < 650.dp

@PreviewLargeTablet
@Composable
private fun PreviewIGA(@PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner) {
    PelranexPreview(banner) {
        FlyerView(flyerViewModel = it.flyer(banner = banner))
    }
}
