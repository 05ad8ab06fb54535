/*
 * Keeps the slot lambdas for the shopping list detail view as shared static fields of one object.
 * Two are AnimatedVisibility content blocks that show a loading bar or a blocking loading
 * indicator. Four draw button content from an image, or from a text-and-image pair. The last two
 * build ShoppingListDetailView from a preview factory. The lambdas that colour their output read
 * BannerTheme when composed, so the result follows the theme in effect where they are used.
 */
package com.pelranex.shoppinglist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.ui.BlockingLoadingIndicator
import com.pelranex.common.ui.theme.BannerTheme

@Suppress("TestFunctionName")
internal object ShoppingListDetailViewSingletons {
    /**
     * Has AnimatedVisibilityScope as its receiver so it can be passed as an AnimatedVisibility
     * content block. With no progress argument, the indicator runs indeterminately across the full
     * width in the accent colour.
     */
    @JvmField
    val progressBarContent: @Composable() AnimatedVisibilityScope.() -> Unit = @Composable {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = BannerTheme.colors.accent,
        )
    }

    /**
     * Whether this indicator appears is decided by the caller's AnimatedVisibility, not here; the
     * block only supplies what to show.
     */
    @JvmField
    val blockingLoadingContent: @Composable() AnimatedVisibilityScope.() -> Unit = @Composable {
        BlockingLoadingIndicator()
    }

    /**
     * No size modifier is set, so the image draws at its intrinsic size, tinted with onBackground.
     */
    @JvmField
    val clearSearchButtonContent: @Composable() BoxScope.(imageContent: VMDImageContent) -> Unit = @Composable { imageContent ->
        Image(
            painter = painterResource(imageContent.image),
            contentDescription = "",
            colorFilter = ColorFilter.tint(BannerTheme.colors.onBackground),
        )
    }

    /**
     * Draws the image at its intrinsic size like the clear-search button, but tinted with the
     * accent colour instead.
     */
    @JvmField
    val openScannerButtonContent: @Composable() BoxScope.(content: VMDImageContent) -> Unit = @Composable { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
            colorFilter = ColorFilter.tint(BannerTheme.colors.accent),
        )
    }

    /**
     * Lays out an icon followed by a label in a Row padded 8dp at the start, 16dp at the end and
     * 4dp at top and bottom.
     */
    @JvmField
    val sectionHeaderButtonContent: @Composable() BoxScope.(content: VMDTextImagePairContent) -> Unit = @Composable { content ->
        Row(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 4.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Modifier order matters here. Size, then clip, then background paints a 32dp accent
            // circle, and the trailing 8dp padding insets the image so it gets a 16dp area inside
            // that circle. Moving background after padding would colour only the inner 16dp.
            Image(
                painter = painterResource(content.image),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(BannerTheme.colors.accent)
                    .padding(8.dp),
            )
            // The Row aligns its children to the top, so this per-child CenterVertically is what
            // centres the label against the 32dp icon. The 8dp start padding separates the label
            // from the circle.
            Text(
                text = content.text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                color = BannerTheme.colors.accent,
                style = BannerTheme.typography.labelSmall,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Unlike the other button images in this object, this one has no colour filter, so the
     * drawable's own colours show.
     */
    @JvmField
    val clearKeywordButtonContent: @Composable() BoxScope.(content: VMDImageContent) -> Unit = @Composable { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
        )
    }

    /**
     * Builds ShoppingListDetailView from the view model returned by the preview factory's
     * createShoppingListDetail.
     */
    @JvmField
    val lambda_7: @Composable() (viewModelFactory: ViewModelFactoryPreview) -> Unit = @Composable { viewModelFactory ->
        ShoppingListDetailView(viewModelFactory.createShoppingListDetail())
    }

    /**
     * Has the same body as lambda_7.
     */
    @JvmField
    val lambda_8: @Composable() (viewModelFactory: ViewModelFactoryPreview) -> Unit = @Composable { viewModelFactory ->
        ShoppingListDetailView(viewModelFactory.createShoppingListDetail())
    }
}
