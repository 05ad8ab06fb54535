/*
 * Renders a screen of flyers as a lazy grid whose column count depends on the available width. The
 * view model's content is observed as state, and its elements are either flyer cards or messages.
 * The one column count both fixes the grid's columns and sets the span of each message, so a
 * message always fills a whole row. Flyer and Message draw one element each, and the two private
 * functions preview the screen for each banner supplied by the preview provider.
 */
package com.pelranex.flyer.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.flyer.viewmodel.all.AllFlyerContent
import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModel
import com.pelranex.common.ui.clickableWithAction
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.rememberLazyGridStateForBaseScreen
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.preview.PreviewBannerParameterProvider
import com.pelranex.common.ui.preview.PreviewLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText

@Composable
fun AllFlyersView(viewModel: AllFlyersViewModel) {
    // Observed as state, so replacing the element list recomposes the grid.
    val contentViewModel by viewModel.content.observeAsState()
    // Built from the view model, so the scroll position is tied to it rather than held only by
    // this composable.
    val lazyGridState = rememberLazyGridStateForBaseScreen(viewModel)
    // The pairs link width thresholds to column counts, from 4 down to 1 at 0.dp. The resulting
    // count is read twice below, so grid columns and message spans never disagree. For example, if
    // it resolves to 3, each row holds three flyers, and a message takes all three cells.
    val gridCells = intWithWidthThresholds(
        1400.dp to 4,
        1000.dp to 3,
        800.dp to 2,
        0.dp to 1
    )
    BannerTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // The bottom padding of 50.dp is larger than the others, so the last row can scroll
            // clear of the bottom edge.
            LazyVerticalGrid(
                columns = GridCells.Fixed(gridCells),
                modifier = Modifier.fillMaxWidth(),
                state = lazyGridState,
                contentPadding = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 50.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Keys must be unique across all elements, because Compose's lazy grid throws on
                // duplicate keys. Stable keys also let items keep their state when the list is
                // reordered.
                items(
                    contentViewModel.elements,
                    key = { it.identifier },
                    span = { content ->
                        when (content) {
                            is AllFlyerContent.Message -> GridItemSpan(gridCells)
                            is AllFlyerContent.Flyer -> GridItemSpan(1)
                        }
                    }
                ) { content ->
                    when (content) {
                        is AllFlyerContent.Flyer -> Flyer(content)
                        is AllFlyerContent.Message -> Message(content)
                    }
                }
            }
        }
    }
}

@Composable
internal fun Flyer(flyer: AllFlyerContent.Flyer) {
    // The fixed 340.dp height gives every flyer cell the same size whatever its image. The shimmer
    // modifier covers the card while the flyer is loading, and the card stays clickable through
    // its action block.
    Card(
        modifier = Modifier
            .clickableWithAction(flyer.actionBlock)
            .shimmerPlaceholder(flyer.isLoading)
            .fillMaxWidth()
            .height(340.dp),
        backgroundColor = BannerTheme.colors.surface
    ) {
        Column(
            modifier = Modifier.padding(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = flyer.displayName,
                color = Color.greyText,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.labelMedium
            )
            SpacerVertical(6.dp)
            Text(
                text = flyer.validity,
                color = BannerTheme.colors.accent,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.labelSmall
            )
            // This spacer ends the text block. The image surface below takes whatever height
            // remains inside the 340.dp card after the 30.dp padding.
            SpacerVertical(30.dp)
            // Fade out the bottom of the flyer image
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithContent {
                        // The content is drawn first, so the rectangle that follows acts as a mask
                        // over the drawn pixels rather than as paint on top of them.
                        drawContent()
                        // With DstIn, the existing pixels are kept only where the gradient is
                        // opaque. The top 80% stays fully visible, and the last 20% fades to
                        // transparent. This relies on the offscreen layer above; without it, the
                        // mask would also cut into whatever lies beneath the card.
                        drawRect(
                            brush = Brush.verticalGradient(
                                0.8f to Color.Black,
                                1f to Color.Transparent
                            ),
                            blendMode = BlendMode.DstIn
                        )
                    },
                elevation = 4.dp
            ) {
                // FillWidth with TopCenter alignment scales the image to the card's width and
                // keeps its top edge. Any extra height is clipped at the faded bottom. The light
                // grey background shows wherever the image does not cover the area.
                VMDImage(
                    flyer.image,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.LightGray),
                    contentScale = ContentScale.FillWidth,
                    alignment = Alignment.TopCenter
                )
            }
        }
    }
}

@Composable
internal fun Message(message: AllFlyerContent.Message) {
    // The padding is applied before the size, so the card sits 10.dp inside its grid cell. That
    // cell is a full row wide because of the span set in AllFlyersView.
    Card(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 15.dp),
                text = message.title,
                color = BannerTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.titleSmall
            )
            Text(
                text = message.subtitle,
                color = BannerTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.captionSmallLight
            )
            // The image is fixed at 120.dp square and placed directly under the subtitle, with no
            // spacer between them.
            VMDImage(
                message.image,
                Modifier.size(120.dp)
            )
        }
    }
}

@Composable
private fun PreviewIGA(
    @PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner,
) {
    // The preview wrapper supplies an object whose allFlyers() result feeds the real
    // AllFlyersView, so previews exercise the same layout path as the app.
    PelranexPreview(banner = banner) {
        AllFlyersView(it.allFlyers())
    }
}

/**
 * This is the same preview as the one above, shown under the large-tablet annotation, so the wider
 * column thresholds can be checked.
 */
@PreviewLargeTablet
@Composable
private fun PreviewTabletIGA(
    @PreviewParameter(PreviewBannerParameterProvider::class) banner: Banner,
) {
    PelranexPreview(banner = banner) {
        AllFlyersView(it.allFlyers())
    }
}
