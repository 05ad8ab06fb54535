/*
 * Keeps three shared composable lambdas in one object, each taking BoxScope as receiver. Two draw
 * a VMDImageContent image with a theme tint, and the third draws AttributedTextContent centred.
 * They differ only in content type, theme source and colour role.
 */
package com.pelranex.voila

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

internal object `ComposableSingletons$VoilaTransferViewKt` {
    /**
     * The tint is read from MaterialTheme onSurface rather than BannerTheme, so it follows the
     * MaterialTheme around the call site; the empty description leaves the image unlabelled.
     */
    val `lambda-1`: @Composable BoxScope.(VMDImageContent) -> Unit = { content ->
        Image(painter = painterResource(content.image), contentDescription = "", colorFilter =
            ColorFilter.tint(MaterialTheme.colors.onSurface))
    }
    /**
     * The colour comes from MaterialTheme onSurface, while the text style comes from BannerTheme
     * valueMediumRegular.
     */
    val `lambda-2`: @Composable BoxScope.(AttributedTextContent) -> Unit = { content ->
        AttributedText(content, color = MaterialTheme.colors.onSurface, textAlign = TextAlign.Center, style = BannerTheme.typography.valueMediumRegular)
    }
    /**
     * This matches lambda-1 except that the tint is BannerTheme onBackground.
     */
    val `lambda-3`: @Composable BoxScope.(VMDImageContent) -> Unit = { content ->
        Image(painter = painterResource(content.image), contentDescription = "", colorFilter = ColorFilter.tint(
            BannerTheme.colors.onBackground))
    }
}
