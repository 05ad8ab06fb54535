/*
 * Provides two shared image-slot lambdas for the keyword content of the shopping list details,
 * stored as static fields of one object. Both draw the given VMDImageContent at its intrinsic
 * size. One keeps the image's own colours, and the other recolours it with the theme's
 * primaryNeutral.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.ui.theme.BannerTheme

@Suppress("TestFunctionName")
internal object ShoppingListDetailsKeywordContentViewSingletons {
    /**
     * Has no colour filter, so the drawable keeps its source colours.
     */
    @JvmField
    val untintedImage: @Composable() BoxScope.(content: VMDImageContent) -> Unit = @Composable { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
        )
    }

    /**
     * The tint repaints the image's opaque pixels in primaryNeutral, so the original colours of
     * the source are not shown.
     */
    @JvmField
    val neutralTintedImage: @Composable() BoxScope.(content: VMDImageContent) -> Unit = @Composable { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
            colorFilter = ColorFilter.tint(BannerTheme.colors.primaryNeutral),
        )
    }
}
