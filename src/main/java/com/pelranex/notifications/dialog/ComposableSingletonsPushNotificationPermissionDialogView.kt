/*
 * Holds three composable slot lambdas that render view-model content inside a BoxScope. One draws
 * an image content tinted with the theme's onSurface color. The other two draw text content in the
 * theme's labelMedium style and differ only in text color.
 */
package com.pelranex.notifications.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.ui.theme.BannerTheme

/**
 * Fits the image inside the box while keeping its aspect ratio, and centers it; the tint recolors
 * every drawn pixel with onSurface, whatever colors the source image has.
 */
internal val `lambda-1`: @Composable BoxScope.(VMDImageContent) -> Unit = {
    Image(painter = painterResource(it.image), contentDescription = "",
        modifier = Modifier, alignment = Alignment.Center,
        contentScale = ContentScale.Fit, alpha = DefaultAlpha,
        colorFilter = ColorFilter.tint(color = BannerTheme.colors.onSurface))
}

/**
 * The text color is fixed at white and ignores the theme palette; only the style comes from
 * BannerTheme.
 */
internal val `lambda-2`: @Composable BoxScope.(VMDTextContent) -> Unit = {
    Text(text = it.text, color = Color.White,
        style = BannerTheme.typography.labelMedium)
}

/**
 * Uses the same style as `lambda-2`, but takes its color from the theme accent.
 */
internal val `lambda-3`: @Composable BoxScope.(VMDTextContent) -> Unit = {
    Text(text = it.text, color = BannerTheme.colors.accent,
        style = BannerTheme.typography.labelMedium)
}
