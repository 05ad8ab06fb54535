/*
 * Two image slot lambdas for the search box, each drawing a VMDImageContent's image with no
 * content description. One keeps the drawable's own colors; the other tints it with a color picked
 * from the active Banner.
 */
package com.pelranex.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.bootstrap.Banner

val searchBoxViewUntintedImage: @Composable BoxScope.(VMDImageContent) -> Unit = {
    Image(
        painter = painterResource(it.image),
        contentDescription = null
    )
}

val searchBoxViewBannerTintedImage: @Composable BoxScope.(VMDImageContent) -> Unit = {
    Image(
        painter = painterResource(it.image),
        contentDescription = null,
        // Icon tint depends on the active banner
        colorFilter = ColorFilter.tint(
            when (Banner.current.value) {
                Banner.IGA -> Color.White
                Banner.THRIFTY_FOODS -> Color.Black
            }
        )
    )
}
