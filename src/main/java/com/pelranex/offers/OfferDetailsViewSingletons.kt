/*
 * Holds two reusable composable lambdas as fields of an object, so each call site gets the same
 * function value instead of building a new lambda. The first draws a VMDImageContent image on a
 * rounded, surface-coloured card pinned to the bottom-start corner of an enclosing Box. The second
 * fills its space with either a remotely loaded image plus a caption strip or a loading indicator,
 * chosen by the runtime type of the content.
 */
package com.pelranex.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent

internal object OfferDetailsViewSingletons {
    /**
     * The BoxScope receiver is what makes align available, so this can only be invoked inside a
     * Box. The background comes before the 12dp padding, so the card colour also fills that margin
     * around the fitted image.
     */
    @JvmField
    val bottomStartCardImage: @Composable BoxScope.(VMDImageContent) -> Unit = { imageContent: VMDImageContent ->
        BoxScope@ Image(
            painter = com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource(imageContent),
            contentDescription = "",
            modifier = Modifier
                .background(
                    color = BannerTheme.colors.surface,
                    shape = RoundedCornerShape(BannerTheme.dimensions.cardRadius)
                )
                .padding(12.dp)
                .align(Alignment.BottomStart),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Whatever content is passed, the whole available area is filled: image and caption for image
     * content, a loading indicator otherwise.
     */
    @JvmField
    val imageWithCaptionOrLoading: @Composable (ImageTextLoadingContent) -> Unit = { content: ImageTextLoadingContent ->
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Only content that is also a VMDImageContent shows the image. Every other
            // ImageTextLoadingContent falls through to Loading. The smart cast lets the branch
            // read both image and imageText.
            when(content) {
                is VMDImageContent -> {
                    // The image is cropped to fill and anchored at bottom-centre, so when it is
                    // cropped the top edge is lost first. Loading() shows while the request runs.
                    // On failure a vertical gradient with the logo drawable takes its place. The
                    // imageModel lambda reads content.image when the request is built.
                    CoilImage(
                        modifier = Modifier.fillMaxSize(),
                        imageModel = { content.image },
                        imageOptions = ImageOptions(contentScale = ContentScale.Crop, alignment = Alignment.BottomCenter),
                        failure = {
                            GradientBox(
                                brush = BannerTheme.GradientBrush.PrimaryVertical,
                                modifier = Modifier.fillMaxSize(),
                                fallbackImage = R.drawable.ic_banner_logo
                            )
                        },
                        loading = {
                            Loading()
                        },
                    )
                    // The caption is declared after the image, so it draws on top of it at the
                    // bottom of the box. Only its bottom corners are rounded. The background is
                    // applied before the 12dp padding, so the strip spans the full width with the
                    // text inset inside it.
                    Text(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(
                                color = BannerTheme.colors.onPrimary,
                                shape = RoundedCornerShape(
                                    bottomStart = BannerTheme.dimensions.cornerRadius,
                                    bottomEnd = BannerTheme.dimensions.cornerRadius
                                ),
                            )
                            .padding(12.dp),
                        text = content.imageText,
                        color = BannerTheme.colors.gradient,
                        textAlign = TextAlign.Center,
                        style = BannerTheme.typography.captionLarge
                    )
                }
                else -> Loading()
            }
        }
    }
}
