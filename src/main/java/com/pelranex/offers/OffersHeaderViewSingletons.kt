/*
 * Supplies the content of an explore-more button inside a Box. It stacks a tinted icon above
 * centred text, with both drawn in the theme's accent colour. The text style is picked from
 * whichever Banner value is current when the lambda recomposes.
 */
package com.pelranex.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.ui.theme.BannerTheme

internal object OffersHeaderViewSingletons {
    @JvmField
    val exploreMoreButtonContent: @Composable BoxScope.(VMDTextImagePairContent) -> Unit = { content: VMDTextImagePairContent ->
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ColorFilter.tint recolours the drawable in the accent colour whatever colours it
            // carries itself.
            Image(
                painter = com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource(content.image),
                contentDescription = "",
                colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
            )
            // The fixed 18.sp line height overrides whatever line height the selected style
            // defines.
            Text(
                text = content.text,
                color = BannerTheme.colors.accent,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center,
                style = when(Banner.current.value) {
                    // This when is used as an expression with no else branch, so it must be
                    // exhaustive. Adding another Banner value makes this fail to compile until a
                    // style is chosen for it.
                    Banner.IGA -> BannerTheme.typography.captionSmall
                    Banner.THRIFTY_FOODS -> BannerTheme.typography.titleXSmall
                }
            )
        }
    }
}
