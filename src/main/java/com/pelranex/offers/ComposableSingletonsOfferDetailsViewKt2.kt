/*
 * Holds a composable lambda that draws an ImageTextLoadingContent as a button label. The when
 * covers both subtypes: ImageText becomes a row of optional text and an optional image, and
 * Loading becomes a shrunken spinner. The text, the image tint and the spinner all use
 * PelranexButtonStyle.NORMAL.textColor(), so the label keeps one color whether it shows content or
 * progress.
 */
package com.pelranex.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.pelranex.common.ui.textColor
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

/* ktlint-disable */
internal object ComposableSingletonsOfferDetailsViewKt2 {
    /**
     * The when has no else branch, so it draws something only for the two subtypes matched below.
     */
    internal val lambda2: @Composable (data: ImageTextLoadingContent) -> Unit = { data ->
        when (data) {
            is com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent.ImageText -> {
                // Children start at the left and share a top edge, so the image's top lines up
                // with the top of the row.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Null text is skipped. The 2dp top padding shifts the text down relative to
                    // the top-aligned image beside it.
                    data.text?.also { dataProperty1Value ->
                        Text(
                            text = dataProperty1Value,
                            color = PelranexButtonStyle.NORMAL.textColor(),
                            style = BannerTheme.typography.button,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }
                    // The 12dp gap is drawn even when the text or the image is null, so a lone
                    // image still has 12dp of space before it.
                    SpacerHorizontal(size = 12.dp)
                    // Null image is skipped. Fit keeps the aspect ratio inside the bounds, and the
                    // tint recolors it to match the text.
                    data.image?.also { dataProperty1Value ->
                        Image(
                            painter = dataProperty1Value.painterResource(),
                            contentDescription = "",
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(color = PelranexButtonStyle.NORMAL.textColor())
                        )
                    }
                }
            }
            is com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent.Loading -> {
                // scale only changes how the spinner is drawn, not its layout size, so it still
                // takes up its full space while appearing at 60%.
                CircularProgressIndicator(
                    modifier = Modifier.scale(scale = 0.6f),
                    color = PelranexButtonStyle.NORMAL.textColor()
                )
            }
        }
    }

}
/* ktlint-enable */
