/*
 * Holds one shared composable lambda that draws the image of a VMDImageContent inside a BoxScope,
 * tinted with the BannerTheme onSurface colour; because it is a val in an object, every use gets
 * the same instance.
 */
package com.pelranex.voila

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.ui.theme.BannerTheme

internal object `ComposableSingletons$VoilaDialogViewKt` {
    /**
     * The empty contentDescription leaves the image without an accessibility label, and the tint
     * fills the image's visible pixels with onSurface while keeping their alpha.
     */
    val `lambda-1`: @Composable BoxScope.(VMDImageContent) -> Unit = { content ->
        Image(painter = painterResource(content.image), contentDescription = "", colorFilter = ColorFilter.tint(
            BannerTheme.colors.onSurface))
    }
}
