/*
 * Keeps one composable lambda in a singleton object, so every read returns the same instance; it
 * paints a VMDImageContent's image inside a Box.
 */
package com.pelranex.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.ui.theme.BannerTheme

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsMassOfferDetailsView {
    /**
     * ContentScale.Inside shrinks a large image to fit but never enlarges it, and the tint
     * recolours the image with BannerTheme's primary colour.
     */
    internal var lambda_1: @Composable BoxScope.(VMDImageContent) -> Unit = { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            colorFilter =
                ColorFilter.tint(
                    BannerTheme.colors.primary,
                ),
        )
    }
}
