/*
 * Holds four reusable composable lambdas for the shopping-lists screen, each built once with
 * composableLambdaInstance and kept in an object field so every caller shares the same instance.
 * The first three take a BoxScope receiver they ignore and render one view-model content type
 * each: an icon-and-label pair, a text, and a tinted icon. All of them take their colors and text
 * styles from BannerTheme. The fourth renders ListOfShoppingListsView for previews, feeding it
 * shopping-list data from a ViewModelFactoryPreview along with a freshly remembered grid state.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.preview.ViewModelFactoryPreview
import com.pelranex.common.ui.theme.BannerTheme

// Shared composable lambdas used by ListOfShoppingListsView.
internal object `ComposableSingletons$ListOfShoppingListsViewKt` {

    /**
     * Renders a VMDTextImagePairContent as a row: a circular, accent-colored badge holding the
     * image, followed by the text.
     */
    internal val lambda_1 = composableLambdaInstance(-1733492841, false) @Composable { _: BoxScope, content: VMDTextImagePairContent ->
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Clip comes before background so the accent fill is circular. The trailing 8dp
            // padding then insets the image, so a 32dp badge shows a 16dp image (32 minus 8 on
            // each side).
            Image(painter = painterResource(content.image), contentDescription = "", modifier = Modifier.size(32.dp)
                .clip(CircleShape)
                .background(color = BannerTheme.colors.accent)
                .padding(8.dp))
            // The row aligns its children to Top, so the text overrides this with CenterVertically
            // to line up with the middle of the 32dp badge.
            Text(text = content.text, modifier = Modifier.align(Alignment.CenterVertically)
                .padding(start = 8.dp), color = BannerTheme.colors.accent, style = BannerTheme.typography.labelSmall, textAlign = TextAlign.Center)
        }
    } as @Composable BoxScope.(VMDTextImagePairContent) -> Unit

    /**
     * Shows the VMDTextContent text in the accent color with button typography and 16dp padding on
     * every side.
     */
    internal val lambda_2 = composableLambdaInstance(-646688475, false) @Composable { _: BoxScope, it: VMDTextContent ->
        Text(text = it.text, modifier = Modifier.padding(16.dp), color = BannerTheme.colors.accent, style = BannerTheme.typography.button, textAlign = TextAlign.Center)
    } as @Composable BoxScope.(VMDTextContent) -> Unit

    /**
     * Draws the image at 18dp and tints it with the theme's onSurface color, replacing the
     * drawable's own colors.
     */
    internal val lambda_3 = composableLambdaInstance(-146634023, false) @Composable { _: BoxScope, it: VMDImageContent ->
        Image(
            painter = painterResource(it.image), contentDescription = null, modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(BannerTheme.colors.onSurface)
        )
    } as @Composable BoxScope.(VMDImageContent) -> Unit

    /**
     * Preview entry that asks the factory for shopping lists in PreviewState.DATA and passes a
     * grid state remembered across recompositions.
     */
    internal val lambda_4 = composableLambdaInstance(-1294398564, false) @Composable { viewModelFactory: ViewModelFactoryPreview ->
        ListOfShoppingListsView(viewModelFactory.shoppingLists(PreviewState.DATA), rememberLazyGridState())
    } as @Composable (ViewModelFactoryPreview) -> Unit
}
