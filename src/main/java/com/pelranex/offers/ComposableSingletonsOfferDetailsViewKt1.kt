/*
 * Holds a single composable lambda that draws the image of a VMDImageContent inside a BoxScope,
 * tinted with the banner theme's primary color.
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

/* ktlint-disable */
internal object ComposableSingletonsOfferDetailsViewKt1 {
    /**
     * ContentScale.Inside only shrinks an image that is larger than its bounds and never enlarges
     * it. The tint uses the default SrcIn blend mode, so the image keeps its shape but takes on
     * the single primary color.
     */
    internal val lambda1: @Composable BoxScope.(data: VMDImageContent) -> Unit = { data ->
        Image(
            painter = data.image.painterResource(),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(color = BannerTheme.colors.primary)
        )
    }

}
/* ktlint-enable */
