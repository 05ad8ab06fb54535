/*
 * Holds two composable content lambdas that run inside a BoxScope and turn view-model content into
 * drawn UI. One draws a lone image, and the other lays out a row of text and an image. Both get
 * their painter from the content's image through painterResource. Their colours and text style
 * come from BannerTheme, so a theme change restyles both. Neither image sets a content
 * description.
 */
package com.pelranex.offers.exploremore

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.ui.theme.BannerTheme

@Suppress("TestFunctionName")
internal object ComposableSingletonsOffersExploreMoreViewKt {
    /**
     * Draws a single image tinted with the theme's primary colour.
     */
    val `lambda-1`: @Composable BoxScope.(content: VMDImageContent) -> Unit = { content: VMDImageContent ->
        Image(
            painter = painterResource(content.image),
            contentDescription = "",
            colorFilter = ColorFilter.tint(BannerTheme.colors.primary)
        )
    }

    /**
     * The row fills the width and uses SpaceBetween, so the text sits at the start and the image
     * at the end. Alignment.Top lines up their tops when the text wraps over several lines.
     */
    val `lambda-2`: @Composable BoxScope.(content: VMDTextImagePairContent) -> Unit = { content: VMDTextImagePairContent ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalMargin, vertical = verticalMargin),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // Uses the theme's onSurface colour and body style.
            Text(
                text = content.text,
                color = BannerTheme.colors.onSurface,
                style = BannerTheme.typography.body
            )

            // Tinted with the accent colour, unlike the primary tint of the standalone image.
            Image(
                painter = painterResource(content.image),
                contentDescription = "",
                colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
            )
        }
    }
}
