/*
 * Holds reusable slot lambdas for a loyalty dialog's buttons: one draws a button image and two
 * draw a text label. Each lambda receives a content object and has a BoxScope receiver, so callers
 * must invoke it inside a Box, where align(Alignment.Center) centres the child. Colours and
 * typography come from BannerTheme each time a lambda composes.
 */
package com.pelranex.loyalty.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.ui.theme.BannerTheme

/**
 * The lambdas are stored as values on an object, so every call site reuses the same instances
 * across compositions. painterResource turns the image from VMDImageContent into a painter before
 * tinting. lambda-2 and lambda-3 are identical: the text wraps its own width, is centred in the
 * Box, is drawn in onPrimary and uses loyaltyLabelMedium.
 */
object `ComposableSingletons$LoyaltyIGADialogViewKt` {

    // Button image content tinted with the surface foreground colour
    internal val `lambda-1`: @Composable BoxScope.(VMDImageContent) -> Unit = { content ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
            colorFilter = ColorFilter.tint(BannerTheme.colors.onSurface),
        )
    }

    // Centered button label
    internal val `lambda-2`: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier = Modifier.wrapContentWidth()
                .align(Alignment.Center),
            color = BannerTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.loyaltyLabelMedium,
        )
    }

    // Centered button label
    internal val `lambda-3`: @Composable BoxScope.(VMDTextContent) -> Unit = { content ->
        Text(
            text = content.text,
            modifier = Modifier.wrapContentWidth()
                .align(Alignment.Center),
            color = BannerTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.loyaltyLabelMedium,
        )
    }
}
