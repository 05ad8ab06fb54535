/*
 * Holds button slot lambdas for a loyalty dialog: an image tinted in onSurface and two centred
 * text labels. Each lambda has a BoxScope receiver, so callers invoke it inside a Box, and each
 * reads its colours and typography from BannerTheme when it composes. The two labels share their
 * style, width wrapping and padding, and differ only in colour and modifier order.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Both label chains apply 15 dp vertical padding, which adds 30 dp to the label's height, for
 * example a 20 dp text line takes 50 dp. align only tells the parent Box where to place the child,
 * so putting it before or after padding gives the same layout. lambda-2 draws its text in accent
 * and lambda-3 in onPrimary.
 */
object `ComposableSingletons$LoyaltyThriftyFoodsDialogViewKt` {

    // Button image content tinted with the surface foreground colour
    internal val `lambda-1`: @Composable BoxScope.(VMDImageContent) -> Unit = { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
            colorFilter = ColorFilter.tint(BannerTheme.colors.onSurface),
        )
    }

    // Centered button label in the accent colour
    internal val `lambda-2`: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier = Modifier.wrapContentWidth()
                .padding(vertical = 15.dp)
                .align(Alignment.Center),
            color = BannerTheme.colors.accent,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.loyaltyLabelMedium,
        )
    }

    // Centered button label
    internal val `lambda-3`: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier = Modifier.wrapContentWidth()
                .align(Alignment.Center)
                .padding(vertical = 15.dp),
            color = BannerTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.loyaltyLabelMedium,
        )
    }
}
